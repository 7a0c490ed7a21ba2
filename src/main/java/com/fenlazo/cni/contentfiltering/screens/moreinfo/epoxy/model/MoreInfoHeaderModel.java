package com.fenlazo.cni.contentfiltering.screens.moreinfo.epoxy.model;

import com.airbnb.epoxy.n;
import com.fenlazo.cni.contentfiltering.screens.moreinfo.epoxy.view.MoreInfoHeaderView;

/**
 * Abstract; the controller uses the MoreInfoHeaderModel_ subclass, which supplies the layout.
 */
public abstract class MoreInfoHeaderModel extends n {

    String title;
    
    /**
     * Binds data to the underlying view.
     *
     * @param view The view to bind data to, a {@link MoreInfoHeaderView}.
     */
    @Override
    public final void F(Object view) {
        // The cast fails unless the layout's root view is a MoreInfoHeaderView.
        MoreInfoHeaderView moreInfoHeaderView = (MoreInfoHeaderView) view;

        moreInfoHeaderView.setTitle(title);
    }

}
