/*
 * Runs one step of a three-step pairing reminder chain. Each run reads a count, a child id and a
 * child name from the job extras, schedules the next run through ReminderNotificationScheduler,
 * and then posts a notification. Runs with counts 0 and 1 queue the next count; the run with count
 * 2 queues nothing and uses the last-reminder title. On Android O and later, buildNotification
 * makes sure the channel and its group exist before the builder is used. The extras keys in the
 * companion are the ones the scheduler writes.
 */
package com.fenlazo.cni.contentfiltering.screens.pair

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.support.v4.app.NotificationCompat
import com.evernote.android.job.Job
import com.fenlazo.locator.R
import com.fenlazo.locator.presentation.notification.RingNotifications
import com.fenlazo.locator.presentation.splash.SplashActivity
import com.fenlazo.util.android.FenlaZoApplication
import timber.log.Timber

/**
 * Shows a reminder notification to pair the device and schedules the next reminder.
 */
class PairingReminderJob : Job() {

    override fun onRunJob(params: Job.Params): Job.Result {
        Timber.i("Running $TAG...")
        val params = params.extras
        val count = params.`as`(KEY_EXTRA_COUNT)
        val assetId = params.at(KEY_EXTRA_CHILD_ID)
        val childName = params.at(KEY_EXTRA_CHILD_NAME)
        // A count outside 0..2, or a missing id or name, ends the run with FAILURE before anything
        // is scheduled or shown.
        if (count !in 0..2 || assetId == null || childName == null) {
            return Job.Result.FAILURE
        }
        // Scheduling happens before the notification is posted: count 0 queues count 1, and count
        // 1 queues count 2.
        if (count < 2) {
            Timber.i("Received content filtering reminder #$count, scheduling another one...")
            ReminderNotificationScheduler.scheduleReminder(childName, assetId, count + 1)
        }
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = if (count == 2) buildNotification(
                context,
                title = context.getString(R.string.cf_pair_reminder_title_last),
                message = context.getString(R.string.cf_pair_reminder_message, childName)
        ) else buildNotification(
                context,
                title = context.getString(R.string.cf_pair_reminder_title),
                message = context.getString(R.string.cf_pair_reminder_message, childName)
        )

        // The id combines child and step. A hash of 7 with count 1 gives 71, so each of the three
        // reminders for one child gets its own notification id.
        notificationManager.notify(assetId.hashCode() * 10 + count, notification)
        return Job.Result.SUCCESS
    }

    private fun buildNotification(context: Context, title: String, message: String): Notification {
        // Channels exist only from Android O, so on older versions channel creation is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = NOTIFICATION_CHANNEL_ID
            val notificationManager = FenlaZoApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel = notificationManager.getNotificationChannel(channelId)
            if (notificationChannel == null) {
                val channelName = context.getString(R.string.cf_reminder_notification_channel_name)
                val description = context.getString(R.string.cf_reminder_notification_channel_description)
                val created = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
                // The group is created before the channel that names it is registered.
                ensureChannelGroup(context, NOTIFICATION_GROUP_ID)
                created.description = description
                created.enableVibration(true)
                created.group = NOTIFICATION_GROUP_ID
                notificationManager.createNotificationChannel(created)
            }
        }
        return RingNotifications.createBuilder(context, NOTIFICATION_CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(context.getString(R.string.cf_pair_reminder_short_message))
                .setAutoCancel(true)
                .setTicker(context.getString(R.string.cf_pair_reminder_ticker))
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .apply {
                    // Tapping opens SplashActivity. FLAG_CANCEL_CURRENT cancels any earlier
                    // matching PendingIntent with request code 0 before this one is made.
                    setContentIntent(
                            PendingIntent.getActivity(
                                    context,
                                    0,
                                    Intent(context, SplashActivity::class.java),
                                    PendingIntent.FLAG_CANCEL_CURRENT
                            )
                    )
                }.build()
    }

    private fun ensureChannelGroup(context: Context, groupId: String) {
        val notificationManager = FenlaZoApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannelGroups = notificationManager.notificationChannelGroups
        // The group is created only when no existing group has this id, so repeated calls add
        // nothing.
        if (notificationChannelGroups.none { it.id == groupId }) {
            val groupName = context.getString(R.string.cf_notification_channel_group)
            notificationManager.createNotificationChannelGroup(
                    NotificationChannelGroup(groupId, groupName)
            )
        }
    }

    companion object {

        /**
         * Used as the log label, and in ReminderNotificationScheduler as the prefix of the
         * per-child job tag that cancelReminders uses.
         */
        val TAG = PairingReminderJob::class.java.simpleName

        /**
         * ReminderNotificationScheduler writes the job extras under these three keys, so both
         * sides depend on the same strings.
         */
        const val KEY_EXTRA_COUNT = "notification_count"

        const val KEY_EXTRA_CHILD_ID = "notification_asset_id"

        const val KEY_EXTRA_CHILD_NAME = "notification_child_name"

        /**
         * Can be set only inside this class; the job uses these values as the channel group id and
         * channel id.
         */
        var NOTIFICATION_GROUP_ID = "cf_channel_group"
            private set

        var NOTIFICATION_CHANNEL_ID = "cf_reminder_channel"
            private set

    }
}
