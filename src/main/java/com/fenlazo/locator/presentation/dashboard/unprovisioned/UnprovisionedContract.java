/*
 * Defines the view and presenter interfaces for the unprovisioned dashboard; the presenter adds
 * one action, addProtection.
 */
package com.fenlazo.locator.presentation.dashboard.unprovisioned;

import com.fenlazo.locator.presentation.base.ConductorContract;

/**
 * Unprovisioned MVP architecture Contract
 *
 */

public interface UnprovisionedContract {

    interface View extends ConductorContract.View {
    }

    interface Presenter extends ConductorContract.Presenter<View> {

        void addProtection();

    }
}
