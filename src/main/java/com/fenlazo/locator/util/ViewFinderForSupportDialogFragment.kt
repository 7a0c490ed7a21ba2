/*
 * Support-library variant that looks up a view by id in the fragment's dialog, which must exist.
 */
package com.fenlazo.locator.util

import android.support.v4.app.DialogFragment
import android.view.View

internal object ViewFinderForSupportDialogFragment : (DialogFragment, Int) -> View? {

    override operator fun invoke(fragment: DialogFragment, id: Int) = fragment.dialog.findViewById<View>(id)
}
