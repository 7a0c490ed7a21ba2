/*
 * Searches the fragment's root view by id; the !! throws when view is null.
 */
package com.fenlazo.locator.util

import android.app.Fragment
import android.view.View

internal object ViewFinderForFragment : (Fragment, Int) -> View? {

    override operator fun invoke(fragment: Fragment, id: Int) = fragment.view!!.findViewById<View>(id)
}
