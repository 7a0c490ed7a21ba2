/*
 * Empty builder interface implemented by AddWebsiteContentModel_.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.add.epoxy.model;

public interface AddWebsiteContentModelBuilder { }
