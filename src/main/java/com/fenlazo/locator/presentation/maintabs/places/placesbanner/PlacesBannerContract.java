/*
 * Declares the presenter and view roles for the places banner; both can swap their user id, and
 * the view exposes the dialogs, banner and text actions the presenter triggers.
 */
package com.fenlazo.locator.presentation.maintabs.places.placesbanner;

import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.presentation.base.ConductorContract;
import com.fenlazo.locator.presentation.dashboard.SwappableUserId;

public class PlacesBannerContract {

    interface Presenter extends ConductorContract.Presenter<View>, SwappableUserId {
        void showRepairDialog();
        void onSendTextClicked();
    }

    /**
     * The presenter's repair dialog call has no user argument; the view's takes a User.
     */
    interface View extends ConductorContract.View, SwappableUserId {
        void showRepairDialog(User user);
        void sendText(String phoneNumber);
        void hide();
        void showTamperBanner(User user);
    }
}
