/*
 * Sends the app version to DeviceManager when it differs from the one stored in DataStore, and
 * stores it only after that call completes, so a failed report is retried on the next
 * checkAppVersion call.
 */
package com.fenlazo.contentfiltering.app.application

import com.fenlazo.contentfiltering.app.manager.DeviceManager
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore
import io.reactivex.Completable
import io.reactivex.h.a_2
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppVersionChecker @Inject constructor(private val deviceManager: DeviceManager, private val dataStore: DataStore) {

    var updateVersionCompletable: Completable? = null

    // Reports the app version to the device manager when it differs from the stored one
    fun checkAppVersion() {
        val currentAppVersion = "1.0.0.0"

        if (currentAppVersion != dataStore.appVersion.get()) {
            // A Completable still held from an earlier call is reused instead of building a new
            // request, and both the success and error handlers clear it so the next check builds a
            // fresh one.
            if (updateVersionCompletable == null) {
                updateVersionCompletable = deviceManager.setAppVersion(currentAppVersion)
                        .c(a_2.Hm())
                        .b(a_2.Hm())
                        .ML()
            }
            updateVersionCompletable?.subscribe({
                dataStore.appVersion.set(currentAppVersion)
                updateVersionCompletable = null
            }, {
                updateVersionCompletable = null
            })
        }
    }
}
