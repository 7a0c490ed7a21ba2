/*
 * Pairs a map center coordinate with a radius as one immutable value.
 */
package com.fenlazo.locator.presentation.map

import com.google.android.gms.maps.model.LatLng

data class LocationHalo(val center: LatLng, val radius: Double)
