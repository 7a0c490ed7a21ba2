/*
 * Shows one alert banner on the dashboard and forwards its actions to a DashboardBannerPresenter.
 * createView builds the banner hidden and routes clicks to the presenter's onRepairRequested; the
 * presenter calls back hide, showPausedBanner, showTamperBanner, showRepairDialog or sendSms. The
 * repair dialog's send button leads to onSendTextClicked, which fetches pairing info and returns
 * here through sendSms.
 */
package com.fenlazo.locator.presentation.dashboard.dashboardbanner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.c.a.a.d;
import com.fenlazo.cni.ui.CustomAlertDialog;
import com.fenlazo.cni.util.SMSUtil;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.presentation.ui.AlertBannerView;

import dagger.internal.Preconditions;

public class DashboardBannerView extends BaseViewController implements DashboardBannerContract.View {

    /**
     * Injector for the presenter.
     */
    @ActivityScope
    interface Injector {

        DashboardBannerPresenter getPresenter();
    }

    private AlertBannerView alertBanner;

    public DashboardBannerView() {
        super();
    }

    public DashboardBannerView(Bundle bundle) {
        super(bundle);
    }

    protected AlertBannerView getBanner() {
        return alertBanner;
    }

    /**
     * Create the view.
     * @return the hidden banner view
     */
    @Override
    public final View createView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // Built from the parent's context and hidden at first, so nothing shows until the
        // presenter reports a state; each show method later sets it VISIBLE.
        alertBanner = new AlertBannerView(viewGroup.getContext());
        alertBanner.hide();
        alertBanner.setOnClickListener(view -> onBannerClicked());

        return alertBanner;
    }

    final void onBannerClicked() {
        ((DashboardBannerContract.Presenter) presenter).onRepairRequested();
    }

    @Override
    public void setNewUserId(String id) {
        // An id passed before the presenter exists is ignored, not stored, so the presenter keeps
        // a null userId until setNewUserId is called again.
        if (presenter != null) {
            ((DashboardBannerContract.Presenter) presenter).setNewUserId(id);
        }
    }

    @Override
    public final void hide() {
        // hide and both show methods use alertBanner without a null check, so they assume
        // createView has run.
        alertBanner.hide();
    }

    @Override
    public final void showPausedBanner(User user) {
        // Style is set before text and visibility, and the display name fills the string's format
        // argument; showTamperBanner follows the same order.
        alertBanner.setPausedStyle();
        alertBanner.setAlertBannerDescription(alertBanner.getResources()
                .getString(R.string.user_internet_is_paused, user.getDisplayName()));
        alertBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTamperBanner(User user) {
        alertBanner.setTamperStyle();
        alertBanner.setAlertBannerDescription(alertBanner.getResources()
                .getString(R.string.dashboard_tamper_alert, user.getDisplayName()));
        alertBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showRepairDialog(User user) {
        new CustomAlertDialog.Builder(getActivity())
                .setBannerImage(com.fenlazo.locator.R.drawable.img_share)
                .setTitle(getString(R.string.cf_send_sms_dialog_title, user.getDisplayName()))
                .setMessageFormat(R.string.tamper_repair_dialog_body)
                .setPositiveButtonRes(R.string.tamper_repair_dialog_send_text,
                        which -> onSendTextSelected())
                .setNegativeButton(R.string.close_button, null)
                .createAndShow();
    }

    @Override
    public d createPresenter() {
        DaggerDashboardBannerView_Injector.Builder builder = DaggerDashboardBannerView_Injector.newBuilder();
        // A missing ServicesComponent fails here with a NullPointerException from checkNotNull.
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        if (builder.servicesComponent == null) {
            throw new IllegalStateException(ServicesComponent.class.getCanonicalName() + " must be set");
        }
        return new DaggerDashboardBannerView_Injector(builder).getPresenter();
    }

    final boolean onSendTextSelected() {
        ((DashboardBannerContract.Presenter) presenter).onSendTextClicked();
        return true;
    }

    @Override
    public final void sendSms(String emailSubject, String text) {
        // SMSUtil takes the text before the subject, the reverse of this method's parameters.
        SMSUtil.sendSms(getActivity(), text, emailSubject);
    }
}
