package com.fenlazo.cni.contentfiltering.screens.moreinfo.epoxy.model;

/**
 * Marker interface implemented by ReactionTileModel_.
 */
public interface ReactionTileModelBuilder {}
