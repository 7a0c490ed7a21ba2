/*
 * Assigns BlockCustomizeFooterView's two text fields from the views with ids lead_in_text and
 * link_text under source, and fails if either is absent or is not a TextView. unbind sets both
 * fields back to null.
 */
package com.fenlazo.cni.contentfiltering.screens.customize.epoxy.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class BlockCustomizeFooterView_ViewBinding implements Unbinder {
    private BlockCustomizeFooterView target;

    /**
     * The footer view acts as its own search root.
     */
    public BlockCustomizeFooterView_ViewBinding(BlockCustomizeFooterView target) {
        this(target, target);
    }

    public BlockCustomizeFooterView_ViewBinding(BlockCustomizeFooterView target, View source) {
        this.target = target;

        target.leadInText = Utils.findRequiredViewAsType(source, R.id.lead_in_text, "field 'leadInText'", TextView.class);
        target.linkText = Utils.findRequiredViewAsType(source, R.id.link_text, "field 'linkText'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is cleared first, so calling unbind a second time throws
        // IllegalStateException.
        BlockCustomizeFooterView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leadInText = null;
        target.linkText = null;
    }
}
