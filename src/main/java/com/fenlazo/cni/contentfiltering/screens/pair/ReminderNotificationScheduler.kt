package com.fenlazo.cni.contentfiltering.screens.pair

import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest
import com.evernote.android.job.util.support.PersistableBundleCompat

import org.joda.time.DateTime
import org.joda.time.DateTimeConstants

import timber.log.Timber

object ReminderNotificationScheduler {

    private val userTagPrefix = PairingReminderJob.TAG + "_userId"

    /**
     * Schedules the next reminder notification to pair the device: one day ahead for the first two
     * reminders, three days ahead for the last one.
     * @param count reminder counter -- how many reminders have been scheduled for this user at this point
     */
    @JvmStatic
    fun scheduleReminder(childName: String, assetId: String, count: Int) {
        when (count) {
            // Reminders 0 and 1 fire one day ahead; 24 / HOURS_PER_DAY is 1.
            0, 1 -> {
                scheduleJob(
                        getStartTimeOffset(24 / DateTimeConstants.HOURS_PER_DAY),
                        count,
                        assetId,
                        childName
                )
            }
            // The last reminder, count 2, fires three days ahead; 72 / HOURS_PER_DAY is 3.
            2 -> {
                scheduleJob(
                        getStartTimeOffset(72 / DateTimeConstants.HOURS_PER_DAY),
                        count,
                        assetId,
                        childName
                )
            }
            else -> {
                // no-op
            }
        }
    }

    /**
     * Returns the delay in milliseconds from now until 7 PM, the given number of days ahead.
     */
    private fun getStartTimeOffset(days: Int): Long {
        val now = DateTime.now()
        val nowMillis = now.millis

        // before 6 PM the reminder still fits into this evening, so one day less is added
        val daysToAdd = if (DateTime.now().hourOfDay < 18) {
            // For days = 1 at 10 AM this gives 0, so the reminder fires at 7 PM today; at 8 PM it
            // gives 1, so tomorrow at 7 PM.
            days - 1
        } else {
            days
        }

        // Between 6 PM and 7 PM with days = 1 the target is tomorrow, so the delay is over a day.
        return now
                .withTime(19, 0, 0, 0)
                .plusDays(daysToAdd)
                .minus(nowMillis)
                .millis
    }

    /**
     * Schedules the reminder job to start after the given delay
     */
    private fun scheduleJob(startTime: Long, count: Int, assetId: String, childName: String) {
        PersistableBundleCompat().apply {
            putInt(PairingReminderJob.KEY_EXTRA_COUNT, count)
            putString(PairingReminderJob.KEY_EXTRA_CHILD_ID, assetId)
            putString(PairingReminderJob.KEY_EXTRA_CHILD_NAME, childName)
        }.let {
            // The tag depends on the asset only, so cancelReminders removes every pending reminder
            // for that asset; the window allows up to one second of lateness.
            JobRequest.Builder(userTagFor(assetId))
                    .f(
                            startTime, startTime + 1000L
                    )
                    .a(it)
                    .oK()
                    .oL()
                    .oI()
        }
    }

    /**
     * Cancels all notifications scheduled for the specified user
     */
    @JvmStatic
    fun cancelReminders(assetId: String) {
        Timber.i("Canceling pairing reminders for userId=$assetId.")
        JobManager.instance().aj(userTagFor(assetId))
    }

    /**
     * A null id is turned into the text "null" by string concatenation.
     */
    private fun userTagFor(userId: String?) = userTagPrefix + userId
}
