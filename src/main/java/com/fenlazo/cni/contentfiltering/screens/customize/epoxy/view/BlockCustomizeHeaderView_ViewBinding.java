/*
 * Fills BlockCustomizeHeaderView's image, title, subtitle and back button from the views with
 * matching ids under source, and unbind sets them back to null. Each lookup is required and also
 * checks the view's class. A layout that lacks one of these ids, or uses another widget type,
 * fails at construction.
 */
package com.fenlazo.cni.contentfiltering.screens.customize.epoxy.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class BlockCustomizeHeaderView_ViewBinding implements Unbinder {
    private BlockCustomizeHeaderView target;

    public BlockCustomizeHeaderView_ViewBinding(BlockCustomizeHeaderView target) {
        this(target, target);
    }

    public BlockCustomizeHeaderView_ViewBinding(BlockCustomizeHeaderView target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.header_subtitle, "field 'subtitle'", TextView.class);
        target.backNavigation = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backNavigation'", ImageView.class);
    }

    @Override
    public void unbind() {
        // target is nulled before the fields, so a repeated unbind throws IllegalStateException
        // instead of clearing twice.
        BlockCustomizeHeaderView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.title = null;
        target.subtitle = null;
        target.backNavigation = null;
    }
}
