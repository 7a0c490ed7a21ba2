/*
 * Shows a dialog whose single confirm button forwards the click to a caller-supplied listener. The
 * constructor inflates and binds the layout and builds the dialog; show() and dismiss() open and
 * close it.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fenlazo.contentfiltering.app.R;

class DeactivatedConfirmDialog {

    private MaterialDialog dialog;

    private final OnPositiveClickListener listener;

    DeactivatedConfirmDialog(Activity activity, OnPositiveClickListener listener) {
        this.listener = listener;

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_deactivate_confirm, null);

        // Wires the confirm button to handlePositiveClick through
        // DeactivatedConfirmDialog_ViewBinding.
        ButterKnife.bind(this, view);

        dialog = new MaterialDialog.Builder(activity)
                .bu(view)
                .hK()
                .hN();
    }

    @OnClick(R.id.dialog_btn_positive)
    void handlePositiveClick() {
        if (listener != null) {
            listener.onClick();
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface OnPositiveClickListener {
        void onClick();
    }
}
