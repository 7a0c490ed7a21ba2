/*
 * Contract for a single control card: the view shows a description, and the presenter is told when
 * the card is selected.
 */
package com.fenlazo.locator.presentation.dashboard.controls;

import com.fenlazo.locator.presentation.base.ConductorContract;

public interface BaseControlsContract {

    interface View extends ConductorContract.View {
        void setDescription(String description);
    }

    interface Presenter extends ConductorContract.Presenter<BaseControlsContract.View> {
        void onControlSelected();
    }
}
