/*
 * Maps a user's device status to an EnrollmentState, delivered as a Single.
 * getEnrollmentStateInCurrentGroup fetches the device through DeviceManager, takes its status and
 * hands it to resolveState. For INVITED and PROFILE_REMOVED, resolveState also loads the user's
 * last known info from OverviewDataManager to choose between two states. tamperPopupNotification
 * is not used here; TamperStateHandler reaches it through this class.
 */
package com.fenlazo.cni.retrofit.contentfiltering

import com.fenlazo.cni.contentfiltering.models.Device
import com.fenlazo.locator.data.entity.LastKnownInfo
import com.fenlazo.locator.data.manager.OverviewDataManager
import com.fenlazo.locator.presentation.notification.TamperPopupNotification
import com.fenlazo.ring.gateway.model.DeviceStatus
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class EnrollmentStateManager @Inject constructor(
    private val deviceManager: DeviceManager,
    private val overviewDataManager: OverviewDataManager,
    internal val tamperPopupNotification: TamperPopupNotification)
{

    /**
     * Gets the EnrollmentState for the given user
     */
    fun getEnrollmentStateInCurrentGroup(userId: String): Single<EnrollmentState> {
        return deviceManager.fetchDevice(userId)
            .f { device: Device -> device.status }
            .bc(DeviceStatus.NEW)
            .d { resolveState(it, userId) }
            .m { "Current EnrollmentState is $it" }
    }

    companion object {

        /**
         * Written as an extension on EnrollmentStateManager so the companion can use the
         * instance's overviewDataManager; as an expression, the when must cover every
         * DeviceStatus, so a new status fails to compile until it gets a branch.
         */
        private fun EnrollmentStateManager.resolveState(deviceStatus: DeviceStatus, userId: String): Single<EnrollmentState> =
            when (deviceStatus) {
                // These three resolve at once, with no lookup.
                DeviceStatus.NEW,
                DeviceStatus.UNENROLLED,
                DeviceStatus.UNKNOWN -> Single.just(EnrollmentState.NEW_OR_RESET)
                // An invited user who has activated before, i.e. has any non-null
                // lastActivationTimestamp, counts as REPAIRING; one who never activated stays
                // INVITED.
                DeviceStatus.INVITED ->
                    overviewDataManager.getLastKnownInfo(userId)
                        .f { info: LastKnownInfo ->
                            if (info.lastActivationTimestamp == null) {
                                EnrollmentState.INVITED
                            } else {
                                EnrollmentState.REPAIRING
                            }
                        }
                        .bd(EnrollmentState.INVITED)
                DeviceStatus.ENROLLED -> Single.just(EnrollmentState.PAIRED_AND_WORKING)
                // The outcome depends on the OS last activated: IOS gives TAMPERED, while ANDROID,
                // any other value or null gives NEW_OR_RESET.
                DeviceStatus.PROFILE_REMOVED ->
                    overviewDataManager.getLastKnownInfo(userId)
                        .f { info: LastKnownInfo ->
                            when(info.lastActivationMobileClientOs) {
                                LastKnownInfo.MobileClientOs.IOS -> EnrollmentState.TAMPERED
                                LastKnownInfo.MobileClientOs.ANDROID -> EnrollmentState.NEW_OR_RESET
                                else -> EnrollmentState.NEW_OR_RESET
                            }
                        }
                        .bd(EnrollmentState.NEW_OR_RESET)
                // Both map straight to TAMPERED, the one state TamperStateHandler acts on.
                DeviceStatus.DISABLED,
                DeviceStatus.NO_ACTIVITY_ONE_DAY -> Single.just(EnrollmentState.TAMPERED)
            }
    }
}
