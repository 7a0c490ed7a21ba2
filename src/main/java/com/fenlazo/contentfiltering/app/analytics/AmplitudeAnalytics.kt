/*
 * Wraps the Amplitude SDK singleton for event logging. The companion's init must run once with a
 * Context before any tracking call, because every tracking method first calls
 * throwIfNotInitialized, which throws NotInitializedException while the shared hasInitialized flag
 * is false. Subclasses inherit the tracking methods and the source and error property names, which
 * they use to build their own event properties.
 */
package com.fenlazo.contentfiltering.app.analytics

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.amplitude.api.Amplitude
import com.amplitude.api.h
import com.fenlazo.contentfiltering.app.R
import org.json.JSONObject

@Suppress("TooManyFunctions")
@SuppressLint("CheckResult")
open class AmplitudeAnalytics() {

    companion object {
        /**
         * Shared by all instances through the companion, and set only after initialize and the
         * foreground tracking setup both return, so an init that throws leaves it false and a
         * later init call tries again.
         */
        var hasInitialized = false

        fun init(context: Context) {
            if (!hasInitialized) {
                // Calls made after a successful init are ignored, so the API key and context from
                // the first successful call stay in effect.
                Amplitude.getInstance().initialize(context, context.getString(R.string.amplitude_api_key))
                    .enableForegroundTracking(context.applicationContext as Application)
                hasInitialized = true
            }
        }
    }

    private val sourceKey = "source"
    private val errorKey = "error"

    val sourcePropertyKey: String
        get() = sourceKey

    val errorPropertyKey: String
        get() = errorKey

    /**
     * Track the given event name without any additional properties
     */
    fun trackEvent(eventName: String) {
        throwIfNotInitialized()

        Amplitude.getInstance().logEvent(eventName)
    }


    /**
     * Track the given event name with given properties
     */
    fun trackEvent(eventName: String, eventProperties: Map<String, Any>) {
        throwIfNotInitialized()

        Amplitude.getInstance().logEvent(eventName, JSONObject(eventProperties))
    }

    /**
     * Track the given event name as a user engagement event
     */
    fun trackUserEngagement(eventName: String) {
        throwIfNotInitialized()

        Amplitude.getInstance().a(h().C(eventName))
    }

    /**
     * Track the given event name as a user engagement count event
     */
    fun trackUserEngagementCount(eventName: String) {
        throwIfNotInitialized()

        Amplitude.getInstance().a(h().D(eventName))
    }

    class NotInitializedException(message: String) : Exception(message)

    private fun throwIfNotInitialized() {
        if (!hasInitialized) {
            throw NotInitializedException("Amplitude has not yet been initialized!")
        }
    }
}
