/*
 * Declares an empty builder interface for the more-info header model.
 */
package com.fenlazo.cni.contentfiltering.screens.moreinfo.epoxy.model;

public interface MoreInfoHeaderModelBuilder {}
