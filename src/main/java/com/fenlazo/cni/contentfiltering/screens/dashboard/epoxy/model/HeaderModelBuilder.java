/*
 * Empty interface with no members; HeaderModel_ implements it.
 */
package com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.model;

public interface HeaderModelBuilder {
}
