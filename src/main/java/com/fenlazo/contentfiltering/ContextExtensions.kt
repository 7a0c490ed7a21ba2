/*
 * Component lookups that return null instead of throwing when the package manager cannot find the
 * component, so callers can chain safe calls.
 */
package com.fenlazo.contentfiltering

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

fun Context.findServiceInfo(componentName: ComponentName) = try {
    packageManager.getServiceInfo(componentName, 0)
} catch (e: PackageManager.NameNotFoundException) {
    null
}

fun Context.findReceiverInfo(componentName: ComponentName) = try {
    packageManager.getReceiverInfo(componentName, 0)
} catch (e: PackageManager.NameNotFoundException) {
    null
}
