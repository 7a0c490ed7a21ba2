/*
 * Declares the presenter and view contract for the home tab: a location-permission callback on the
 * presenter, and the view operations the presenter calls.
 */
package com.fenlazo.locator.presentation.maintabs.home;

import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.presentation.base.ConductorContract;

public interface HomeTabContract {

    interface Presenter extends ConductorContract.Presenter<View> {

        void onLocationPermissionGranted();
    }
    interface View extends ConductorContract.View{
        /**
         * true shows the shaded overlay, false hides it.
         */
        void setShadedOverlayVisibility(boolean visibility);

        void onUserSelected(User user);

        void openAddFamily();
    }
}
