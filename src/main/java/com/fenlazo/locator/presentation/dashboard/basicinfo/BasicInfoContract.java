package com.fenlazo.locator.presentation.dashboard.basicinfo;

import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.presentation.base.ConductorContract;

/**
 * Contract for the Basic Info Dashboard
 */
public interface BasicInfoContract {

    /**
     * View interface for the child dashboard.
     */
    interface View extends ConductorContract.View {
        /**
         * Battery states shown on the dashboard.
         */
        enum BatteryStatus {
            /**
             * Normal and Low come from the battery level reading; Unknown is shown when the
             * enrollment state is TAMPERED or REPAIRING.
             */
            Normal,
            Low,
            Unknown
        }

        /**
         * Shows the dashboard.
         */
        void showDashboard();

        /**
         * Show the user info.
         *
         * @param user The user
         */
        void showUser(User user);

        /**
         * Set the battery status
         *
         * @param batteryStatus The battery status
         */
        void setBatteryStatus(BatteryStatus batteryStatus);

        /**
         * Shows the "Pause Internet" dialog
         *
         * @param userName the user's name
         * @param enabled The current internet state.
         */
        void showPauseDialog(String userName, boolean enabled);

        /**
         * There was an error pausing/unpausing internet
         */
        void showPauseInternetError();

        /**
         * Shows the correct state for the "Pause Internet" button.
         *
         * @param state true if internet is currently enabled
         */
        void setPauseInternetButtonState(boolean state);
    }

    /**
     * Contract for the basic info presenter
     */
    interface Presenter extends ConductorContract.Presenter<View> {
        /**
         * Begin the pause internet flow. Show the pause dialog if the user is enrolled, or if the user is not enrolled
         * then request the content filters view.
         */
        void openPauseInternetDialog();

        /**
         * Pause or unpause the internet.
         */
        void togglePauseInternet();

        /**
         * Record an analytics event when clicking cancel.
         */
        void trackCancelAction();
    }
}
