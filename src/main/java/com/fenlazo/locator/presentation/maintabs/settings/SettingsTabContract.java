package com.fenlazo.locator.presentation.maintabs.settings;

import com.fenlazo.locator.presentation.base.ConductorContract;

import java.util.List;

public interface SettingsTabContract {

    /**
     * Receives the tapped item. The presenter implements this so the view can hand it straight to
     * the adapter.
     */
    interface SettingsItemListener {
        void onItemSelected(SettingItem item);
    }

    /**
     * A presenter is also the item listener, so taps go straight to it.
     */
    interface Presenter extends ConductorContract.Presenter<View>, SettingsItemListener {

        /**
         * Logs the user out and presents the log in screen.
         */
        void logout();
    }

    /**
     * Screens and prompts the presenter can ask the settings tab to show.
     */
    interface View extends ConductorContract.View {

        /**
         * Presents a list of the given setting items for user to select them
         * @param items setting items to present
         */
        void showSettingItems(List<SettingItem> items);

        /**
         * Shows the manage family screen.
         */
        void showManageFamily();

        /**
         * Presents the log in screen clearing out all user information.
         */
        void showLoginScreen();

        /**
         * Composes a feedback email for the given user id.
         */
        void showFeedbackEmail(String id);

        /**
         * Shows the about screen.
         */
        void showAbout();

        /**
         * Prompt the user for confirming logging out from the app
         */
        void showLogoutConfirmation();
    }
}
