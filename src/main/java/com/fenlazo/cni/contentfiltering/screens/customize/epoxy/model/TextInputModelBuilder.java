package com.fenlazo.cni.contentfiltering.screens.customize.epoxy.model;

/**
 * Marker interface implemented by TextInputModel_.
 */
public interface TextInputModelBuilder {
}
