package com.fenlazo.locator.bizlogic.controls

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Business service layer interface for pausing internet on device.
 */
interface PauseInternetService {

    /**
     * Blocking and unblocking only set the user's blockAllInternet flag; other settings are saved
     * back unchanged.
     */
    fun blockInternet(userId: String): Completable

    fun unblockInternet(userId: String): Completable

    fun isInternetEnabledForUser(userId: String): Single<Boolean>
}
