/*
 * Alert dialog builder that recolors the button text after the dialog is shown. Three fields hold
 * the positive, negative and neutral colors, with 0 meaning keep the theme color; show lets the
 * parent build and display the dialog, then looks up each button and applies its color.
 */
package com.fenlazo.cni.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

public class ColorButtonsDialogBuilder extends AlertDialog.Builder {
    /**
     * Because 0 means unset, a fully transparent color (0x00000000) can never be applied.
     */
    private int positiveTextColor = 0;
    private int negativeTextColor = 0;
    private int neutralTextColor = 0;

    public ColorButtonsDialogBuilder(Activity activity) {
        super(activity);
    }

    /**
     * Applies the configured text colors to the dialog's buttons.
     * Unset colors (0) and missing buttons are skipped.
     */
    @Override
    public final AlertDialog show() {
        AlertDialog dialog = super.show();
        setButtonTextColor(dialog, DialogInterface.BUTTON_POSITIVE, positiveTextColor);
        setButtonTextColor(dialog, DialogInterface.BUTTON_NEGATIVE, negativeTextColor);
        setButtonTextColor(dialog, DialogInterface.BUTTON_NEUTRAL, neutralTextColor);

        return dialog;
    }

    private static void setButtonTextColor(AlertDialog dialog, int buttonType, int color) {
        Button button = dialog.getButton(buttonType);
        if (button != null && color != 0) {
            button.setTextColor(color);
        }
    }
}
