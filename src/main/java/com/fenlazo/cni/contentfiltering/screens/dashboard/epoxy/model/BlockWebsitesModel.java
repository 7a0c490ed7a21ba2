/*
 * Base for the block-websites row: it hands its stored click listener, possibly null, to the
 * BlockWebsitesView it receives, and its span-size method returns its argument unchanged.
 */
package com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.model;

import android.view.View;

import com.airbnb.epoxy.n;
import com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.view.BlockWebsitesView;

public abstract class BlockWebsitesModel extends n {
    View.OnClickListener onClickListener;

    @Override
    public final void F(final Object object) {
        ((BlockWebsitesView) object).setOnClickListener(onClickListener);
    }

    @Override
    public final int getSpanSize$4868d301(int i) {
        return i;
    }
}
