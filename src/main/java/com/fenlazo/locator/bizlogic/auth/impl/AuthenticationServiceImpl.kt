package com.fenlazo.locator.bizlogic.auth.impl

import com.fenlazo.cni.retrofit.contentfiltering.CachedManager
import com.fenlazo.locator.bizlogic.auth.AuthenticationService
import com.fenlazo.locator.bizlogic.deeplink.DeepLinkParamsService
import com.fenlazo.locator.bizlogic.location.LocationStreamController
import com.fenlazo.locator.data.entity.Group
import com.fenlazo.locator.data.manager.AuthenticationDataManager
import com.fenlazo.locator.util.facebook.FacebookAuthHelper
import com.fenlazo.util.android.FenlaZoApplication
import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.z
import javax.inject.Inject

/**
 * Implementation of AuthenticationService
 */
class AuthenticationServiceImpl @Inject internal constructor(
        private val authenticationDataManager: AuthenticationDataManager,
        private val locationStreamController: LocationStreamController,
        private val deepLinkParamsService: DeepLinkParamsService,
        private val facebookAuthHelper: FacebookAuthHelper,
) : AuthenticationService {

    /**
     * Taken from the application component, so the application context must be a RingApplication
     * when the filter caches are first cleared. Looked up by name while RingApplication and the cni
     * component are not in the build: `(getAppContext() as RingApplication).applicationComponent.cachedManagers()`.
     */
    @Suppress("UNCHECKED_CAST")
    private val cachedManagers: Set<CachedManager> by lazy {
        val app = FenlaZoApplication.getAppContext()
        val component = app.javaClass.getMethod("getApplicationComponent").invoke(app)
        component.javaClass.getMethod("cachedManagers").invoke(component) as Set<CachedManager>
    }

    override fun loginWithSms(userId: String, smsCode: String, deviceId: String): z<Boolean> {
        return authenticationDataManager.authenticate(userId, smsCode, deviceId)
    }

    override fun loginWithFacebook(facebookAccessToken: String, timeZone: String): z<Group> {
        return authenticationDataManager.joinGroup(facebookAccessToken, timeZone)
    }

    /**
     * Data is cleared first, then the Facebook permission is revoked and deep link parameters
     * cleared in sequence; streaming resumes and filter caches clear only after all of these
     * complete.
     */
    override fun logout(): Completable {
        return authenticationDataManager.clearAllData()
                .a(facebookAuthHelper.revokePermission())
                .a(deepLinkParamsService.clearParams())
                .b(Action { locationStreamController.resumeStreaming() })
                .b(Action { clearFiltersData() })
    }

    /**
     * Clears the caches of the managers which contain filters data.
     */
    private fun clearFiltersData() {
        // Clears every cached manager holding filter data so none survives into the next session.
        Completable.fromAction(Action {
            cachedManagers.forEach {
                it.clearCache()
            }
        })
                .ML()
                .MM()
    }

}
