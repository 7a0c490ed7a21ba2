/*
 * Base for the header row: F sets the stored title and click listener on the HeaderView, either of
 * which may be null, and the span-size method returns its argument.
 */
package com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.model;

import android.view.View;

import com.airbnb.epoxy.n;
import com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.view.HeaderView;

public abstract class HeaderModel extends n {
    View.OnClickListener onClickListener;

    String title;

    @Override
    public final int getSpanSize$4868d301(int i) {
        return i;
    }

    @Override
    public final void F(final Object object) {
        HeaderView headerView = (HeaderView) object;
        headerView.setTitle(title);
        headerView.setOnClickListener(onClickListener);
    }
}
