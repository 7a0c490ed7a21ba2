/*
 * ButterKnife binding that sets the controller's recycler field and wires the remove-filters
 * button to onRemoveFiltersClicked, undoing both on unbind.
 */
package com.fenlazo.cni.contentfiltering.screens.dashboard;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class DashboardController_ViewBinding implements Unbinder {
    private DashboardController target;

    /**
     * Kept only so unbind can detach the click listener from the button.
     */
    private View view2131230900;

    public DashboardController_ViewBinding(final DashboardController target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.dashboard_remove_filters_button, "method 'onRemoveFiltersClicked'");
        view2131230900 = view;
        // The debouncing listener drops taps that follow too closely on an earlier one, so a quick
        // double tap doesn't call the presenter twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRemoveFiltersClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DashboardController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // Clearing the listener removes the button's reference to the controller, which the
        // anonymous listener captures.
        view2131230900.setOnClickListener(null);
        view2131230900 = null;
    }
}
