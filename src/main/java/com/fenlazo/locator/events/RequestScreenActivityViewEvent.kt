/*
 * Holds only a user id string as its payload, not a User object.
 */
package com.fenlazo.locator.events

data class RequestScreenActivityViewEvent(val userId: String)
