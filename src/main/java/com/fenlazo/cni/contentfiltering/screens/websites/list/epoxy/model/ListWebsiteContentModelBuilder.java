/*
 * Empty interface implemented by the content model subclass; it declares no methods.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.list.epoxy.model;

public interface ListWebsiteContentModelBuilder {
}
