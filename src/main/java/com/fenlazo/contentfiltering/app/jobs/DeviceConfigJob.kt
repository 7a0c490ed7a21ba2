/*
 * Polls the device config through DeviceManager as a job that needs a connected network, queued
 * either once under TAG_IMMEDIATE or periodically under TAG_PERIODIC. ContentFilteringJobCreator
 * maps both tags back to this class. Each run injects its dependencies, polls only when the device
 * is authenticated, and maps the outcome to a job result.
 */
package com.fenlazo.contentfiltering.app.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import com.fenlazo.contentfiltering.app.application.CFChildComponentHolder
import com.fenlazo.contentfiltering.app.manager.DeviceManager
import com.fenlazo.util.java.Conf

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class DeviceConfigJob : Job() {

    @Inject
    lateinit var deviceManager: DeviceManager

    companion object {
        const val TAG_IMMEDIATE = "DeviceConfigJobImmediate"
        const val TAG_PERIODIC = "DeviceConfigJobPeriodic"

        @JvmStatic
        fun scheduleJobImmediately() {
            val jobBuilder = JobRequest.Builder(TAG_IMMEDIATE)
                    .f(1, 1)
                    .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                    .oK()
                    .oL()

            jobBuilder.oI()
        }

        @JvmStatic
        fun scheduleJobPeriodically() {
            // A true Conf flag gives a period of 60,000 ms (one minute); otherwise it is
            // 14,400,000 ms (four hours).
            val period: Long = if (Conf.getBoolean("DeviceConfigAlarmScheduler.SET_SHORT_ALARM", false)) {
                TimeUnit.MINUTES.toMillis(1)
            } else {
                TimeUnit.HOURS.toMillis(4)
            }
            val jobBuilder = JobRequest.Builder(TAG_PERIODIC)
                    .z(period)
                    .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                    .oK()
                    .oL()

            jobBuilder.oI()
        }
    }

    override fun onRunJob(params: Params): Result {
        // Injection must come first, because deviceManager is lateinit and reading it before
        // inject throws.
        CFChildComponentHolder.getAppComponent().inject(this)

        return try {
            // A null cast result fails the true == check below, so it yields FAILURE just like
            // false.
            val authenticated = deviceManager.isAuthenticated().MR() as Boolean?

            if (true == authenticated) {
                // A null from MK() means no error and gives SUCCESS; any returned Throwable asks
                // the library to RESCHEDULE.
                val deviceConfigException = deviceManager.pollForDeviceConfig().MK()

                // Reschedule when polling the device config returned an error.
                if (deviceConfigException == null) Job.Result.SUCCESS else Job.Result.RESCHEDULE
            } else {
                Job.Result.FAILURE
            }
        } catch (t: Throwable) {
            // Any exception, whether from injection or from the calls above, yields FAILURE rather
            // than RESCHEDULE.
            Job.Result.FAILURE
        }
    }

    override fun isRequirementNetworkTypeMet(): Boolean {
        val requirementNetworkTypeMet = super.isRequirementNetworkTypeMet()
        String.format("Is network available for the job to run? %b", requirementNetworkTypeMet)
        return requirementNetworkTypeMet
    }
}
