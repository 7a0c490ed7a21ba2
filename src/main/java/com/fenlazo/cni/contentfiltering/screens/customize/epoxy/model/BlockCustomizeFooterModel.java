/*
 * Footer row that passes its block state, category name and hasBlockables flag to the footer view
 * in one updateFooterText call, then attaches the click listener. category is null when the data
 * has no category restriction.
 */
package com.fenlazo.cni.contentfiltering.screens.customize.epoxy.model;

import android.view.View;

import com.airbnb.epoxy.n;
import com.fenlazo.cni.contentfiltering.screens.customize.epoxy.view.BlockCustomizeFooterView;

public abstract class BlockCustomizeFooterModel extends n {
    boolean allBlocked;
    boolean hasBlockables;
    String category;
    View.OnClickListener listener;

    @Override
    public final void F(Object object) {
        BlockCustomizeFooterView view = (BlockCustomizeFooterView) object;
        view.updateFooterText(allBlocked, category, hasBlockables);
        view.setOnClickListener(listener);
    }
}
