/*
 * Header row that pushes the image, title, subtitle, status colour, back-arrow visibility and back
 * listener into the header view on each bind. The controller fills subtitle and colour in
 * updateHeaderSubtitle and the rest in buildModels.
 */
package com.fenlazo.cni.contentfiltering.screens.customize.epoxy.model;

import android.view.View;

import com.airbnb.epoxy.n;
import com.fenlazo.cni.contentfiltering.screens.customize.epoxy.view.BlockCustomizeHeaderView;

public abstract class BlockCustomizeHeaderModel extends n {
    String imageUrl;
    String title;
    String subtitle;
    boolean blockColor;
    boolean backNavigation;
    View.OnClickListener backNavigationListener;

    @Override
    public final void F(Object object) {
        BlockCustomizeHeaderView view = (BlockCustomizeHeaderView) object;

        view.setImage(imageUrl);
        view.setTitle(title);
        view.setSubtitle(subtitle);
        view.setStatusColor(blockColor);
        // Uses the view's backNavigation field directly, so that field must be non-null at bind
        // time; GONE removes the arrow from the layout.
        view.backNavigation.setVisibility(backNavigation? View.VISIBLE : View.GONE);
        view.setBackNavigationListener(backNavigationListener);
    }
}
