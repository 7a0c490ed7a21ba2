/*
 * Declares the TamperContract interface, which has no members.
 */
package com.fenlazo.locator.presentation.dashboard.tamper;

public interface TamperContract {
}
