package com.fenlazo.locator.bizlogic;

/**
 * Preferences for child dashboard, including e.g. banner closing state
 */
public interface ChildDashboardPreferencesService {

    boolean isBannerDismissed();

    /**
     * Records the dismissal so that isBannerDismissed reports true afterwards.
     */
    void dismissBanner();
}
