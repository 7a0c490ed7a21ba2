/*
 * Empty interface with no members; FiltersModel_ implements it.
 */
package com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.model;

public interface FiltersModelBuilder {
}
