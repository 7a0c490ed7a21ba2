/*
 * Contract pairing the controls-section view and presenter; neither adds methods beyond the base
 * Conductor contract.
 */
package com.fenlazo.locator.presentation.dashboard.controls;

import com.fenlazo.locator.presentation.base.ConductorContract;

public interface AllControlsContract {

    interface View extends ConductorContract.View {
    }

    interface Presenter extends ConductorContract.Presenter<View> {
    }
}
