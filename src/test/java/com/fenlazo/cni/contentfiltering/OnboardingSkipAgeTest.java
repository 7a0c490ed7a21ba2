/*
 * Checks that skipping the age step still goes through the age-loading screen to the first
 * category and stores no birth year for the child.
 */
package com.fenlazo.cni.contentfiltering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenlazo.cni.contentfiltering.screens.ageloading.AppControlsAgeLoadingController;
import com.fenlazo.cni.contentfiltering.screens.enterage.AppControlsEnterAgeController;
import com.fenlazo.cni.contentfiltering.screens.setup.AppControlsSetupController;
import com.fenlazo.locator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.gateway.GatewayServer;

/** Skipping the age goes on to the categories without a birth year. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingSkipAgeTest {

    @Test
    public void skippingTheAgeLoadsTheCategoriesWithoutBirthYear() {
        AppControlsRun run = AppControlsRun.parentWithChild().open();
        run.untilShown(AppControlsSetupController.class);
        run.click(R.id.get_started_btn);
        run.untilShown(AppControlsEnterAgeController.class);

        run.click(R.id.skip_button);
        run.untilShown(AppControlsAgeLoadingController.class);
        // The loading screen addresses the child by name while the categories load.
        run.until(() -> run.texts().contains("Setting up filters for Sam"), 20000);

        run.until(() -> "Adult content".equals(run.categoryShown()), 20000);
        // A skipped age leaves the child's year of birth null on the server, unlike
        // OnboardingAgeTest.
        assertNull(GatewayServer.user(run.childId).getYearOfBirth());
    }
}
