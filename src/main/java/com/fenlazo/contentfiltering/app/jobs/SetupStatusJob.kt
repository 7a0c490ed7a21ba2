/*
 * Sends the current accessibility, device admin and VPN states through
 * DeviceManager.updateSetupStatus in a job that needs a connected network. scheduleJobImmediately
 * queues it under TAG, which ContentFilteringJobCreator maps back to this class. Each run injects
 * dependencies first and sends the states only when the device is authenticated.
 */
package com.fenlazo.contentfiltering.app.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import com.fenlazo.contentfiltering.ContentFiltering
import com.fenlazo.contentfiltering.app.application.CFChildComponentHolder
import com.fenlazo.contentfiltering.app.manager.DeviceManager
import com.fenlazo.contentfiltering.model.SetupStatus

import javax.inject.Inject

class SetupStatusJob : Job() {
    @Inject
    lateinit var deviceManager: DeviceManager

    companion object {
        const val TAG = "SetupStatusJob"

        @JvmStatic
        fun scheduleJobImmediately() {
            val jobBuilder = JobRequest.Builder(TAG)
                    .f(1, 1)
                    .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                    .oK()
                    .oL()

            jobBuilder.oI()
        }
    }

    override fun onRunJob(params: Params): Result {
        CFChildComponentHolder.getAppComponent().inject(this)

        return try {
            // This is a non-null cast: if MR() yields null, the cast throws and the catch turns it
            // into FAILURE.
            val authenticated = deviceManager.isAuthenticated().MR() as Boolean

            if (true == authenticated) {
                // The VPN state is passed as VpnEnum ON or OFF, while the other two states are
                // passed as booleans.
                val error: Throwable? = deviceManager.updateSetupStatus(ContentFiltering.isAccessibilityEnabled(),
                        ContentFiltering.isDeviceAdminEnabled(),
                        if (ContentFiltering.isVpnEnabled()) SetupStatus.VpnEnum.ON else SetupStatus.VpnEnum.OFF).MK()
                // No returned error means SUCCESS; a Throwable asks for RESCHEDULE.
                if (error == null) Job.Result.SUCCESS else Job.Result.RESCHEDULE
            } else {
                Job.Result.FAILURE
            }
        } catch (throwable: Throwable) {
            Job.Result.FAILURE
        }
    }

    override fun isRequirementNetworkTypeMet(): Boolean {
        val requirementNetworkTypeMet = super.isRequirementNetworkTypeMet()
        return requirementNetworkTypeMet
    }
}
