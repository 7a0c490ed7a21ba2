/*
 * Hosts the places banner. createView builds a hidden AlertBannerView whose clicks go to the
 * presenter, and createPresenter obtains the presenter through a Dagger component built from the
 * ServicesComponent. The presenter calls back into hide, showTamperBanner, showRepairDialog and
 * sendText. The repair dialog's send button calls back into the presenter, which then calls
 * sendText with the user's number.
 */
package com.fenlazo.locator.presentation.maintabs.places.placesbanner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.c.a.a.d;
import com.fenlazo.cni.dependencyinjection.ActivityScope;
import com.fenlazo.cni.ui.CustomAlertDialog;
import com.fenlazo.cni.util.SMSUtil;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.presentation.ui.AlertBannerView;

import dagger.internal.Preconditions;

/**
 * Responsible for display of a banner component representing the location state of the
 * selected user.
 */
public class PlacesBannerView extends BaseViewController implements PlacesBannerContract.View {

    /**
     * Component interface; the generated DaggerPlacesBannerView_Injector is what createPresenter
     * uses to obtain the presenter.
     */
    @ActivityScope
    interface Injector {
        PlacesBannerPresenter presenter();
    }

    /**
     * Set only in createView. hide and showTamperBanner use it without a null check, so they need
     * createView to have run first.
     */
    private AlertBannerView alertBannerView;

    public PlacesBannerView() {
        super();
    }

    public PlacesBannerView(Bundle args) {
        super(args);
    }

    @Override
    public void setNewUserId(String userId) {
        // Ids passed before a presenter exists are dropped, not queued.
        if(presenter != null) {
            ((PlacesBannerContract.Presenter) presenter).setNewUserId(userId);
        }
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        alertBannerView = new AlertBannerView(container.getContext());
        // Starts hidden until the presenter decides to show the alert.
        alertBannerView.hide();
        alertBannerView.setOnClickListener((View v) -> onBannerClicked());

        return alertBannerView;
    }

    @Override
    public d createPresenter() {
        DaggerPlacesBannerView_Injector.Builder builder = DaggerPlacesBannerView_Injector.builder();
        // Preconditions.checkNotNull throws if ServicesComponent.get() returns null.
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        if (builder.servicesComponent == null) {
            throw new IllegalStateException(ServicesComponent.class.getCanonicalName() + " must be set");
        }
        return new DaggerPlacesBannerView_Injector(builder).presenter();
    }

    final void onBannerClicked() {
        ((PlacesBannerContract.Presenter) presenter).showRepairDialog();
    }

    /**
     * Hides the banner view
     */
    @Override
    public final void hide() {
        alertBannerView.hide();
    }

    /**
     * Shows the banner view to represent the tamper state visually.
     */
    @Override
    public final void showTamperBanner(User user) {
        alertBannerView.setTamperStyle();
        // The user's display name is filled into the locations_tamper_alert string.
        alertBannerView.setAlertBannerDescription(alertBannerView.getResources().getString(R.string.locations_tamper_alert, user.getDisplayName()));
        alertBannerView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a dialog presented to the user to allow taking action on tamper state. The
     * functionality at the moment is providing the right text and simple messaging.
     */
    @Override
    public final void showRepairDialog(User user) {
        // Only the positive button has a handler, which calls handleSendTextClick; the negative
        // close button is given null.
        new CustomAlertDialog.Builder(getActivity())
                .setBannerImage(R.drawable.img_share)
                .setTitle(getString(R.string.location_off_repair_dialog_title, user.getDisplayName()))
                .setMessageFormat(R.string.location_off_repair_dialog_body)
                .setPositiveButtonRes(R.string.tamper_repair_dialog_send_text, which -> handleSendTextClick())
                .setNegativeButton(R.string.close_button, null)
                .createAndShow();
    }

    final boolean handleSendTextClick() {
        ((PlacesBannerContract.Presenter) presenter).onSendTextClicked();
        return true;
    }

    @Override
    public final void sendText(String phoneNumber) {
        // The message body is always the fixed locations_tamper_alert_text string; only the phone
        // number varies.
        String tamperText = getString(R.string.locations_tamper_alert_text);
        SMSUtil.sendSms(getActivity(), phoneNumber, tamperText);
    }
}
