/*
 * ButterKnife binding that fills the view's annotated fields from its layout and clears them again
 * on unbind.
 */
package com.fenlazo.cni.contentfiltering.screens.customize.epoxy.view;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class BlockCustomizeSummaryView_ViewBinding implements Unbinder {
    private BlockCustomizeSummaryView target;

    public BlockCustomizeSummaryView_ViewBinding(BlockCustomizeSummaryView target) {
        // The view binds itself, so it is both the target and the place where ids are searched.
        this(target, target);
    }

    public BlockCustomizeSummaryView_ViewBinding(BlockCustomizeSummaryView target, View source) {
        this.target = target;

        // Each required lookup throws when its id is missing or holds a view of another type, and
        // the message names the quoted field.
        target.title = Utils.findRequiredViewAsType(source, R.id.summary_title, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.summary_subtitle, "field 'subtitle'", TextView.class);
        target.selected = Utils.findRequiredViewAsType(source, R.id.summary_switch, "field 'selected'", Switch.class);
        target.moreInfo = Utils.findRequiredView(source, R.id.summary_more_info, "field 'moreInfo'");
        target.customizeHeader = Utils.findRequiredView(source, R.id.summary_customize_header, "field 'customizeHeader'");
    }

    @Override
    public void unbind() {
        BlockCustomizeSummaryView target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.subtitle = null;
        target.selected = null;
        target.moreInfo = null;
        target.customizeHeader = null;
    }
}
