/*
 * Remembers whether the child dashboard's banner has been dismissed.
 */
package com.fenlazo.locator.data.stores;

/**
 * Preferences of the child dashboard.
 */
public interface ChildDashboardPreferencesStore {

    boolean isBannerDismissed();

    void dismissBanner();
}
