/*
 * Creates notification builders for a given channel, already set with the small icon and accent
 * color of the default icon style.
 */
package com.fenlazo.locator.presentation.notification

import android.content.Context
import android.support.v4.app.NotificationCompat
import android.support.v4.content.ContextCompat

object RingNotifications {
    @JvmStatic
    fun createBuilder(context: Context, channelId: String): NotificationCompat.Builder {
        val notificationIcon = NotificationIcon.DEFAULT
        // The color resource is turned into a color value through the context, because setColor
        // takes a color, not a resource id.
        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(notificationIcon.smallIcon)
            .setColor(ContextCompat.getColor(context, notificationIcon.bgColor))
    }
}
