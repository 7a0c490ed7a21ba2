/*
 * Rx consumer that turns each user it receives into a high-priority tamper popup and passes it to
 * the popup's notifyIfNewer along with the current time.
 */
package com.fenlazo.locator.presentation.notification

import android.app.Notification

import com.fenlazo.locator.R
import com.fenlazo.locator.data.entity.User

import io.reactivex.functions.Consumer

import java.util.Date

class TamperPopupNotificationShowConsumer(
        private val popup: TamperPopupNotification,
        private val tag: String) : Consumer<Any> {

    override fun accept(childUser: Any) {
        // Throws ClassCastException for any item that is not a User.
        childUser as User
        val content = popup.getString(R.string.notif_tamper_push_content, childUser.displayName)
        val notification: Notification = popup.buildNotification(content, PopupNotification.Priority.HIGH)
            .build()
        // The id comes from tag.hashCode(), so every popup sent with the same tag shares one
        // notification id.
        popup.notifyIfNewer(tag.hashCode(), notification, Date())
    }
}
