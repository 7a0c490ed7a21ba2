/*
 * Checks the battery level each time the job runs and always reports success. The companion builds
 * a request tagged "BatteryLevelJob" at a slow, fast or immediate interval, and each request
 * requires a connected network.
 */
package com.fenlazo.locator.bizlogic

import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import com.fenlazo.locator.android.receivers.BatteryLevelReceiver
import com.fenlazo.util.java.Conf
import java.util.concurrent.TimeUnit

class BatteryLevelJob : Job() {

    override fun onRunJob(params: Job.Params): Job.Result {
        // Check the current battery level
        BatteryLevelReceiver().checkBatteryLevel(context)
        return Job.Result.SUCCESS
    }

    override fun isRequirementNetworkTypeMet(): Boolean {
        return super.isRequirementNetworkTypeMet()
    }

    companion object {

        @JvmStatic
        fun scheduleSlowPolling() {
            schedule(TimeUnit.MINUTES.toMillis(Conf.getLong("BATTERY_SLOW_POLLING_MIN", 60)))
        }

        @JvmStatic
        fun scheduleFastPolling() {
            schedule(TimeUnit.MINUTES.toMillis(Conf.getLong("BATTERY_FAST_POLLING_MIN", 20)))
        }

        @JvmStatic
        fun scheduleJobImmediately() {
            // Schedules the job to run as soon as possible.
            schedule(1L)
        }

        /**
         * Passes both the interval and the interval plus one millisecond to f. For example, fast
         * polling with its 20-minute default gives 1200000 and 1200001, and scheduleJobImmediately
         * gives 1 and 2.
         */
        private fun schedule(requestedIntervalMillis: Long) {
            JobRequest.Builder("BatteryLevelJob")
                .f(requestedIntervalMillis, requestedIntervalMillis.plus(1))
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .oK()
                .oL()
                .oI()
        }
    }
}
