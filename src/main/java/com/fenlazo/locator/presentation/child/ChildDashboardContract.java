package com.fenlazo.locator.presentation.child;

import android.graphics.Bitmap;

import com.fenlazo.locator.presentation.base.ConductorContract;

/**
 * Pairs the child dashboard view with its presenter.
 */
public interface ChildDashboardContract {

    /**
     * Contract for the child dashboard view
     */
    interface View extends ConductorContract.View {

        void showLoading();

        void showUpdateBanner();

        void showProfile(String nickname, Bitmap userProfilePicture);

        void setParentContactVisible(boolean visible);

        void setLocationServiceEnabled(boolean enabled);

        void showCallNumber(String mdn);

        /**
         * The presenter reads this once per attach to choose status analytics, the update banner
         * or device unlocking.
         */
        ChildDashboardView.PanelDisplayState getPanelDisplayState();

        /**
         * Called after a deactivating dashboard has finished unlocking the device.
         */
        void showUnpairedSuccess();
    }

    /**
     * Contract for child dashboard presenter
     */
    interface Presenter extends ConductorContract.Presenter<View> {

        /**
         * Start tracking location updates
         */
        void startLocationTracking();

        /**
         * Unlike starting, this only resets the location receiver; nothing in the presenter stops
         * the location stream.
         */
        void stopLocationTracking();

        /**
         * Start call to parent
         */
        void startCall();

        /**
         * Request a location fix
         */
        void requestLocationFix();

        /**
         * Dismiss the device update banner
         */
        void dismissBanner();
    }
}
