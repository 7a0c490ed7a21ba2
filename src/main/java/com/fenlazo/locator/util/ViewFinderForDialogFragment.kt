/*
 * Looks up a view by id in the platform fragment's dialog, which must exist.
 */
package com.fenlazo.locator.util

import android.app.DialogFragment
import android.view.View

internal object ViewFinderForDialogFragment : (DialogFragment, Int) -> View? {

    override operator fun invoke(fragment: DialogFragment, id: Int) = fragment.dialog.findViewById<View>(id)
}
