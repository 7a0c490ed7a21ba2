/*
 * Base for pairing screens that drive a floating setup tooltip run as a separate service. The
 * presenter decides through showTooltip whether the service is started or stopped, and
 * canDrawOverScreen reports whether drawing over other apps is allowed. Each attach stops the
 * service first, so a tooltip left over from an earlier visit does not stay on screen.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.pairphone

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.fenlazo.contentfiltering.app.screens.base.BaseController
import com.fenlazo.contentfiltering.app.screens.services.SetupToolTipService
import com.fenlazo.contentfiltering.app.utils.WindowUtils

abstract class AccessibilityTipControllerBase : BaseController<AccessibilityContract.View, AccessibilityContract.Presenter>, AccessibilityContract.View {

    constructor() : super()

    constructor(args: Bundle?) : super(args)

    override fun onAttach(view: View) {
        super.onAttach(view)
        stopTooltip()
    }

    protected fun startTooltip(){
        // Does nothing when the controller has no activity.
        activity?.run { startService(Intent(this, SetupToolTipService::class.java)) }
    }

    protected fun stopTooltip(){
        activity?.run { stopService(Intent(this, SetupToolTipService::class.java)) }
    }

    override fun canDrawOverScreen(): Boolean {
        // Reports false while no activity is attached.
        return activity?.run { WindowUtils.canDrawOverTop(this) } ?: false
    }

    override fun showTooltip(shouldShow: Boolean) {
        if (shouldShow) {
            startTooltip()
        } else {
            stopTooltip()
        }
    }
}
