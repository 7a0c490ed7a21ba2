/*
 * Declares an empty builder interface for the more-info content model.
 */
package com.fenlazo.cni.contentfiltering.screens.moreinfo.epoxy.model;

public interface MoreInfoContentModelBuilder {}
