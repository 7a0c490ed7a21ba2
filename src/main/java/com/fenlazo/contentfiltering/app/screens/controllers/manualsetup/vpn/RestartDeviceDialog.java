/*
 * Builds a material dialog that asks the user to restart their device, using header, body and
 * button text and a button color loaded from resources into its fields. The dialog is created once
 * in the constructor and is only shown or dismissed afterward.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.manualsetup.vpn;

import android.animation.AnimatorInflater;
import android.app.Activity;
import android.os.Build;
import android.view.View;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenlazo.locator.R;

/**
 * A dialog asking the user to restart their device during manual VPN setup.
 */
class RestartDeviceDialog {

    @BindColor(R.color.map_place_work_fill_color)
    protected int positiveTextColor;

    @BindString(com.fenlazo.contentfiltering.app.R.string.setup_manual_vp_dialog_header)
    protected String dialogHeader;

    @BindString(com.fenlazo.contentfiltering.app.R.string.setup_manual_vp_dialog_body)
    protected String dialogBody;

    @BindString(com.fenlazo.contentfiltering.app.R.string.setup_manual_vp_dialog_button)
    protected String positiveText;

    private MaterialDialog dialog;

    RestartDeviceDialog(Activity activity) {
        // Binding must happen first, because it fills the color and string fields that the builder
        // reads next; without it they would still be 0 and null.
        ButterKnife.bind(this, activity);
        dialog = new MaterialDialog.Builder(activity)
                .o(dialogHeader)
                .p(dialogBody)
                .q(positiveText)
                .bz(positiveTextColor)
                .btnSelector(com.fenlazo.contentfiltering.app.R.drawable.btn_primary, DialogAction.POSITIVE) // first parameter is drawableRes
                .hK()
                .hN();

        // set state list animator on API 21+
        View positiveAction = dialog.getActionButton(DialogAction.POSITIVE);
        // setStateListAnimator exists only from API 21, so older devices keep the button selector
        // without the raised animation.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            positiveAction.setStateListAnimator(AnimatorInflater.loadStateListAnimator(activity,
                    com.fenlazo.contentfiltering.app.R.drawable.btn_raised_state_animator));
        }
    }

    /**
     * Show the dialog
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Dismiss the dialog
     */
    public void dismiss() {
        // Dismissing acts only on a showing dialog, so a call before show, or a second call in a
        // row, does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
