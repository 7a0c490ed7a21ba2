/*
 * AlertDialog builder that can recolor the dialog's buttons: colors are chosen before show(), and
 * show() applies them to the created dialog's positive, negative and neutral buttons, then logs
 * the dialog through CrashlyticsUtil. A color field left at 0 means no override, so that button
 * keeps its themed color.
 */
package com.fenlazo.locator.presentation.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import com.fenlazo.locator.R;
import com.fenlazo.locator.util.analytics.CrashlyticsUtil;

public class ColorButtonsDialogBuilder extends AlertDialog.Builder {

    private int positiveTextColor = 0;
    private int negativeTextColor = 0;
    private int neutralTextColor = 0;


    public ColorButtonsDialogBuilder(Activity activity) {
        super(activity);
    }

    /**
     * Resolves the color resource at build time; chain it before show().
     */
    public final ColorButtonsDialogBuilder withPositiveTextColor() {
        positiveTextColor = ContextCompat.getColor(getContext(), R.color.delete_button_color);
        return this;
    }

    @Override
    public final AlertDialog show() {
        // The buttons exist only once the dialog has been shown, so the colors are applied
        // afterwards.
        final AlertDialog dialog = super.show();
        setButtonColor(dialog, DialogInterface.BUTTON_POSITIVE, positiveTextColor);
        setButtonColor(dialog, DialogInterface.BUTTON_NEGATIVE, negativeTextColor);
        setButtonColor(dialog, DialogInterface.BUTTON_NEUTRAL, neutralTextColor);
        CrashlyticsUtil.logDialog(dialog);
        return dialog;
    }

    /**
     * Skips a button the dialog lacks (getButton gives null), and skips a color of 0.
     */
    private static void setButtonColor(AlertDialog dialog, int index, int color) {
        final Button button = dialog.getButton(index);
        if (button != null && color != 0) {
            button.setTextColor(color);
        }
    }

}
