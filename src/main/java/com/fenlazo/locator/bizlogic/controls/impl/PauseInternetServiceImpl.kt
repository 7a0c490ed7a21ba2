/*
 * Pauses or resumes internet for one user by editing that user's entry in the current group's
 * controls settings. Each call resolves the group id, loads the group's settings and picks the
 * entry matching the userId. Block and unblock then set blockAllInternet on that entry and save
 * it.
 */
package com.fenlazo.locator.bizlogic.controls.impl

import com.fenlazo.locator.bizlogic.controls.PauseInternetService
import com.fenlazo.locator.data.entity.ControlsSettings
import com.fenlazo.locator.data.manager.ControlsDataManager
import com.fenlazo.locator.data.manager.CurrentGroupDataManager
import io.reactivex.Completable
import io.reactivex.h.a_2
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Default implementation of [PauseInternetService].
 */
@Singleton
internal class PauseInternetServiceImpl @Inject constructor(currentGroupDataManager: CurrentGroupDataManager,
                                                            private val controlsDataManager: ControlsDataManager) : PauseInternetService {

    /**
     * Maps the current group to its id; every load and save starts here.
     */
    private val groupIdSingle = currentGroupDataManager.currentGroup.MU().p { it.id }

    override fun blockInternet(userId: String): Completable {
        return getControlsSettingsForUser(userId).e {
            // The fetched entry itself is changed and saved, so its other fields are saved as they
            // were loaded.
            it.blockAllInternet = true
            updateControlsSettings(it)
        }
    }

    override fun unblockInternet(userId: String): Completable {
        return getControlsSettingsForUser(userId).e {
            it.blockAllInternet = false
            updateControlsSettings(it)
        }
    }

    override fun isInternetEnabledForUser(userId: String): Single<Boolean> {
        // Enabled is the inverse of the flag, so blockAllInternet set to true gives false.
        return getControlsSettingsForUser(userId).p { !it.blockAllInternet }
    }

    /**
     * Kotlin's first throws NoSuchElementException if no entry matches userId; if several entries
     * match, the first one is used.
     */
    private fun getControlsSettingsForUser(userId: String): Single<ControlsSettings> {
        return groupIdSingle.flatMap { groupId ->
            controlsDataManager.getSettings(groupId)
        }.i(a_2.Hm())
                .p { it.first { it.userId == userId } }
    }

    private fun updateControlsSettings(controlsSettings: ControlsSettings): Completable {
        return groupIdSingle.e {
            controlsDataManager.saveSettings(controlsSettings)
        }
    }
}
