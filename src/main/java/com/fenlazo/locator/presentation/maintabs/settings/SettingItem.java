/*
 * Lists the rows the settings tab can show, each tied to a string resource for its label, and
 * groups them into fixed arrays from which the presenter picks a list.
 */
package com.fenlazo.locator.presentation.maintabs.settings;

import com.fenlazo.locator.R;
import com.fenlazo.util.android.FenlaZoApplication;

/**
 * Conveniently holds the options that can be presented for selection in the settings tab.
 */
public enum SettingItem {

    MANAGE_FAMILY(R.string.settings_manage_family),
    FEEDBACK(R.string.settings_feedback),
    PRIVACY_POLICY(R.string.settings_privacy_policy),
    TERMS_SERVICE(R.string.settings_tos),
    LICENSES(R.string.settings_licenses),
    ABOUT(R.string.settings_about),
    LOGOUT(R.string.settings_logout);

    private final int title;

    /**
     * SettingsTabPresenter shows loggedInItems when the admin check returns true and minimalItems
     * otherwise.
     */
    public static final SettingItem[] loggedInItems = {MANAGE_FAMILY, FEEDBACK, ABOUT, LOGOUT};
    public static final SettingItem[] legalItems = {PRIVACY_POLICY, TERMS_SERVICE, LICENSES};
    public static final SettingItem[] minimalItems = {ABOUT, LOGOUT};

    SettingItem(int title) {
        this.title = title;
    }

    /**
     * The label is resolved through the application context on every call rather than stored, so
     * that context must be available whenever a row is displayed.
     */
    @Override
    public final String toString() {
        return FenlaZoApplication.getAppContext().getString(title);
    }

}
