/*
 * Answers whether every requested permission is currently granted to the app's context, checking
 * each Permissions entry through ContextCompat and combining the results with a logical AND.
 */
package com.fenlazo.locator.presentation.addfamily

import android.content.Context
import android.content.pm.PackageManager
import android.support.v4.content.ContextCompat
import javax.inject.Inject

class PermissionStateProvider @Inject constructor(private val context: Context) {

    /**
     * Every permission is checked, with no early exit after a denial. Passing no permissions
     * throws, because reduce has no starting value for an empty list.
     */
    fun areAllGranted(vararg permissions: Permissions) =
            permissions
                .map { it.androidPermission }
                .map { ContextCompat.checkSelfPermission(context, it) }
                .map { it == PackageManager.PERMISSION_GRANTED }
                .reduce { grantedA, grantedB -> grantedA && grantedB }

}
