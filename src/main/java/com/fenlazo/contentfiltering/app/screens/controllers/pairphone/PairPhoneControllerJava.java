/*
 * Controller for the pair phone screen. Dagger injection runs in onViewBound, after
 * super.onViewBound, so analyticsEvent is set before onAttach logs the view. The button's click
 * handler requests fine location first and always goes on to the shared accessibility presenter.
 * The presenter receives this controller to reach its activity, and in turn calls
 * setTooltipEnabled to pick the button label.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.pairphone;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.fenlazo.contentfiltering.app.R;
import com.fenlazo.contentfiltering.app.analytics.ProvisioningEvents;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

/**
 * The pair phone screen the routing shows: its button asks for the location permission and then
 * starts pairing, whether or not the permission was granted.
 */
public class PairPhoneControllerJava extends AccessibilityTipControllerBase implements PairPhoneContract.View {

    /**
     * Request code that matches this screen's location permission result.
     */
    static final int REQUEST_LOCATION_PERMISSION = 82846;

    @BindView(R.id.pair_phone_button)
    Button pairPhoneButton;

    @BindString(R.string.locatedLiveNormalButtonText)
    String normalButtonText;

    @BindString(R.string.locatedLiveNoTooltipButtonText)
    String noTooltipButtonText;

    @Inject
    ProvisioningEvents analyticsEvent;

    @Inject
    public PairPhoneControllerJava() {
        super();
    }

    public PairPhoneControllerJava(Bundle args) {
        super(args);
    }

    @Override
    public AccessibilityContract.Presenter createPresenter() {
        return getComponent().accessibilityPresenter();
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.view_pair_phone, container, false);
    }

    @Override
    protected void onViewBound(View view) {
        super.onViewBound(view);
        // Until this line runs analyticsEvent is null, so onAttach must come after onViewBound.
        getComponent().inject(this);
    }

    @Override
    public void onAttach(View view) {
        super.onAttach(view);
        analyticsEvent.pairView();
    }

    @OnClick(R.id.pair_phone_button)
    void pairPhone() {
        // Without an activity there is nothing to request permissions from, so the click is
        // ignored.
        if (getActivity() == null) {
            return;
        }
        requestPermissions(REQUEST_LOCATION_PERMISSION, Manifest.permission.ACCESS_FINE_LOCATION)
                .h(results -> {
                    // A refused permission only shows a toast; pairing continues either way.
                    if (!results.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        Toast.makeText(getActivity(), "Location permission not granted :(", Toast.LENGTH_SHORT).show();
                    }
                    // The controller itself is passed so the presenter can read its activity,
                    // which may have become null by the time the result arrives.
                    getPresenter().pair(this);
                });
    }

    /**
     * The button's label tells whether a tip will guide the user.
     */
    @Override
    public void setTooltipEnabled(boolean tooltipEnabled) {
        pairPhoneButton.setText(tooltipEnabled ? normalButtonText : noTooltipButtonText);
    }
}
