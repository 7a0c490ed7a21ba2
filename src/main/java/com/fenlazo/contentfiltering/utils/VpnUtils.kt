/*
 * Decides whether the content-filtering VPN should run and acts on that decision. checkVpn reads
 * the library's setup and VPN-expectation state. If setup is missing, it clears the stored active
 * flag for a running service. If the VPN is expected and is already up, it sends a status-check
 * intent to CfVpnService. Otherwise, it sets the flag and opens the VPN prompt. isVpnConnected
 * supplies the network half of that check, and prepare wraps VpnService.prepare.
 */
package com.fenlazo.contentfiltering.utils

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.VpnService
import android.os.Build

import com.fenlazo.contentfiltering.ContentFiltering
import com.fenlazo.contentfiltering.accessibility.listeners.ContentFilteringHelperActivity
import com.fenlazo.contentfiltering.dagger.DaggerWrapper
import com.fenlazo.contentfiltering.vpn.CfVpnService

import io.reactivex.s

import java.util.concurrent.TimeUnit

class VpnUtils {

    companion object {
        private val TAG = VpnUtils::class.java.simpleName

        @JvmStatic
        fun checkVpn(context: Context) {
            // status messages are built but not logged
            if (!ContentFiltering.isSetup()) {
                // Only clears the flag when the service reports that it is running; nothing here
                // stops the service directly.
                if (CfVpnService.checkStatusIfRunning(context)) {
                    "$context stopping VpnService..."
                    DaggerWrapper.getLibraryComponent().libPreferences.vpnServiceActive.set(false)
                }
            } else if (ContentFiltering.isVpnExpectedToBeRunning()) {
                // The system must show a VPN network and the service must report that it is
                // running; if either is missing, control goes to the branch that marks the VPN
                // active and shows the prompt.
                if (VpnUtils.isVpnConnected(context) && CfVpnService.checkStatusIfRunning(context)) {
                    VpnUtils.startStatusCheck(context)
                    s
                            .c(8, TimeUnit.SECONDS)
                            .h { VpnUtils.startStatusCheck(context) }
                } else {
                    "$context starting VpnService..."
                    DaggerWrapper.getLibraryComponent().libPreferences.vpnServiceActive.set(true)
                    ContentFilteringHelperActivity.startVpnPrompt(context)
                }
            } else {
                "isSetup(): ${ContentFiltering.isSetup()}"
                "isVpnEnabled(): ${ContentFiltering.isVpnEnabled()}"
                "isVpnExpectedToBeRunning(): ${ContentFiltering.isVpnExpectedToBeRunning()}"
            }
        }

        // VpnService.prepare may throw a NullPointerException; it is only swallowed up to API 22
        @JvmStatic
        fun prepare(context: Context): Intent? {
            // Null comes back when VpnService.prepare finds the app already prepared, or when the
            // old-API exception path has reset the library.
            var prepareIntent: Intent? = null

            try {
                ContentFiltering.tearDown()
                prepareIntent = VpnService.prepare(context)

            } catch (e: NullPointerException) {
                if (Build.VERSION.SDK_INT > 22) {
                    throw e
                }
                else {
                    ContentFiltering.tearDown()
                    ContentFiltering.onReset()

                    prepareIntent = null
                }
            }

            return prepareIntent
        }

        private fun startStatusCheck(context: Context) {
            val intent = Intent(context, CfVpnService::class.java)
            // The intent carries only this custom action and no extras.
            intent.action = "com.fenlazo.contentfiltering.action.CHECK_STATUS"
            context.startService(intent)
        }

        fun isVpnConnected(context: Context): Boolean {

            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // true if any VPN network is connected or connecting
           return connectivityManager.allNetworks.filter {
                // getNetworkCapabilities can return null for a network that has gone away, so
                // those networks are dropped before the transport check.
                val nwCapabilities = connectivityManager.getNetworkCapabilities(it)
                nwCapabilities != null && nwCapabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_VPN)
            }.map {
                // Uses the older NetworkInfo for the connected-or-connecting state; if no VPN
                // network is found, the result is false.
                connectivityManager.getNetworkInfo(it)
            }.any { it!!.isConnectedOrConnecting }
        }
    }


}
