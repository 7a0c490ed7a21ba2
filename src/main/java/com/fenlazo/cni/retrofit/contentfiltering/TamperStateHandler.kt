/*
 * Rx Function over an EnrollmentState that does nothing unless the state is TAMPERED. In that case
 * it looks up the stored userId through the notification's userFinderService and chains the io
 * scheduler and a TamperPopupNotificationShowConsumer.
 */
package com.fenlazo.cni.retrofit.contentfiltering

import com.fenlazo.locator.presentation.notification.TamperPopupNotificationShowConsumer
import com.fenlazo.locator.rx2.Rx2Schedulers
import io.reactivex.functions.Function

/**
 * Used for checking whether Tamper Notification popup should be shown
 */
internal class TamperStateHandler(
    private val enrollmentStateManager: EnrollmentStateManager,
    private val userId: String
) : Function<EnrollmentState, Unit> {

    override fun apply(enrollmentState: EnrollmentState) {
        if (enrollmentState == EnrollmentState.TAMPERED) {
            // run makes the notification this, so the consumer receives it along with userId.
            enrollmentStateManager.tamperPopupNotification.run {
                userFinderService
                    .findUserByEmail(userId)
                    .d(Rx2Schedulers.ioScheduler())
                    .h(TamperPopupNotificationShowConsumer(this, userId))
            }
        }
    }
}
