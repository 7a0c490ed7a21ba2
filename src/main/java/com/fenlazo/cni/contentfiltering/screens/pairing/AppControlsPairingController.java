/*
 * Shows the phone-pairing screen, binding its header texts and two buttons and forwarding every
 * user action to the presenter. The presenter calls back through the View methods to fill in the
 * child's name, open dialogs or send the SMS invite. Each of these checks that an activity is
 * attached before touching the screen, except sendInvite. Dialogs opened here are closed in
 * onDetach, so none outlives the attached screen.
 */
package com.fenlazo.cni.contentfiltering.screens.pairing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.fenlazo.cni.base.BaseController;
import com.fenlazo.cni.contentfiltering.dialogs.NeedHelpDialog;
import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;
import com.fenlazo.cni.ui.CustomAlertDialog;
import com.fenlazo.cni.ui.CustomDialogInterface;
import com.fenlazo.cni.util.SMSUtil;
import com.fenlazo.locator.R;
import com.fenlazo.util.debug.Log;

import javax.inject.Inject;

public class AppControlsPairingController extends BaseController<AppControlsPairingContract.View,
        AppControlsPairingContract.Presenter> implements AppControlsPairingContract.View {

    /**
     * Closed in onDetach if it is showing.
     */
    private CustomAlertDialog alertDialog;

    /**
     * Holds the last help dialog shown so onDetach can dismiss it; each showNeedHelpDialog call
     * replaces it.
     */
    private NeedHelpDialog needHelpDialog;

    @BindView(R.id.cf_pair_fragment_container)
    protected RelativeLayout layoutContainer;

    @BindView(R.id.cf_header_hint)
    protected TextView headerText;

    @BindView(R.id.complete_pairing_hint)
    protected TextView headerBody;

    @BindView(R.id.resend_text_hint)
    protected TextView textHint;

    @BindColor(R.color.cf_snackbar)
    protected int snackBarColor;

    private ToolbarStateHandler toolbarStateHandler;

    /**
     * The injected path; it also receives the toolbar handler that onAttach uses.
     */
    @Inject
    public AppControlsPairingController(AppControlsPairingContract.Presenter presenter,
                                        final ToolbarStateHandler toolbarStateHandler) {
        super(presenter);
        this.toolbarStateHandler = toolbarStateHandler;
    }

    /**
     * Bundle-based constructor; this path does not set toolbarStateHandler.
     */
    public AppControlsPairingController(Bundle args) {
        super(args);
    }

    @Override
    public final View inflateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false so the inflated layout is returned unattached and the caller adds
        // it to the container itself.
        return inflater.inflate(R.layout.controller_cf_pair_phone, container, false);
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Reapplied on every attach, so returning to this screen restores back navigation and the
        // visible title bar.
        toolbarStateHandler.setDefaultBackNavigation();
        toolbarStateHandler.showTitleBar(true);
    }

    @Override
    protected void onDetach(View view) {
        // Dialogs are bound to the activity window, so they are closed here before the screen goes
        // away.
        super.onDetach(view);

        if (needHelpDialog != null) {
            needHelpDialog.dismiss();
        }

        if (null != alertDialog && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void setChildName(final String childName) {
        // With no attached activity there are no string resources to format, so the call does
        // nothing. Each string takes childName as its format argument.
        if (getActivity() != null) {
            headerText.setText(getActivity().getString(R.string.pair_phone_header, childName));
            headerBody.setText(getActivity().getString(R.string.cf_complete_pairing, childName));
            textHint.setText(getActivity().getString(R.string.cf_resend_text_hint, childName));
        }
    }

    @Override
    public final void showNeedHelpDialog(final String childName) {
        if (getActivity() != null) {
            needHelpDialog = new NeedHelpDialog(getActivity(), childName);
            needHelpDialog.show();
        }
    }

    @Override
    public final void showNotDonePairingDialog(final String childName) {
        if (getActivity() != null) {
            // setNotCancelable means the dialog closes only through the OK button, which then
            // tells the presenter the user confirmed.
            new CustomAlertDialog.Builder(getActivity())
                    .setTitleRes(R.string.cf_not_done_pairing_title)
                    .setMessage(getResources().getString(R.string.cf_not_done_pairing_body, childName))
                    .setNotCancelable()
                    .setPositiveButtonRes(R.string.literal_ok, new CustomDialogInterface.OnClickListener() {
                        @Override
                        public boolean onOptionSelected(int which) {
                            getPresenter().onNotDonePairingConfirmed();
                            return true;
                        }
                    })
                    .createAndShow();
        }
    }

    /**
     * Sends the pairing invite by SMS.
     */
    @Override
    public final void sendInvite(final String phoneNumber, final String accountId) {
        // Despite the contract's parameter name, the first argument is used here as the SMS
        // recipient number.
        Log.info("inviting: %s", phoneNumber);
        SMSUtil.sendSms(getActivity(), accountId, phoneNumber);
    }

    @OnClick(R.id.resend_sms_button)
    void resendSms() {
        getPresenter().onResendSmsRequested();
    }

    @OnClick(R.id.need_help_button)
    void onNeedHelpClicked() {
        getPresenter().onNeedHelpRequested();
    }

    @Override
    public boolean handleBack() {
        getPresenter().onBackPressed();
        return true;
    }
}
