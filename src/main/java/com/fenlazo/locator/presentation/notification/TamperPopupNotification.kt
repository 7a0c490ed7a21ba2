/*
 * Sets up the popup notification for tamper alerts by sending it to the tamper channel from
 * NotificationChannels, while PopupNotification builds and posts it.
 */
package com.fenlazo.locator.presentation.notification

import android.app.NotificationManager
import android.content.Context

import com.fenlazo.locator.bizlogic.user.UserFinderService
import com.fenlazo.locator.dagger.ResourceProvider

import javax.inject.Inject

class TamperPopupNotification @Inject constructor(
    context: Context,
    resourceProvider: ResourceProvider,
    notificationManager: NotificationManager,
    private val notificationChannels: NotificationChannels,
    val userFinderService: UserFinderService
) : PopupNotification(context, resourceProvider, notificationManager) {

    override fun getNotificationChannelId(): String = notificationChannels.tamperChannelId
}
