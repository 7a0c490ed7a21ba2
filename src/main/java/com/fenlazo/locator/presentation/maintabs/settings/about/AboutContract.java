package com.fenlazo.locator.presentation.maintabs.settings.about;

import com.fenlazo.locator.presentation.base.ConductorContract;
import com.fenlazo.locator.presentation.maintabs.settings.SettingItem;
import com.fenlazo.locator.presentation.maintabs.settings.SettingsTabContract;

import java.util.List;

/**
 * Pairs the about screen's presenter and view.
 */
public class AboutContract {

    /**
     * The presenter doubles as the settings list listener, so AboutView can hand it straight to
     * the list adapter.
     */
    interface Presenter extends ConductorContract.Presenter<View>,
            SettingsTabContract.SettingsItemListener {
    }

    interface View extends ConductorContract.View {

        // View side Actions

        /**
         * Updates the inner view to show the terms of service.
         */
        void showTermsOfService();

        /**
         * Updates the inner view to show the privacy policy.
         */
        void showPrivacyPolicy();
        
        /**
         * Update the view to show the list of licenses.
         */
        void showLicenses();

        /**
         * Updates the view to show the about tab.
         */
        void showSettings(List<SettingItem> items);

    }
}
