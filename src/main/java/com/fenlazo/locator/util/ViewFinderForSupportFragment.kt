/*
 * Support-library variant that searches the fragment's root view; the !! throws when view is null.
 */
package com.fenlazo.locator.util

import android.support.v4.app.Fragment
import android.view.View

internal object ViewFinderForSupportFragment : (Fragment, Int) -> View? {

    override operator fun invoke(fragment: Fragment, id: Int) = fragment.view!!.findViewById<View>(id)
}
