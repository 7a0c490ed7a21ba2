package com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.model;

/**
 * Marker interface implemented by RestrictionTileModel_.
 */
public interface RestrictionTileModelBuilder {
}
