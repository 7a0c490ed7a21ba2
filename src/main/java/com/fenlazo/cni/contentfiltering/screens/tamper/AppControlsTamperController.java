/*
 * Shows the tamper screen for a named child. The presenter calls showTamperState to fill the
 * header and body for one tamper kind, showRepairDialog to ask for confirmation, and inviteViaSms
 * to pass a message to the SMS helper. Taps on the pair and more-info buttons, and the dialog's
 * positive button, go back to the presenter. The two text fields are filled by the view binding
 * after inflation, so showTamperState needs a bound view.
 */
package com.fenlazo.cni.contentfiltering.screens.tamper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlazo.cni.base.BaseController;
import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;
import com.fenlazo.cni.ui.CustomAlertDialog;
import com.fenlazo.cni.ui.CustomDialogInterface;
import com.fenlazo.cni.util.SMSUtil;
import com.fenlazo.locator.R;
import com.fenlazo.util.debug.Log;

import javax.inject.Inject;

public class AppControlsTamperController extends BaseController<AppControlsTamperContract.View,
        AppControlsTamperContract.Presenter>
        implements AppControlsTamperContract.View {

    /**
     * Assigned by the view binding after inflation and set back to null on unbind.
     */
    @BindView(R.id.tamper_header_text)
    protected TextView headerText;
    @BindView(R.id.tamper_body_text)
    protected TextView bodyText;

    /**
     * Assigned only by the injected constructor; onAttach uses it.
     */
    private ToolbarStateHandler toolbarStateHandler;

    public AppControlsTamperController() {
    }

    @Inject
    public AppControlsTamperController(AppControlsTamperContract.Presenter presenter, ToolbarStateHandler toolbarStateHandler) {
        super(presenter);
        this.toolbarStateHandler = toolbarStateHandler;
    }


    /**
     * Shared by every repair dialog this controller opens; confirming forwards to the presenter,
     * and the lambda then returns true.
     */
    private final CustomDialogInterface.OnClickListener positiveClickListener = which -> {
        getPresenter().onRepairConfirmed();
        return true;
    };

    @Override
    public final View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.controller_cf_tamper, container, false);
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Only back navigation is reset here; the title bar's visibility and title are left as the
        // previous screen set them.
        toolbarStateHandler.setDefaultBackNavigation();
    }

    @Override
    public final void showTamperState(AppControlsTamperContract.TamperType tamperType, String childName) {
        String header = null;
        String body = null;
        // With no activity, nothing is formatted and both text views keep their current text.
        Context context = getActivity();
        if (context != null) {
            // REMOVAL and DISABLED format childName into the body only, while TIMED_OUT formats it
            // into both title and body. A null tamperType makes this switch throw
            // NullPointerException.
            switch (tamperType) {
                case REMOVAL:
                    header = context.getString(R.string.cf_tamper_removed_title);
                    body = context.getString(R.string.cf_tamper_removed_message, childName);
                    break;
                case TIMED_OUT:
                    header = context.getString(R.string.cf_tamper_interrupted_title, childName);
                    body = context.getString(R.string.cf_tamper_interrupted_message, childName);
                    break;
                case DISABLED:
                    header = context.getString(R.string.cf_tamper_disabled_title);
                    body = context.getString(R.string.cf_tamper_disabled_message, childName);
                    break;
            }
            // Only REMOVAL, TIMED_OUT and DISABLED exist, so the switch always assigns both
            // strings before they are set here.
            headerText.setText(header);
            bodyText.setText(body);

        }
    }

    @OnClick(R.id.pair_phone_button)
    protected void onPairButtonClicked() {
        getPresenter().onPairButtonClicked();
    }

    @OnClick(R.id.more_info_button)
    protected void onMoreInfoClicked() {
        getPresenter().onMoreInfoClicked();
    }

    @Override
    public final void showRepairDialog(String childName) {
        // childName fills the placeholder in both the title and the message.
        String title = getActivity().getString(R.string.cf_tamper_repair_title, childName);
        String message = getActivity().getString(R.string.cf_tamper_repair_message, childName);

        // The negative button gets no listener, so only the positive button reaches the presenter,
        // through positiveClickListener.
        new CustomAlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(R.string.cf_tamper_negative_button, null)
                .setPositiveButtonRes(R.string.cf_tamper_positive_button, positiveClickListener)
                .create()
                .show();
    }

    @Override
    public final void inviteViaSms(String phoneNumber, String body) {
        // Only the phone number is logged; the body goes to SMSUtil unchanged, together with the
        // current activity.
        Log.d("inviting: %s", phoneNumber);
        SMSUtil.sendSms(getActivity(), phoneNumber, body);
    }
}
