/*
 * Checks that the host app declared what the content filtering components need, and throws
 * IllegalStateException for the first item that is missing. It resolves the accessibility service,
 * device admin receiver and VPN service from ComponentNameGenerator and reads their manifest
 * labels and description through the Context lookups. It also reads two values from
 * VpnConfigRepository. validate keeps no state, so it can be called repeatedly.
 */
package com.fenlazo.contentfiltering

import android.content.Context
import com.fenlazo.contentfiltering.accessibility.listeners.VpnConfigRepository
import com.fenlazo.contentfiltering.utils.ComponentNameGenerator
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConfigChecker @Inject constructor (
        private val context: Context,
        private val vpnConfigRepository: VpnConfigRepository,
        componentNameGenerator: ComponentNameGenerator) {

    private val accessibilityComponent = componentNameGenerator.accessibilityComponent
    private val deviceAdminComponent = componentNameGenerator.deviceAdminComponent
    private val vpnComponent = componentNameGenerator.vpnComponent

    fun validate() {

        // A component absent from the manifest, or one with no label resource, gives 0 here and so
        // an empty label. A label written as a literal string rather than a resource also has
        // labelRes 0 and fails the check.
        val accessibilityLabel = with(context.findServiceInfo(accessibilityComponent)?.labelRes
                ?: 0) {
            if (this > 0) context.getString(this) else ""
        }

        val deviceAdminLabel = with(context.findReceiverInfo(deviceAdminComponent)?.labelRes
                ?: 0) {
            if (this > 0) context.getString(this) else ""
        }

        // Looks the receiver up a second time. A description resource that resolves to an empty
        // string fails just as a missing one does.
        val deviceAdminDescription = with(context.findReceiverInfo(deviceAdminComponent)?.descriptionRes
                ?: 0) {
            if (this > 0) context.getString(this) else ""
        }

        val vpnLabel = with(context.findServiceInfo(vpnComponent)?.labelRes
                ?: 0) {
            if (this > 0) context.getString(this) else ""
        }

        val sessionName = vpnConfigRepository.sessionName
        val blockedDomainCname = vpnConfigRepository.blockedDomainCname

        // Checks run in a fixed order and stop at the first failure, so if both the VPN label and
        // the session name are missing, only the VPN label message is reported.
        if (accessibilityLabel.isEmpty()) {
            throw IllegalStateException("You must specify" +
                    " a label for the AccessibilityService. " +
                    "Check the Content Filtering library README for more details.")
        }

        if (deviceAdminLabel.isEmpty()) {
            throw IllegalStateException("You must specify" +
                    " a label for the DeviceAdminReceiver. " +
                    "Check the Content Filtering library README for more details.")
        }

        if (deviceAdminDescription.isEmpty()) {
            throw IllegalStateException("You must specify" +
                    " a description for the DeviceAdminReceiver. " +
                    "Check the Content Filtering library README for more details.")
        }

        if (vpnLabel.isEmpty()) {
            throw IllegalStateException("You must specify" +
                    " a label for the VpnService. " +
                    "Check the Content Filtering library README for more details.")
        }

        if (sessionName.isEmpty()) {
            throw IllegalStateException("You must specify" +
                    " a session name for the VpnService. " +
                    "Check the Content Filtering library README for more details.")
        }

        if (blockedDomainCname.isEmpty()) {
            throw IllegalStateException("You must specify" +
                    " a blocked domain CNAME for the VpnService. " +
                    "Check the Content Filtering library README for more details.")
        }
    }
}
