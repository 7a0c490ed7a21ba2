/*
 * Renders the unenroll screen, turns its taps into presenter calls and shows the dialogs the
 * presenter asks for. The remove button opens a prompt whose positive choice calls unenrollDevice.
 * The presenter then answers with either the confirmation dialog or the failure dialog, and
 * dismissing the confirmation goes back to onConfirmationDismissed. The remove prompt and the
 * confirmation are kept in fields so onDetach can dismiss them when the view leaves. Every attach
 * sets the toolbar title and back arrow through the injected ToolbarStateHandler.
 */
package com.fenlazo.cni.contentfiltering.screens.unenroll;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.fenlazo.cni.base.BaseController;
import com.fenlazo.cni.contentfiltering.dialogs.UnenrollConfirmationDialog;
import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;
import com.fenlazo.cni.ui.CustomAlertDialog;
import com.fenlazo.cni.ui.CustomDialogInterface;
import com.fenlazo.locator.R;
import com.fenlazo.ring.gateway.model.Platform;

import javax.inject.Inject;

/**
 * View
 *
 */
public class AppControlsUnenrollController extends BaseController<AppControlsUnenrollContract.View, AppControlsUnenrollContract.Presenter> implements AppControlsUnenrollContract.View {

    @BindView(R.id.unenroll_title)
    protected TextView titleTextView;
    @BindView(R.id.unenroll_body)
    protected TextView bodyTextView;
    /**
     * The view binding fills this from the cf_unenroll_body resource, and setChildNameText uses it
     * as a format pattern.
     */
    @BindString(R.string.cf_unenroll_body)
    protected String bodyText;

    private CustomAlertDialog alertDialog;
    private ToolbarStateHandler toolbarStateHandler;
    private UnenrollConfirmationDialog confirmationDialog;

    /**
     * Injected path: the presenter goes to BaseController, and toolbarStateHandler is kept for
     * onAttach.
     */
    @Inject
    public AppControlsUnenrollController(AppControlsUnenrollContract.Presenter presenter, ToolbarStateHandler toolbarStateHandler) {
        super(presenter);
        this.toolbarStateHandler = toolbarStateHandler;
    }

    /**
     * Hands args to BaseController only; toolbarStateHandler is not assigned on this path.
     */
    public AppControlsUnenrollController(Bundle args) {
        super(args);
    }

    @Override
    public final View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.cf_unenroll_view, container, false);
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        toolbarStateHandler.setTitleBarTitle(R.string.cf_settings_toolbar_title);
        toolbarStateHandler.setBackNavigation(ToolbarStateHandler.BackImageType.BACK_ARROW);
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        if (confirmationDialog != null) {
            confirmationDialog.dismiss();
        }
    }

    @Override
    public void setChildNameText(String childName) {
        // Needs the binding to have run, since both bodyTextView and bodyText come from it; the
        // child's name fills the format placeholder of the body resource.
        bodyTextView.setText(String.format(bodyText, childName));
    }

    @OnClick(R.id.unenroll_button)
    protected void onRemoveButtonClick() {
        getPresenter().onRemoveClicked();
    }

    @OnClick(R.id.unenroll_more_info)
    protected void onMoreInfoButtonClick() {
        getPresenter().onMoreInfoClicked();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final void showRemoveDialog(String childName) {
        // Each call builds a new prompt and replaces the stored reference, which is the one
        // onDetach dismisses; the message resource takes the child's name as its argument.
        alertDialog = new CustomAlertDialog.Builder(getActivity()).
                setTitleRes(R.string.cf_unenroll_dialog_title).
                setMessage(getResources().getString(R.string.cf_unenroll_dialog_body,
                        childName)).
                setPositiveButtonRes(R.string.literal_remove, new CustomDialogInterface.OnClickListener() {
                    @Override
                    public final boolean onOptionSelected(int which) {
                        // Confirming starts the unenroll request in the presenter, which answers
                        // later through showUnenrollConfirmation or showUnenrollFailed.
                        getPresenter().unenrollDevice();
                        return true;
                    }
                }).
                setNegativeButton(R.string.literal_cancel, new CustomDialogInterface.OnClickListener() {
                    @Override
                    public final boolean onOptionSelected(int which) {
                        // cancelling only closes the dialog
                        getPresenter();
                        return true;
                    }
                }).
                create();
        alertDialog.show();
    }

    @Override
    public final void showUnenrollConfirmation(String childName, Platform platform) {
        this.confirmationDialog = new UnenrollConfirmationDialog(
                getActivity(), childName, platform, new CustomDialogInterface.OnClickListener() {

            @Override
            public final boolean onOptionSelected(int which) {
                getPresenter().onConfirmationDismissed();
                return true;
            }
        });
        // The wrapper's inner alertDialog can be null, in which case nothing is shown, but the
        // wrapper is still kept for onDetach.
        if (confirmationDialog.alertDialog != null) {
            confirmationDialog.alertDialog.show();
        }
    }

    @Override
    public final void showUnenrollFailed(String childName, String emergencyCode, Platform platform) {
        Resources resources = getResources();
        String title;
        String detail;

        // platform must not be null, since switching on a null enum throws NullPointerException;
        // the presenter's getPlatform always yields a value. For IOS both title and body take the
        // child's name, while ANDROID and any other value fall through to the Android texts, whose
        // body also carries the emergency code.
        switch (platform) {
            case IOS:
                title = resources.getString(R.string.cf_unenroll_failed_dialog_title_ios, childName);
                detail = resources.getString(R.string.cf_unenroll_failed_dialog_body_ios, childName);
                break;
            case ANDROID:
            default:
                title = resources.getString(R.string.cf_unenroll_failed_dialog_title_android);
                detail = resources.getString(R.string.cf_unenroll_failed_dialog_body_android, childName, emergencyCode);
                break;
        }
        new CustomAlertDialog.Builder(getActivity()).
        setTitle(title).
        setMessage(detail).
        setPositiveButtonRes(R.string.ok, (CustomDialogInterface.OnClickListener) null).createAndShow();
    }
}
