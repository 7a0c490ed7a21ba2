/*
 * Empty interface declaring no members.
 */
package com.fenlazo.cni.contentfiltering.screens.customize.epoxy.model;

public interface BlockCustomizeHeaderModelBuilder {
}
