package com.fenlazo.cni.contentfiltering.screens.moreinfo.epoxy.model;

import com.airbnb.epoxy.n;
import com.fenlazo.cni.contentfiltering.screens.moreinfo.epoxy.view.MoreInfoContentView;
import com.fenlazo.locator.R;

/**
 * Holds one header/body pair shown with the cf_more_info_content_model layout.
 */
public class MoreInfoContentModel extends n {

    String header;

    String body;
    
    /**
     * Binds data to the underlying view.
     *
     * @param view The view to bind data to, a {@link MoreInfoContentView}.
     */
    @Override
    public final void F(Object view) {
        // The cast fails unless the layout's root view is a MoreInfoContentView.
        MoreInfoContentView moreInfoContentView = (MoreInfoContentView) view;

        moreInfoContentView.setHeader(header);
        moreInfoContentView.setBody(body);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.cf_more_info_content_model;
    }

}
