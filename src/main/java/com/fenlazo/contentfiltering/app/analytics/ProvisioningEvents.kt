/*
 * Logs the child-device provisioning and pairing steps as named Amplitude events through the
 * inherited trackEvent, so each method throws NotInitializedException until
 * AmplitudeAnalytics.init has run. Most methods send a bare event. The tip CTA and both
 * permission-error views attach a source property, and the network-error view attaches an error
 * message. Callers choose the source value from the four exposed source keys.
 */
package com.fenlazo.contentfiltering.app.analytics

import javax.inject.Inject

@Suppress("TooManyFunctions")
class ProvisioningEvents @Inject constructor() : AmplitudeAnalytics() {
    private val childMessageLinkEvent = "deviceProvision_childMessageLink"
    private val childAppDownloadEvent = "deviceProvision_childAppDownload"
    private val pairViewEvent = "deviceProvision_childPairView"
    private val pairCtaEvent = "deviceProvision_childPairCTA"
    private val pairTipViewEvent = "deviceProvision_childInstallTipView"
    private val pairTipCtaEvent = "deviceProvision_childInstallTipCTA"
    private val pairSyncingViewEvent = "deviceProvision_childSyncingView"
    private val pairSuccessViewEvent = "deviceProvision_childPairSuccessView"
    private val pairErrorViewEvent = "deviceProvision_childPairErrorView"
    private val pairPermissionErrorAdminViewEvent = "deviceProvision_childPairPermissionErrorAdminView"
    private val pairPermissionErrorAdminCtaEvent = "deviceProvision_childPairPermissionErrorAdminCTA"
    private val pairPermissionErrorVpnViewEvent = "deviceProvision_childPairPermissionErrorVpnView"
    private val pairPermissionErrorVpnCtaEvent = "deviceProvision_childPairPermissionErrorVpnCTA"

    private val setupSource = "setup"
    private val repairSource = "repair"
    private val mainSource = "main"
    private val sidebarSource = "sidebar"

    /**
     * Despite the Key suffix, these return source values such as "setup", which callers pass as
     * the source argument, while the inherited sourcePropertyKey is the property name the value is
     * stored under.
     */
    val setupSourceKey: String
        get() = setupSource
    val repairSourceKey: String
        get() = repairSource
    val mainSourceKey: String
        get() = mainSource
    val sidebarSourceKey: String
        get() = sidebarSource

    fun childMessageLinkClicked() {
        trackEvent(childMessageLinkEvent)
    }

    fun childAppDownloaded() {
        trackEvent(childAppDownloadEvent)
    }

    fun pairView() {
        trackEvent(pairViewEvent)
    }

    fun pairCTA() {
        trackEvent(pairCtaEvent)
    }

    fun pairTipView() {
        trackEvent(pairTipViewEvent)
    }

    /**
     * Sends one property, so pairTipCTA(repairSourceKey) logs this event with {"source":
     * "repair"}.
     */
    fun pairTipCTA(source: String) {
        trackEvent(pairTipCtaEvent, mapOf(sourcePropertyKey to source))
    }

    fun pairSyncingView() {
        trackEvent(pairSyncingViewEvent)
    }

    fun pairSuccessView() {
        trackEvent(pairSuccessViewEvent)
    }

    /**
     * Uses the generic pair error-view event name, with the message stored under the inherited
     * error property key rather than a network-specific one.
     */
    fun pairNetworkErrorView(errorMessage: String) {
        trackEvent(pairErrorViewEvent, mapOf(errorPropertyKey to errorMessage))
    }

    fun pairPermissionErrorAdminView(source: String) {
        trackEvent(pairPermissionErrorAdminViewEvent, mapOf(sourcePropertyKey to source))
    }

    fun pairPermissionErrorAdminCTA() {
        trackEvent(pairPermissionErrorAdminCtaEvent)
    }

    fun  pairPermissionErrorVpnView(source: String) {
        trackEvent(pairPermissionErrorVpnViewEvent, mapOf(sourcePropertyKey to source))
    }

    fun pairPermissionErrorVpnCTA() {
        trackEvent(pairPermissionErrorVpnCtaEvent)
    }
}
