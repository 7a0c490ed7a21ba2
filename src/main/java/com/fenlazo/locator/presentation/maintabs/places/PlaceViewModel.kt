/*
 * Pairs a place with its notification setting so both travel together as one immutable value.
 */
package com.fenlazo.locator.presentation.maintabs.places

import com.fenlazo.locator.data.entity.Place
import com.fenlazo.locator.data.entity.PlaceNotificationSetting

data class PlaceViewModel(
    val place: Place,
    val setting: PlaceNotificationSetting
)
