/*
 * Supplies the first controller, a ChildDashboardView whose panel state is the enum constant named
 * by the "PanelDisplayState" intent extra; a missing or unmatched name makes valueOf throw.
 */
package com.fenlazo.locator.presentation.child;

import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.presentation.base.ConductorActivity;

public class ChildDashboardActivity extends ConductorActivity {

    @Override
    public BaseViewController getFirstController() {
        ChildDashboardView.PanelDisplayState state = ChildDashboardView.PanelDisplayState.valueOf(getIntent().getStringExtra("PanelDisplayState"));
        return new ChildDashboardView(state);
    }
}
