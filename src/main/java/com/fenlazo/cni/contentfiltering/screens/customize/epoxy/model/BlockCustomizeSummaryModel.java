/*
 * Holds the summary row's title, subtitle, selected and showCustomize flags and two listeners, and
 * F copies them onto a BlockCustomizeSummaryView. The fields are package-private so that
 * BlockCustomizeSummaryModel_ in this package can set them.
 */
package com.fenlazo.cni.contentfiltering.screens.customize.epoxy.model;

import android.view.View;
import android.widget.CompoundButton;

import com.airbnb.epoxy.n;
import com.fenlazo.cni.contentfiltering.screens.customize.epoxy.view.BlockCustomizeSummaryView;
import com.fenlazo.cni.util.ViewUtils;

public abstract class BlockCustomizeSummaryModel extends n {

    String title;
    String subtitle;
    boolean selected;
    boolean showCustomize;
    CompoundButton.OnCheckedChangeListener switchListener;
    View.OnClickListener moreInfoListener;

    /**
     * The cast means any other view type throws ClassCastException. Every field is pushed on each
     * call, null values included, and showCustomize goes to ViewUtils.setVisible with
     * view.customizeHeader.
     */
    @Override
    public final void F(Object o) {
        BlockCustomizeSummaryView view = (BlockCustomizeSummaryView) o;
        view.setTitle(title);
        view.setSubtitle(subtitle);
        view.setSelected(selected);
        view.setSwitchOnClickListener(switchListener);
        view.setMoreInfoButtonListener(moreInfoListener);
        ViewUtils.setVisible(showCustomize, view.customizeHeader);
    }

    @Override
    public final boolean ia() {
        return true;
    }
}
