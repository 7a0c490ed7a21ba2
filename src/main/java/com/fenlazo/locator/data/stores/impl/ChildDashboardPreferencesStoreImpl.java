package com.fenlazo.locator.data.stores.impl;

import android.content.SharedPreferences;

import com.fenlazo.locator.bizlogic.ChildDashboardPreferencesService;
import com.fenlazo.locator.data.sharedpreferences.SharedPreferencesFactory;
import com.fenlazo.locator.data.stores.ChildDashboardPreferencesStore;

import javax.inject.Inject;

/**
 * Implementation for {@link ChildDashboardPreferencesStore}
 */
public class ChildDashboardPreferencesStoreImpl implements ChildDashboardPreferencesStore, ChildDashboardPreferencesService {

    /**
     * Preference key; renaming it loses any dismissal already stored under the old key.
     */
    private static final String BANNER_DISMISSED = "BANNER_DISMISSED";

    @Inject
    public ChildDashboardPreferencesStoreImpl() {

    }

    /**
     * Every call asks the factory for the preference file, so no handle is held by this instance.
     */
    private SharedPreferences getPrefs() {
        return SharedPreferencesFactory.getInstance()
                .getPreferences(SharedPreferencesFactory.PreferenceFile.ChildDashboardPreferencesStore);
    }

    /**
     * Return the saved value for whether the banner was dismissed in a previous view.
     */
    @Override
    public boolean isBannerDismissed() {
        // Defaults to false, so the banner shows until dismissBanner has been called once.
        return getPrefs().getBoolean(BANNER_DISMISSED, false);
    }

    /**
     * Persist that the user dismissed the banner.
     */
    @Override
    public final void dismissBanner() {
        // apply writes asynchronously, but a read from the same preferences right after already
        // sees true.
        getPrefs().edit().putBoolean(BANNER_DISMISSED, true).apply();
    }
}
