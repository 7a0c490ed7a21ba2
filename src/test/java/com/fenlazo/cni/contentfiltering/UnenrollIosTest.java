/*
 * Checks that the removal screen's more-info page for a child's phone enrolled on IOS tells that
 * its websites are no longer filtered and explains how to remove the filters.
 */
package com.fenlazo.cni.contentfiltering;

import static org.junit.Assert.assertTrue;

import com.fenlazo.cni.contentfiltering.screens.moreinfo.AppControlsMoreInfoController;
import com.fenlazo.locator.R;
import com.fenlazo.ring.gateway.model.DeviceStatus;
import com.fenlazo.ring.gateway.model.Platform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The removal's more-info page for a paired iPhone: how to remove its profile. */
@RunWith(RobolectricTestRunner.class)
public class UnenrollIosTest {

    @Test
    public void theMoreInfoOfAnIphoneTellsHowToRemoveItsProfile() {
        // Setting the status directly to ENROLLED on IOS, instead of childPhonePairs, gives the
        // iPhone variant of the removal pages.
        AppControlsRun run = AppControlsRun.parentWithChild().childPhoneInvited()
                .childPhone(DeviceStatus.ENROLLED, Platform.IOS).openDashboard();

        // Shares UnenrollTest's path from the dashboard's "Remove filters" row to the loaded
        // removal screen.
        UnenrollTest.toUnenroll(run);
        run.click(R.id.unenroll_more_info);
        run.untilShown(AppControlsMoreInfoController.class);
        run.until(() -> run.texts().contains("Websites on Sam's iPhone are no longer filtered."), 20000);
        assertTrue(run.texts().contains("Removing filters"));
    }
}
