/*
 * Empty interface; BlockCustomizeContentModel_ implements it but gains no methods from it.
 */
package com.fenlazo.cni.contentfiltering.screens.customize.epoxy.model;

public interface BlockCustomizeContentModelBuilder {
}
