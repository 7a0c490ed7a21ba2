/*
 * Carries a single geofence id string, and two instances with equal ids compare equal.
 */
package com.fenlazo.locator.events

data class GeofenceRecievedEvent(val geofenceId: String) {}
