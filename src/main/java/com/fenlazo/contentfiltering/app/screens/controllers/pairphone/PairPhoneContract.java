/*
 * Adds no methods, so any accessibility pairing view satisfies it as is.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.pairphone;

/**
 * The pair phone screen: the accessibility pairing view with nothing of its own.
 */
public class PairPhoneContract {

    public interface View extends AccessibilityContract.View {
    }
}
