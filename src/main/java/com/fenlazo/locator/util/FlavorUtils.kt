package com.fenlazo.locator.util

/**
 * userType is fixed to "parent", so isParent is true and isChild is false.
 */
object FlavorUtils {
    @JvmStatic
    val userType get() = "parent"

    @JvmStatic
    val isParent
        get() = "parent" == userType

    @JvmStatic
    val isChild
        get() = "child" == userType
}
