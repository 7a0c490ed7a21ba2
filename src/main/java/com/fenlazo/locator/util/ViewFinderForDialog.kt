/*
 * Looks up a view by id in the dialog's content; null when absent.
 */
package com.fenlazo.locator.util

import android.app.Dialog
import android.view.View

internal object ViewFinderForDialog : (Dialog, Int) -> View? {

    override operator fun invoke(dialog: Dialog, id: Int) = dialog.findViewById<View>(id)
}
