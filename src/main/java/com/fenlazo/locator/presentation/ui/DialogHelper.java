/*
 * Builds and shows a simple AlertDialog from values set beforehand: title and message, set either
 * as resource ids through the chained setters or by writing the public fields, plus button titles
 * and listeners. show() fills in defaults, logs, creates and shows the dialog, and keeps it so
 * dismiss() can close it. One helper is tied to one Activity, which supplies the strings and hosts
 * the dialog.
 */
package com.fenlazo.locator.presentation.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.fenlazo.locator.R;
import com.fenlazo.util.debug.Log;

public class DialogHelper {

    private final Activity activity;

    public DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    public String title;
    public String message;
    public Throwable throwable;

    private Dialog dialog;
    private String negativeButtonTitle;
    private String positiveButtonTitle;

    /**
     * Ids of 0 or less are logged and replaced by the default error title.
     */
    public final DialogHelper setTitleResId(@StringRes int titleId) {
        if (titleId <= 0)  {
            Log.error("invalid title id! using default error_title");
            titleId = R.string.error_title;
        }
        title = activity.getString(titleId);
        return this;
    }

    /**
     * Uses the same fallback as the title; show() relies on it by passing 0 when the message is
     * empty.
     */
    public final DialogHelper setMessageResId(@StringRes int messageId) {
        if (messageId <= 0) {
            Log.error("invalid message id! using default error_fatal_message");
            messageId = R.string.error_fatal_message;
        }
        message = activity.getString(messageId);
        return this;
    }

    /**
     * The negative button appears in show() only after this has set a title.
     */
    public final DialogHelper setNegativeButtonResId(@StringRes int messageId) {
        if (messageId <= 0) {
            Log.error("invalid message id!");
        }
        negativeButtonTitle = activity.getString(messageId);
        return this;
    }

    public final DialogHelper setPositiveButtonResId(@StringRes int messageId) {
        if (messageId <= 0) {
            Log.error("invalid message id!");
        }
        positiveButtonTitle = activity.getString(messageId);
        return this;
    }

    /**
     * Falls back to the ok string and caches it, so the positive button always has a title.
     */
    public String getPositiveButtonTitle() {
        if (positiveButtonTitle == null) {
            positiveButtonTitle = activity.getString(R.string.ok);
        }
        return positiveButtonTitle;
    }

    public DialogHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Example: with message null, throwable null and no negative title, the dialog shows the
     * default error message, the current title (none if null) and a single ok button wired to
     * positiveListener.
     */
    public final void show() {

        if (TextUtils.isEmpty(message)) {
            setMessageResId(0);
        }

        // A throwable is only logged together with the message; it does not change the dialog.
        if (throwable != null) {
            Log.error(String.format("showError '%s' due to %s", message, throwable.getMessage()));
        } else {
            String.format("DialogHelper.show '%s': '%s'", title, message);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getPositiveButtonTitle(), positiveListener);
        if (negativeButtonTitle != null) {
            builder.setNegativeButton(negativeButtonTitle, negativeListener);
        }
        dialog = builder.show();
    }

    /**
     * Closes only a dialog that is still showing; a call before show() or a repeated call does
     * nothing.
     */
    public final void dismiss() {
        if ((dialog != null) && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
