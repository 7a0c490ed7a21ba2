/*
 * Declares the TamperPresenter class, which has no fields or methods.
 */
package com.fenlazo.locator.presentation.dashboard.tamper;

public class TamperPresenter {
}
