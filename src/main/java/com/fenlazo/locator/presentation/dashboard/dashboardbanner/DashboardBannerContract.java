package com.fenlazo.locator.presentation.dashboard.dashboardbanner;

import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.presentation.base.ConductorContract;
import com.fenlazo.locator.presentation.dashboard.SwappableUserId;

/**
 * The Dashboard Banner shows an alert based on the device's enrollment state.
 */
public interface DashboardBannerContract {

    /**
     * Banner display side; User arguments supply the display name shown in the text.
     */
    interface View extends ConductorContract.View, SwappableUserId {
        /**
         * Hides the banner
         */
        void hide();

        /**
         * Shows the banner and displays a 'paused' alert message
         */
        void showPausedBanner(User user);

        /**
         * Shows the banner and displays the tamper alert
         */
        void showTamperBanner(User user);

        /**
         * Shows a dialog offering to send a repair text message.
         */
        void showRepairDialog(User user);

        /**
         * Launches a text message compose dialog with entered text
         */
        void sendSms(String emailSubject, String text);
    }

    /**
     * Presenter side; SwappableUserId lets the dashboard switch which user the banner tracks.
     */
    interface Presenter extends ConductorContract.Presenter<View>, SwappableUserId {

        /**
         * Called when the banner is clicked; shows the repair dialog.
         */
        void onRepairRequested();

        /**
         * Trigger when user click on send sms button.
         */
        void onSendTextClicked();
    }
}
