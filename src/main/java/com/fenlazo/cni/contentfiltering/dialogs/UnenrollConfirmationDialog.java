/*
 * Builds a confirmation dialog about unenrolling a child, with a title formatted with the child's
 * name and a body chosen by platform. All construction happens in the constructor. The OK button
 * reports to the caller's listener, and callers reach the built dialog through the public
 * alertDialog field to show it.
 */
package com.fenlazo.cni.contentfiltering.dialogs;

import android.app.Activity;
import android.content.Context;

import com.fenlazo.cni.ui.CustomAlertDialog;
import com.fenlazo.cni.ui.CustomDialogInterface;
import com.fenlazo.locator.R;
import com.fenlazo.ring.gateway.model.Platform;

/**
 * Creates the Unenroll Confirm Dialog
 */
public class UnenrollConfirmationDialog extends BaseDialog {


    private final String childName;

    private final Platform platform;

    private final CustomDialogInterface.OnClickListener clickListener;

    public CustomAlertDialog alertDialog;


    public UnenrollConfirmationDialog(Activity activity, String childName, Platform platform,
                                      CustomDialogInterface.OnClickListener clickListener) {
        this.childName = childName;
        this.platform = platform;
        this.clickListener = clickListener;

        // Runs last, after every field it reads has been assigned.
        buildDialog(activity);
    }


    @Override
    protected final void buildDialog(Context context) {
        String bodyTxt;
        // IOS gets its own body text, and every other Platform value falls to the Android text; a
        // null platform makes this switch throw NullPointerException.
        switch (platform) {
            case IOS:
                bodyTxt = context.getString(R.string.cf_unenroll_confirm_dialog_body_ios, childName);
                break;
            default:
                bodyTxt = context.getString(R.string.cf_unenroll_confirm_dialog_body_android, childName);
                break;
        }
           final CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(context)
                .setTitle(context.getString(R.string.cf_unenroll_confirm_dialog_title, childName))
                .setMessage(bodyTxt)
                .setPositiveButtonRes(R.string.ok, clickListener);
        alertDialog = builder.create();
    }


        /**
         * Dismiss the Dialog
         */
        public final void dismiss() {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
    }
