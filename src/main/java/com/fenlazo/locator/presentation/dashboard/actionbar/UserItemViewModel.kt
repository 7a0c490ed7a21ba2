/*
 * Holds one user entry for display, with an optional profile bitmap and selected and paused flags.
 * Entries sort alphabetically by the user's display name.
 */
package com.fenlazo.locator.presentation.dashboard.actionbar

import android.graphics.Bitmap
import com.fenlazo.locator.data.entity.User

open class UserItemViewModel @JvmOverloads constructor(val user: User,
                             var profileImage: Bitmap? = null,
                             var selected: Boolean = false,
                             var isPaused: Boolean = false) : Comparable<UserItemViewModel> {
    /**
     * Case is ignored, so "alice" sorts before "Bob".
     */
    override fun compareTo(other: UserItemViewModel): Int {
        return user.displayName.compareTo(other.user.displayName, true)
    }
}
