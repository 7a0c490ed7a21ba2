/*
 * Searches this view and its descendants for the id; null if absent.
 */
package com.fenlazo.locator.util

import android.view.View

internal object ViewFinderForView : (View, Int) -> View? {

    override operator fun invoke(view: View, id: Int) = view.findViewById<View>(id)
}
