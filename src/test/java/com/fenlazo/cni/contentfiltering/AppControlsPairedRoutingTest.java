/*
 * Checks that a paired child's app controls open on the dashboard and list the onboarding filter
 * categories, using AppControlsRun to invite, pair and open before polling.
 */
package com.fenlazo.cni.contentfiltering;

import static org.junit.Assert.assertTrue;

import com.fenlazo.cni.contentfiltering.screens.dashboard.DashboardController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** A child whose phone is paired opens on the app-controls dashboard with the filter categories. */
@RunWith(RobolectricTestRunner.class)
public class AppControlsPairedRoutingTest {

    @Test
    public void aPairedPhoneOpensTheDashboardWithTheFilterCategories() {
        AppControlsRun run = AppControlsRun.parentWithChild().childPhoneInvited().childPhonePairs().open();
        run.untilShown(DashboardController.class);
        // The categories fill in after the dashboard controller is already on top, so the test
        // waits for one before checking the other two at once.
        run.until(() -> run.texts().contains("Social media"), 20000);
        assertTrue(run.texts().containsAll(Arrays.asList("Adult content", "Games")));
    }
}
