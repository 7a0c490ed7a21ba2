/*
 * Shows the manual VPN setup step and waits for the VPN to come up after the user is sent to the
 * system VPN dialog. attachView picks the title and analytics source from the stored repair flag.
 * enableVpn either starts a polling subscription, shows a restart dialog or refreshes the root
 * view. onVpnDialogResult and detachView end that subscription through dispose(), which is the
 * only place the shared `disposable` field is cancelled.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.manualsetup.vpn

import android.app.Activity

import com.fenlazo.contentfiltering.ContentFiltering
import com.fenlazo.contentfiltering.app.R
import com.fenlazo.contentfiltering.app.analytics.ProvisioningEvents
import com.fenlazo.contentfiltering.app.screens.base.BasePresenterImpl
import com.fenlazo.contentfiltering.app.screens.routing.Navigator
import com.fenlazo.contentfiltering.app.utils.UiEvent
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore
import com.fenlazo.util.debug.Log

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class VpnManualPresenter @Inject constructor(var navigator: Navigator,
                                             var dataStore: DataStore,
                                             var analyticsEvent: ProvisioningEvents) : BasePresenterImpl<VpnManualContract.View>(), VpnManualContract.Presenter {
    /**
     * The polling subscription; it stays in the field after disposal and is only replaced by the
     * next enableVpn call.
     */
    private var disposable: Disposable? = null
    /**
     * Set when polling subscribes; the timeout is measured from here.
     */
    private var lastCheckMillis: Long = 0
    private val pollIntervalMillis: Long = 100
    /**
     * With a 100 ms interval, a 2000 ms timeout allows about 20 checks; subscribed at t=0, the
     * stop condition becomes true at the first tick after t=2000 (about t=2100) if the VPN is
     * still off.
     */
    private val timeoutMillis: Long = 2000

    override fun attachView(view: VpnManualContract.View) {
        super.attachView(view)
        val isRepair = dataStore.repairStatus
        // A null repair status is treated the same as the normal setup flow.
        if (isRepair != null && isRepair.get()) {
            this.view?.setTitle(R.string.setup_manual_vpn_title_repair)
            analyticsEvent.pairPermissionErrorVpnView(analyticsEvent.repairSourceKey)
        } else {
            analyticsEvent.pairPermissionErrorVpnView(analyticsEvent.setupSourceKey)
        }
    }

    /**
     * Stops polling so no result reaches a view that has been detached.
     */
    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        dispose()
    }

    override fun enableVpn() {
        if (view?.canShowVpnDialog() == true) {
            // Inside the chain, the `apply` block runs before the new subscription is assigned, so
            // its dispose() cancels any earlier poll still held in the field.
            view?.showVpnDialog()
            // Polls the VPN state until it is enabled or the timeout has passed
            disposable = Observable.interval(pollIntervalMillis, TimeUnit.MILLISECONDS)
                    .doOnSubscribe { lastCheckMillis = System.currentTimeMillis() }
                    .g(Schedulers.Ho())
                    .b { ContentFiltering.isVpnEnabled() || System.currentTimeMillis() > lastCheckMillis + timeoutMillis }
                    .f(AndroidSchedulers.mainThread())
                    .l { if (ContentFiltering.isVpnEnabled()) UiEvent.success() else UiEvent.failure(RuntimeException("Failed to check VPN Status")) }
                    .m { UiEvent.failure(it) }
                    .bj(UiEvent.inProgress())
                    .h {
                        // A success refreshes the root view; a failure, including the timeout
                        // case, is only logged and the user stays on this screen.
                        view?.showProgress(it.inProgress)
                        if (it.successValue == true) {
                            navigator.refreshRootView()
                        } else {
                            it.throwable?.let { error -> Log.e(error, "An error occurred while checking for VPN status.") }
                        }
                    }
                    .apply { this@VpnManualPresenter.dispose() }
        } else if (!ContentFiltering.isVpnEnabled()) {
            // Reached when no VPN dialog can be shown and the VPN is still off.
            view.showRestartDialog()
        } else {
            navigator.refreshRootView()
        }
        // Recorded on every branch, whatever the VPN state.
        analyticsEvent.pairPermissionErrorVpnCTA()
    }

    override fun onVpnDialogResult(resultCode: Int) {
        when (resultCode) {
            // If the VPN is not enabled yet, polling keeps running and decides the outcome.
            Activity.RESULT_OK -> if (ContentFiltering.isVpnEnabled()) {
                navigator.refreshRootView()
            }
            Activity.RESULT_CANCELED -> {
                // Cancelling the dialog ends polling and clears the progress indicator; other
                // result codes are ignored.
                dispose()
                view?.showProgress(false)
            }
            else -> {
            }
        }
    }

    private fun dispose() {
        // Only a live subscription is disposed, so repeated calls do nothing.
        if (disposable != null && disposable?.isDisposed == false) {
            disposable?.dispose()
        }
    }
}
