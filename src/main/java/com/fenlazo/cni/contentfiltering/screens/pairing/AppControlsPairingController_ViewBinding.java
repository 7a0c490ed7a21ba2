/*
 * Connects an AppControlsPairingController to its inflated layout. The constructor looks up four
 * views and stores them in the controller's fields. It attaches click listeners to two buttons
 * that call back into the controller, and resolves a color. unbind reverses this, clearing the
 * fields and listeners so the layout stops referencing the controller. Binding must happen before
 * the controller reads its views, and unbind may run only once per binding.
 */
package com.fenlazo.cni.contentfiltering.screens.pairing;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class AppControlsPairingController_ViewBinding implements Unbinder {
    private AppControlsPairingController target;

    private View resendSmsView;

    private View needHelpView;

    public AppControlsPairingController_ViewBinding(final AppControlsPairingController target,
                                                    View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or is of another
        // type, naming the field in the message.
        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.cf_pair_fragment_container, "field 'layoutContainer'", RelativeLayout.class);
        target.headerText = Utils.findRequiredViewAsType(source, R.id.cf_header_hint, "field 'headerText'", TextView.class);
        target.headerBody = Utils.findRequiredViewAsType(source, R.id.complete_pairing_hint, "field 'headerBody'", TextView.class);
        target.textHint = Utils.findRequiredViewAsType(source, R.id.resend_text_hint, "field 'textHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.resend_sms_button, "method 'resendSms'");
        resendSmsView = view;
        // DebouncingOnClickListener drops further clicks until the main thread resets it, so a
        // quick double tap calls resendSms once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.resendSms();
            }
        });
        view = Utils.findRequiredView(source, R.id.need_help_button, "method 'onNeedHelpClicked'");
        needHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNeedHelpClicked();
            }
        });
        Context context = source.getContext();
        // Resolved once at bind time from the layout's context, so later theme or configuration
        // changes are not reflected until the next bind.
        target.snackBarColor = ContextCompat.getColor(context, R.color.cf_snackbar);
    }

    @Override
    public void unbind() {
        AppControlsPairingController target = this.target;
        // A second unbind throws instead of silently doing nothing, because target was nulled by
        // the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutContainer = null;
        target.headerText = null;
        target.headerBody = null;
        target.textHint = null;

        // Removing the listeners drops the anonymous classes, which hold the controller, from the
        // views.
        resendSmsView.setOnClickListener(null);
        resendSmsView = null;
        needHelpView.setOnClickListener(null);
        needHelpView = null;
    }
}
