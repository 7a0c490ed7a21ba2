/*
 * Links a view that opens the add-family flow or the dashboard to a presenter that handles
 * choosing and finishing family setup.
 */
package com.fenlazo.locator.presentation.signup.authenticated;

import com.fenlazo.locator.presentation.base.ConductorContract;

interface AuthenticatedContract {

    interface View extends ConductorContract.View {

        void showDashboard();

        void openAddFamily();
    }

    interface Presenter extends ConductorContract.Presenter<View> {

        void onChooseFamily();

        void onFamilyAdded();
    }
}
