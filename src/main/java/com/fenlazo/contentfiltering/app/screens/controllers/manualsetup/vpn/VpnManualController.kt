/*
 * Implements the manual VPN setup view. It binds the title, button and loading animation, and
 * forwards button clicks and VPN dialog results to the presenter from
 * component.vpnManualPresenter(). The presenter calls back to show progress, to check whether a
 * VPN prepare step is required, to launch the helper activity, or to show a restart dialog. Each
 * attach starts the VPN service, and detach dismisses the restart dialog.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.manualsetup.vpn

import android.content.Intent
import android.os.Bundle
import android.support.annotation.StringRes
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.fenlazo.contentfiltering.app.R
import com.fenlazo.contentfiltering.app.screens.base.BaseController
import com.fenlazo.contentfiltering.modules.AutomaticSetupModule

import javax.inject.Inject

class VpnManualController : BaseController<VpnManualContract.View, VpnManualContract.Presenter>, VpnManualContract.View {
    private var restartDeviceDialog: RestartDeviceDialog? = null

    lateinit var button: Button

    lateinit var title: TextView

    lateinit var buttonText: String

    lateinit var loadingAnimation: View

    /**
     * Matched in onActivityResult, so only results from the VPN dialog launch reach the presenter.
     */
    private val requestCode = 203

    constructor(args: Bundle) : super(args)

    @Inject
    constructor() : super()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.view_manual_vpn, container, false)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)

        title = view.findViewById<TextView>(R.id.manual_vpn_title)!!
        button = view.findViewById<Button>(R.id.setup_manual_vpn_button)!!
        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onSetupButtonClicked()

            }
        })
        loadingAnimation = view.findViewById<View>(R.id.loading_animation)!!

        // Cached so that showProgress can restore the label after blanking it.
        buttonText = getString(R.string.setup_manual_vpn_button_hint)

        component.inject(this)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        activity?.let {
            // This runs on every attach, not just the first, whenever an activity is present.
            AutomaticSetupModule.startVpnService(it)

        }
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        restartDeviceDialog?.dismiss()
    }

    override fun createPresenter(): VpnManualContract.Presenter {
        return component.vpnManualPresenter()
    }

    override fun setTitle(@StringRes titleRes: Int) {
        title.setText(titleRes)
    }

    override fun showProgress(isInProgress: Boolean) {
        // For example, true disables the button, blanks its text and shows the animation; false
        // re-enables it, restores buttonText and hides the animation.
        button.isEnabled = !isInProgress

        val buttonText = if (isInProgress) "" else buttonText
        button.text = buttonText

        loadingAnimation.visibility = if (isInProgress) View.VISIBLE else View.GONE
    }

    override fun canShowVpnDialog(): Boolean {
        // Reports false when no activity is attached.
        return activity?.let {
            AutomaticSetupModule.isVpnPrepareRequired(it)
        } ?: false
    }

    override fun showVpnDialog() {
        activity?.let {
            val vpnDialogIntent = AutomaticSetupModule.getHelperActivityIntent(it)
            startActivityForResult(vpnDialogIntent, requestCode)
        }

    }

    override fun showRestartDialog() {
        activity?.let {
            // Each call replaces the stored dialog, so onDetach dismisses only the most recent
            // one.
            restartDeviceDialog = RestartDeviceDialog(it)
            restartDeviceDialog?.show()

        }
    }

    fun onSetupButtonClicked() {
        presenter.enableVpn()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results with other request codes go only to super.
        if (requestCode == this.requestCode) {
            presenter.onVpnDialogResult(resultCode)
        }
    }
}
