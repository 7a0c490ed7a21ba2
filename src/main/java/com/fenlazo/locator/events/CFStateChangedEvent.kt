/*
 * Immutable data class carrying one refresh flag, with equality and hashCode based on that flag.
 */
package com.fenlazo.locator.events

data class CFStateChangedEvent(val refresh: Boolean)
