/*
 * Wires the choose-family button in an AuthenticatedView layout to onChooseFamilyClick, and
 * removes that wiring on unbind.
 */
package com.fenlazo.locator.presentation.signup.authenticated;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class AuthenticatedView_ViewBinding implements Unbinder {
    private AuthenticatedView target;

    private View chooseFamilyView;

    public AuthenticatedView_ViewBinding(final AuthenticatedView target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks the button; the description text names the bound method in
        // that error.
        view = Utils.findRequiredView(source, R.id.btn_choose_family_members, "method 'onChooseFamilyClick'");
        chooseFamilyView = view;
        // The debouncing listener ignores rapid repeated clicks, so a double tap does not start
        // the add-family flow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onChooseFamilyClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws. Clearing the fields drops the references to the controller and
        // the button.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        chooseFamilyView.setOnClickListener(null);
        chooseFamilyView = null;
    }
}
