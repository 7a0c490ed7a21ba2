/*
 * Wires the update button of a ForcedUpgradeController to its onUpgradeButtonClick method, and
 * removes that wiring on unbind.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.forcedupgrade;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.contentfiltering.app.R;

public class ForcedUpgradeController_ViewBinding implements Unbinder {
    private ForcedUpgradeController target;

    private View updateButton;

    public ForcedUpgradeController_ViewBinding(final ForcedUpgradeController target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.update_button, "method 'onUpgradeButtonClick'");
        updateButton = view;
        // The debouncing listener drops a click that arrives before it has re-armed after the
        // previous one, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onUpgradeButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener releases the anonymous class's hold on the controller. A second
        // unbind throws before reaching here, because target is already null.
        updateButton.setOnClickListener(null);
        updateButton = null;
    }
}
