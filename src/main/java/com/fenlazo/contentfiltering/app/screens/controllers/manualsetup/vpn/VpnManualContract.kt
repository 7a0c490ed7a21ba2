/*
 * Pairs the presenter and view for manual VPN setup. The presenter takes the enable request and
 * the dialog result code, and the view shows the title, progress and dialogs.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.manualsetup.vpn

import android.support.annotation.StringRes

import com.c.a.a.d
import com.c.a.a.e

class VpnManualContract {
    interface Presenter : d<View> {
        fun enableVpn()

        fun onVpnDialogResult(resultCode: Int)
    }

    interface View : e {
        fun setTitle(@StringRes titleRes: Int)

        fun showProgress(isInProgress: Boolean)

        fun canShowVpnDialog(): Boolean

        fun showVpnDialog()

        fun showRestartDialog()
    }
}
