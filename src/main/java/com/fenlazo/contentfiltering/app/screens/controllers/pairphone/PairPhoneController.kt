/*
 * Pairing screen that asks for fine location permission and then hands pairing to the
 * accessibility presenter. The presenter calls setTooltipEnabled to choose between two button
 * labels. Attaching the view records a pair-view analytics event after the base class has stopped
 * any running tooltip.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.pairphone

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import butterknife.BindString
import butterknife.BindView
import butterknife.OnClick

import com.fenlazo.contentfiltering.app.R
import com.fenlazo.contentfiltering.app.analytics.ProvisioningEvents

import javax.inject.Inject

class PairPhoneController : AccessibilityTipControllerBase, PairPhoneContract.View {

    @Inject
    constructor() : super()

    constructor(args: Bundle) : super(args)

    @BindView(R.id.pair_phone_button)
    lateinit var pairPhoneButton: Button

    @BindString(R.string.locatedLiveNormalButtonText)
    lateinit var normalButtonText: String

    @BindString(R.string.locatedLiveNoTooltipButtonText)
    lateinit var noTooltipButtonText: String

    @Inject
    lateinit var analyticsEvent: ProvisioningEvents

    /**
     * Request code passed with the location permission request.
     */
    val REQUEST_LOCATION_PERMISSION = 82846

    override fun createPresenter() = component.accessibilityPresenter()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.view_pair_phone, container, false)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        analyticsEvent.pairView()
    }

    @OnClick(R.id.pair_phone_button)
    fun pairPhone() {
        // Without an attached activity the tap does nothing.
        activity?.run {
            requestPermissions(REQUEST_LOCATION_PERMISSION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .h {
                        // A denied permission only shows a toast; pairing still goes ahead.
                        if (!it.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            Toast.makeText(activity, "Location permission not granted :(", Toast.LENGTH_SHORT).show()
                        }

                        // The controller is passed so the presenter can call back into this view.
                        presenter.pair(this@PairPhoneController)
                    }
        }
    }

    override fun setTooltipEnabled(tooltipEnabled: Boolean) {
        // The tooltip state only changes the button label.
        val text = if (tooltipEnabled) {
            normalButtonText
        } else {
            noTooltipButtonText
        }
        pairPhoneButton.setText(text)
    }
}
