/*
 * Looks up a view by id through the activity; null when absent.
 */
package com.fenlazo.locator.util

import android.app.Activity
import android.view.View

internal object ViewFinderForActivity : (Activity, Int) -> View? {

    override operator fun invoke(activity: Activity, id: Int) = activity.findViewById<View>(id)
}
