/*
 * Shows the app-controls version of the tamper alert. It styles the banner from getBanner as a
 * tamper alert, fills the text from restrictions_tamper_alert with the user's display name, and
 * makes the banner visible.
 */
package com.fenlazo.cni.contentfiltering;

import android.view.View;

import com.fenlazo.locator.R;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.presentation.dashboard.dashboardbanner.DashboardBannerView;
import com.fenlazo.locator.presentation.ui.AlertBannerView;

public class AppControlsBannerView extends DashboardBannerView {

    @Override
    public final void showTamperBanner(User user) {
        AlertBannerView banner = getBanner();
        banner.setTamperStyle();
        banner.setAlertBannerDescription(
                        banner.getResources().getString(R.string.restrictions_tamper_alert, user.getDisplayName()));
        banner.setVisibility(View.VISIBLE);
    }
}
