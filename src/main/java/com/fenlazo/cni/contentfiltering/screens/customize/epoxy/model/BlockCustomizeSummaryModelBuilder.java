/*
 * Declares no methods; BlockCustomizeSummaryModel_ implements it alongside r.
 */
package com.fenlazo.cni.contentfiltering.screens.customize.epoxy.model;

public interface BlockCustomizeSummaryModelBuilder {
}
