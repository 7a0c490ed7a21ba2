/*
 * Defines the calls between the add-family permission screen and its presenter. The view reports
 * clicks and permission results through the Presenter methods. The presenter drives the view to
 * show the primer dialog, ask for contacts permission or open the contact picker.
 */
package com.fenlazo.locator.presentation.addfamily;

import com.fenlazo.locator.presentation.base.ConductorContract;

/**
 * Contract between this view and its presenter.
 */
public interface AddFamilyPermissionContract {

    interface View extends ConductorContract.View {
        void showPermissionDialog();

        void requestContactsPermission();

        void showContactPicker();
    }

    interface Presenter extends ConductorContract.Presenter<View> {
        void onAllowClicked();

        void onDenyClicked();

        void onPermissionGranted();

        void onPermissionDenied();
    }
}
