/*
 * Full-screen progress overlay: the constructor inflates the progress layout, binds its title and
 * spinner with ButterKnife, configures a Dialog in the app theme and shows it at once. dismiss()
 * unbinds the views and closes the dialog, so the caller keeps the instance only in order to
 * dismiss it. The cancel listener, if given, runs when the dialog is cancelled.
 */
package com.fenlazo.locator.presentation.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenlazo.locator.R;

public class FullscreenProgressDialog {

    @BindView(R.id.title)
    TextView textView;

    @BindView(R.id.progress_wheel)
    ProgressBar progressBar;

    @BindColor(R.color.progress)
    ColorStateList tint;

    private final Unbinder unbinder;

    private Dialog dialog;

    public FullscreenProgressDialog(Context context,
                                    @DrawableRes int bgId,
                                    boolean isIndeterminate,
                                    String title,
                                    DialogInterface.OnCancelListener cancelListener) {

        dialog = new Dialog(context, R.style.AppTheme);
        View v = LayoutInflater.from(context).inflate(R.layout.progress_view, null);
        // Binding to the inflated view, not to the dialog, fills textView, progressBar and tint
        // before the lines below use them.
        unbinder = ButterKnife.bind(this, v);

        // Window features must be requested before setContentView, hence this order.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(bgId);
        }
        // Indeterminate tint lists exist only from API 21, so older devices keep the default
        // spinner color.
        if (isIndeterminate && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressBar.setIndeterminateTintList(this.tint);
        }
        dialog.setContentView(v);
        // An empty or null title leaves the title view as the layout defines it.
        if (!TextUtils.isEmpty(title)) {
            textView.setText(title);
            textView.setVisibility(View.VISIBLE);
        }
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
    }

    /**
     * Nulling dialog makes repeat calls no-ops, which also keeps unbind from running twice and
     * throwing.
     */
    public final void dismiss() {
        if (dialog != null) {
            unbinder.unbind();
            dialog.dismiss();
            dialog = null;
        }
    }
}
