package com.fenlazo.locator.events

/**
 * Holds the same single internet-enabled flag as UserInternetAccessChangedEvent, but as a separate
 * type.
 */
data class UserInternetAccessChangedFromCFEvent(val isInternetEnabled: Boolean) {}
