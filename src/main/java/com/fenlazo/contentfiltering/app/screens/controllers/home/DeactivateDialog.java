/*
 * Shows a modal dialog that asks for an unlock code, checks it through DeviceManager, and tells a
 * caller-supplied listener when the code is correct. The constructor binds the views and builds
 * the dialog. Typing toggles the confirm button, and confirming starts an asynchronous check whose
 * events all arrive in one callback. That check is held in a single Disposable, so dismiss() can
 * cancel it before closing.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fenlazo.contentfiltering.app.R;
import com.fenlazo.contentfiltering.app.application.CFChildComponentHolder;
import com.fenlazo.contentfiltering.app.manager.DeviceManager;
import com.fenlazo.contentfiltering.app.utils.UiEvent;
import com.fenlazo.util.ui.ViewUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class DeactivateDialog {

    @BindView(R.id.dialog_error_message)
    TextView errorMessage;

    @BindView(R.id.dialog_edit_text)
    EditText codeInput;

    @BindView(R.id.dialog_btn_negative)
    Button negativeButton;

    @BindView(R.id.dialog_btn_positive)
    Button positiveButton;

    private MaterialDialog dialog;

    /**
     * Gets the success notification; may be null, in which case a correct code produces no
     * callback.
     */
    final OnPositiveClickListener listener;

    private final DeviceManager deviceManager;

    /**
     * Only the latest check is kept; each confirm click overwrites it, so dismiss() cancels only
     * the most recent one.
     */
    private Disposable subscription;

    public DeactivateDialog(Activity activity, OnPositiveClickListener listener) {
        this.listener = listener;
        this.deviceManager = CFChildComponentHolder.getAppComponent().deviceManager();

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_deactivate, null);

        // Must run before the fields are used: it fills the @BindView fields and attaches the text
        // and click handlers through DeactivateDialog_ViewBinding.
        ButterKnife.bind(this, view);

        dialog = new MaterialDialog.Builder(activity)
                .bu(view)
                .hM()
                .hL()
                .hN();

        // Asks for the soft keyboard to appear when the dialog window gains focus, so the code can
        // be typed at once.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }


    @OnTextChanged(R.id.dialog_edit_text)
    void validateInput(CharSequence text) {
        // Confirm is enabled only for non-empty text: clearing the field to "" disables it, and
        // typing "1" enables it.
        positiveButton.setEnabled(null != text && text.length() > 0);

    }

    @OnClick(R.id.dialog_btn_positive)
    void handleInput() {

        String code = codeInput.getText().toString();
        if (codeInput.getText() == null) {
            ViewUtil.setVisibleOrInvisible(true, errorMessage);
        } else {
            // The boolean result becomes a success event on a match and otherwise a failure
            // carrying an IllegalArgumentException.
            subscription = deviceManager.verifyUnlockPassword(String.valueOf(code))
                    .MN()
                    .l(match -> match ? UiEvent.success() : UiEvent.failure(new IllegalArgumentException("Wrong password.")))
                    .m(UiEvent::failure)
                    .bj(UiEvent.inProgress())
                    .f(AndroidSchedulers.mainThread())
                    .a(uiEvent -> {
                        // Success calls the listener, and any event with a throwable reveals the
                        // error text. An event with neither, or a success with no listener,
                        // changes nothing, and the empty error consumer discards errors.
                        if (uiEvent.successValue != null && listener != null) {
                            listener.onClick();
                        } else if (uiEvent.throwable != null) {
                            ViewUtil.setVisibleOrInvisible(true, errorMessage);
                        }
                    }, throwable -> {
                    });
        }
    }

    @OnClick(R.id.dialog_btn_negative)
    void handleNegativeClick() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        // Cancels the pending check first so its callback cannot fire after the dialog is gone,
        // then closes the dialog only if it is showing.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface OnPositiveClickListener {
        void onClick();
    }
}
