/*
 * Empty interface implemented by the header model subclass; it declares no methods.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.list.epoxy.model;

public interface ListWebsiteHeaderModelBuilder {
}
