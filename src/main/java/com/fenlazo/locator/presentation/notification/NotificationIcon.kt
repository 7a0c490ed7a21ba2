/*
 * Lists notification icon styles, each pairing a drawable resource for the small icon with a color
 * resource for its background.
 */
package com.fenlazo.locator.presentation.notification

import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes

import com.fenlazo.locator.R

enum class NotificationIcon(
    @param:DrawableRes val smallIcon: Int,
    @param:ColorRes val bgColor: Int
) {

    DEFAULT(R.drawable.ic_notification, R.color.carrier_color);
}
