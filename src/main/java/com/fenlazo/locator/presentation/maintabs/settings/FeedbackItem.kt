/*
 * Bundles the app version, system version, device model, user id and platform into one immutable
 * value.
 */
package com.fenlazo.locator.presentation.maintabs.settings

import com.fenlazo.ring.gateway.model.Platform

data class FeedbackItem(
    val appVersion: String,
    val systemVersion: String,
    val model: String,
    val userId: String,
    val platform: Platform
)
