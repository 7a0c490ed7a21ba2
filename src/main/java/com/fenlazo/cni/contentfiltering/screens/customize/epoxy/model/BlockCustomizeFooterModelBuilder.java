/*
 * Empty interface implemented by BlockCustomizeFooterModel_, adding no methods.
 */
package com.fenlazo.cni.contentfiltering.screens.customize.epoxy.model;

public interface BlockCustomizeFooterModelBuilder {
}
