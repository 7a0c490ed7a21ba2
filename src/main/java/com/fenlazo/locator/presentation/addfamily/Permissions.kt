/*
 * Pairs each permission the app asks about with the Android manifest permission string that is
 * checked at runtime.
 */
package com.fenlazo.locator.presentation.addfamily

import android.Manifest

enum class Permissions(val androidPermission: String) {
    READ_CONTACTS(Manifest.permission.READ_CONTACTS),
    FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION)
}
