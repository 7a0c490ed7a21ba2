/*
 * Reports blocked apps and web pages to Amplitude as events, each carrying the blocked app or page
 * under its own property key. AmplitudeAnalytics.init must have run first, or trackEvent throws
 * NotInitializedException.
 */
package com.fenlazo.contentfiltering.app.analytics

import javax.inject.Inject

@Suppress("TooManyFunctions")
class BlockEvents @Inject constructor() : AmplitudeAnalytics() {
    private val childAppBlockedEvent = "deviceControls_childAppBlocked"
    private val childWebPageBlockedEvent = "deviceControls_childWebPageBlocked"

    private val blockedPageKey = "blockedPage"
    private val blockedAppKey = "blockedApp"

    fun appBlocked(blockedApp: String) {
        trackEvent(childAppBlockedEvent, mapOf(blockedAppKey to blockedApp))
    }

    fun webPageBlocked(blockedPage: String) {
        trackEvent(childWebPageBlockedEvent, mapOf(blockedPageKey to blockedPage))
    }
}
