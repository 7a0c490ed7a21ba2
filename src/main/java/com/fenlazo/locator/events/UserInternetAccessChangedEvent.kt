/*
 * Carries one internet-enabled flag, which equality and hashCode compare.
 */
package com.fenlazo.locator.events

data class UserInternetAccessChangedEvent(val isInternetEnabled: Boolean) {}
