/*
 * Holds one custom restriction and copies it onto a row view on bind: the restriction's name
 * becomes the row title, and the stored delete listener is attached to the row's delete image. The
 * restriction's id is passed on in the constructor.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.list.epoxy.model;

import android.view.View;

import com.airbnb.epoxy.n;
import com.fenlazo.cni.contentfiltering.models.CustomRestriction;
import com.fenlazo.cni.contentfiltering.screens.websites.list.epoxy.view.ListWebsiteContentView;
import com.fenlazo.locator.R;

public class ListWebsiteContentModel extends n<ListWebsiteContentView> {

    protected CustomRestriction restriction;

    protected View.OnClickListener deleteListener;

    /**
     * Constructor
     *
     * @param restriction custom restriction
     */
    public ListWebsiteContentModel(CustomRestriction restriction){
        // The restriction must not be null, because its id is read on the next line.
        this.restriction = restriction;
        s(restriction.getId());
    }

    /**
     * Bind model to view
     *
     * @param view view to bind
     */
    @Override
    public void F(ListWebsiteContentView view) {
        view.setTitle(restriction.getName());
        // Passes whatever deleteListener holds, which is null when no click handler was set.
        view.setDeleteOnClickListener(deleteListener);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.cf_list_website_content_model;
    }

    public CustomRestriction getRestriction() {
        return restriction;
    }
}
