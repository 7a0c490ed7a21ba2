/*
 * Shared screen controller for pairing a child's phone: it inflates one pairing layout, forwards
 * the pair and reset taps to the presenter, and shows the dialogs the presenter asks for through
 * the view contract. Subclasses supply the header and body text in showPairInstructions. The field
 * alertDialog holds the latest alert, and each show method dismisses the current one before
 * building its replacement. Attaching shows the title bar through the toolbar handler, and
 * detaching dismisses both the alert and the progress dialog.
 */
package com.fenlazo.cni.contentfiltering.screens.pair;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.fenlazo.cni.base.BaseController;
import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;
import com.fenlazo.cni.ui.CustomAlertDialog;
import com.fenlazo.cni.util.SMSUtil;
import com.fenlazo.locator.R;
import com.fenlazo.locator.presentation.ui.FullscreenProgressDialog;
import com.fenlazo.util.debug.Log;

public abstract class AppControlsPairBaseController extends
        BaseController<AppControlsPairContract.View, AppControlsPairContract.Presenter>
        implements AppControlsPairContract.View {
    /**
     * These views and strings are filled in when the view is bound, and are usable only between
     * binding and unbinding.
     */
    @BindView(R.id.initial_pair_header)
    protected TextView pairHeader;
    @BindView(R.id.reset_filters_button)
    protected Button resetFilters;
    @BindView(R.id.initial_pair_content)
    protected TextView pairContent;
    @BindView(R.id.button_spacer)
    protected View buttonSpacer;
    @BindView(R.id.pair_phone_button)
    protected Button pairPhone;
    @BindString(R.string.initial_pair_phone)
    protected String pairPhoneHint;
    @BindString(R.string.cf_pair_kid_phone)
    protected String pairKidPhone;
    /**
     * Built lazily by showProgress and reset to null by dismissProgressDialog, so null means no
     * progress dialog is held.
     */
    protected FullscreenProgressDialog progressDialog;
    /**
     * The most recent alert dialog built by one of the show methods.
     */
    protected Dialog alertDialog;
    /**
     * Set only by the two-argument constructor; onAttach uses it to show the title bar.
     */
    protected ToolbarStateHandler toolbarStateHandler;

    /**
     * Leaves the toolbar handler unset.
     */
    public AppControlsPairBaseController() {
    }

    public AppControlsPairBaseController(AppControlsPairContract.Presenter presenter, ToolbarStateHandler handler) {
        super(presenter);
        toolbarStateHandler = handler;
    }

    @Override
    public final View inflateView(LayoutInflater inflater, ViewGroup container) {
        // Final so every subclass uses the same layout. With attachToRoot false, adding the view
        // to the container is left to the caller.
        return inflater.inflate(R.layout.cf_phone_pair_base, container, false);
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        toolbarStateHandler.showTitleBar(true);
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        // Dismissing both dialogs here keeps them from staying up after the view leaves the
        // screen.
        dismissAlertDialog();
        dismissProgressDialog();
    }

    /**
     * Taps only notify the presenter, which decides what dialog or action follows.
     */
    @OnClick(R.id.pair_phone_button)
    void pairPhone() {
        getPresenter().onPairPhoneClicked();
    }

    /**
     * Optional means binding does not fail on this method if the reset button is absent.
     */
    @Optional
    @OnClick(R.id.reset_filters_button)
    void resetFilters() {
        getPresenter().onResetFiltersClicked();
    }

    /**
     * Builds a two-button dialog whose title and message both embed the child's name. Each button
     * callback switches on the code it receives: BUTTON_POSITIVE goes to onSendSmsPositive,
     * BUTTON_NEGATIVE goes to onSendSmsNegative, and any other code does nothing.
     */
    @Override
    public final void showSendSmsDialog(String kidName) {
        // Dismisses any dialog still showing so two alerts do not stack.
        dismissAlertDialog();

        String header = getActivity().getString(R.string.cf_send_sms_dialog_title, kidName);
        String content = getActivity().getString(R.string.cf_send_sms_dialog_content, kidName);

        alertDialog = new CustomAlertDialog.Builder(getActivity())
                .setTitle(header).setMessage(content)
                .withDefaultStyle()
                .setPositiveButtonRes(R.string.cf_send_sms_dialog_positive_button,
                        choice -> {
                            switch (choice) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    getPresenter().onSendSmsPositive();
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:
                                    getPresenter().onSendSmsNegative();
                                    break;
                                default:
                                    break;
                            }
                            return true;
                        })
                .setNegativeButton(R.string.cf_send_sms_dialog_negative_button,
                        choice -> {
                            switch (choice) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    getPresenter().onSendSmsPositive();
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:
                                    getPresenter().onSendSmsNegative();
                                    break;
                                default:
                                    break;
                            }
                            return true;
                        })
                .create();
        alertDialog.show();
    }

    @Override
    public final void showProgress(boolean sending) {
        if (progressDialog == null) {
            // The sending flag is read only on the call that creates the dialog; later calls
            // change nothing until dismissProgressDialog clears the field.
            progressDialog = new FullscreenProgressDialog(getActivity(),
                    R.color.background_dim,
                    false,
                    sending ? getActivity().getString(R.string.sending_text) : "",
                    (dialog -> onProgressCancelled()));
        }
    }

    @Override
    public final void sendSms(String content, String phone) {
        // Logs the number and text at debug level, then passes both to SMSUtil along with the
        // activity.
        Log.d("sending %s: %s", phone, content);
        SMSUtil.sendSms(getActivity(), phone, content);
    }

    @Override
    public final void showProfileSaved(String childName) {
        dismissAlertDialog();

        // The child's name is formatted into the saved-profile message, and the single OK button
        // reports to onProfileSavedOk.
        String content = getActivity().getString(R.string.cf_pair_profile_saved, childName);

        alertDialog = new CustomAlertDialog.Builder(getActivity())
                .setMessage(content)
                .withDefaultStyle()
                .setPositiveButtonRes(R.string.literal_ok, choice -> {
                    getPresenter().onProfileSavedOk();
                    return true;
                })
                .create();

        alertDialog.show();
    }

    @Override
    public final void showReminderDialog(String kidName) {
        // Replaces any current alert before asking whether to set a reminder.
        dismissAlertDialog();

        String dialogContent = getActivity().getString(R.string.cf_pair_reminder_header, kidName);

        alertDialog = new CustomAlertDialog.Builder(getActivity())
                .setTitle(dialogContent)
                .withDefaultStyle()
                .setPositiveButtonRes(R.string.cf_register_later_remind_me, which -> {
                    // Both buttons report through onReminderChoice, passing true only when the
                    // received code equals BUTTON_POSITIVE.
                    getPresenter().onReminderChoice(which == DialogInterface.BUTTON_POSITIVE);
                    return true;
                })
                .setNegativeButton(R.string.cf_no_thanks, which -> {
                    getPresenter().onReminderChoice(which == DialogInterface.BUTTON_POSITIVE);
                    return true;
                })
                .create();
        alertDialog.show();
    }

    @Override
    public final void showReminderSet() {
        dismissAlertDialog();
        alertDialog = new CustomAlertDialog.Builder(getActivity())
                .setTitleRes(R.string.cf_reminder_set)
                .setBannerImage(R.drawable.img_checkmark)
                .withDefaultStyle()
                .create();
        alertDialog.show();
    }

    @Override
    public final void hideAlertDialog() {
        dismissAlertDialog();
    }

    @Override
    public final void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Nulling the field lets the next showProgress build a new dialog.
            progressDialog = null;
        }
    }

    private void dismissAlertDialog() {
        // The isShowing check skips a dialog that is already closed. The reference itself is kept.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * Called when the progress dialog is cancelled.
     */
    final void onProgressCancelled() {
        // Clears the held progress dialog the same way an explicit dismiss does.
        dismissProgressDialog();
    }

}
