/*
 * Connects the layout's Facebook sign-in button to LandingView.onSignInClick with a debounced
 * click listener, and undoes that in unbind. It keeps both the target and the button so unbind can
 * clear them. A second call to unbind throws.
 */
package com.fenlazo.locator.presentation.signup.landing;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

/**
 * Binds the Facebook sign-in button click to the view and clears it on unbind.
 */
public class LandingView_ViewBinding implements Unbinder {
    private LandingView target;

    private View signInView;

    public LandingView_ViewBinding(final LandingView target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout. The string names this
        // binding in that error.
        view = Utils.findRequiredView(source, R.id.btn_facebook_sign_in, "method 'onSignInClick'");
        signInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSignInClick();
            }
        });
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag and is null after the first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        signInView.setOnClickListener(null);
        signInView = null;
    }
}
