package com.fenlazo.locator.util

import com.fenlazo.locator.BuildConfig

/**
 * userType is the build's product flavor, "parent" or "child".
 */
object FlavorUtils {
    @JvmStatic
    val userType get() = BuildConfig.FLAVOR

    @JvmStatic
    val isParent
        get() = "parent" == userType

    @JvmStatic
    val isChild
        get() = "child" == userType
}
