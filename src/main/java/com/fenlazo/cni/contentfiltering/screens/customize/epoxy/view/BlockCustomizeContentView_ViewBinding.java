/*
 * Connects BlockCustomizeContentView's fields to the views with matching ids, and clears them
 * again. The constructor looks up each id under source and assigns the result straight into the
 * target's protected fields, which it can reach because both classes share a package. unbind nulls
 * those fields and may run only once.
 */
package com.fenlazo.cni.contentfiltering.screens.customize.epoxy.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class BlockCustomizeContentView_ViewBinding implements Unbinder {
    private BlockCustomizeContentView target;

    /**
     * The target serves as its own search root, so ids are found in its inflated hierarchy.
     */
    public BlockCustomizeContentView_ViewBinding(BlockCustomizeContentView target) {
        this(target, target);
    }

    public BlockCustomizeContentView_ViewBinding(BlockCustomizeContentView target, View source) {
        this.target = target;

        // Each lookup is required. A missing id or a view of the wrong class raises an exception
        // that names the quoted field, rather than leaving the field null.
        target.image = Utils.findRequiredViewAsType(source, R.id.content_image, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.content_title, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.content_subtitle, "field 'subtitle'", TextView.class);
        target.detail = Utils.findRequiredViewAsType(source, R.id.content_detail, "field 'detail'", TextView.class);
        target.textContainer = Utils.findRequiredView(source, R.id.content_text_container, "field 'textContainer'");
        target.dropdownContainer = Utils.findRequiredView(source, R.id.content_dropdown_container, "field 'dropdownContainer'");
        target.dropdownImage = Utils.findRequiredViewAsType(source, R.id.content_dropdown_image, "field 'dropdownImage'", ImageView.class);
        target.selected = Utils.findRequiredViewAsType(source, R.id.content_switch, "field 'selected'", Switch.class);
        target.expandedDetail = Utils.findRequiredView(source, R.id.content_expanded_detail, "field 'expandedDetail'");
    }

    /**
     * this.target is cleared before the fields, so a second call sees null and throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        BlockCustomizeContentView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.title = null;
        target.subtitle = null;
        target.detail = null;
        target.textContainer = null;
        target.dropdownContainer = null;
        target.dropdownImage = null;
        target.selected = null;
        target.expandedDetail = null;
    }
}
