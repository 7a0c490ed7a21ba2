/*
 * Abstract base for the header row model, typed to AddWebsiteHeaderView, with no fields or
 * bindings of its own.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.add.epoxy.model;

import com.airbnb.epoxy.n;
import com.fenlazo.cni.contentfiltering.screens.websites.add.epoxy.view.AddWebsiteHeaderView;

public abstract class AddWebsiteHeaderModel extends n<AddWebsiteHeaderView> {
}
