/*
 * Immutable value with value equality, holding user and image identifiers, size and border flag.
 */
package com.fenlazo.locator.presentation.ui

data class ProfileImageRequest constructor (
        val userId: String,
        val userName: String?,
        val cloudinaryId: String?,
        val size: Int,
        val addPinBorder: Boolean
)
