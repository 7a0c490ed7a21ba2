/*
 * Lists the photo picker options, each tied to a string resource, so a value can be shown as its
 * label wherever toString is used.
 */
package com.fenlazo.locator.presentation.photopicker

import android.support.annotation.StringRes

import com.fenlazo.locator.R
import com.fenlazo.locator.app.RingApplication

enum class PhotoOptions constructor(@param:StringRes val stringRes: Int) {

    CHOOSE(R.string.profile_photo_from_album),
    REMOVE(R.string.profile_photo_remove);

    override fun toString(): String {
        // The text is looked up through the application context on each call.
        return RingApplication.getAppContext().getString(stringRes)
    }
}
