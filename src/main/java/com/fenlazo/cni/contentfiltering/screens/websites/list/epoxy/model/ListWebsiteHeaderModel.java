/*
 * Holds the header's title, subtitle and image flag, and copies them onto a header view on bind.
 * The fields are filled by the setters of its subclass.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.list.epoxy.model;

import com.airbnb.epoxy.n;
import com.fenlazo.cni.contentfiltering.screens.websites.list.epoxy.view.ListWebsiteHeaderView;

public abstract class ListWebsiteHeaderModel extends n<ListWebsiteHeaderView> {

    String title;

    String subtitle;

    Boolean imageVisible;

    /**
     * Bind model to view
     *
     * @param view view for bind
     */
    @Override
    public void F(ListWebsiteHeaderView view) {
        view.setTitle(title);
        view.setSubtitle(subtitle);
        // imageVisible is a Boolean passed to a boolean parameter, so it must be set before
        // binding: a null value would fail when unboxed.
        view.setImageViewVisibility(imageVisible);
    }
}
