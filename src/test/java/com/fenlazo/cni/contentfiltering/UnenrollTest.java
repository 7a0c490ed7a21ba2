/*
 * Checks the removal of filters from a paired Android phone, starting from the dashboard. It saves
 * one blocked policy for the child and opens the removal screen. It then checks that the more-info
 * page shows the device's emergency code. It confirms the removal through two dialogs, after which
 * the child's policies on the server are empty. The reactivate screen finally leads back to Setup.
 */
package com.fenlazo.cni.contentfiltering;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenlazo.cni.contentfiltering.screens.moreinfo.AppControlsMoreInfoController;
import com.fenlazo.cni.contentfiltering.screens.reactivate.AppControlsReactivateController;
import com.fenlazo.cni.contentfiltering.screens.setup.AppControlsSetupController;
import com.fenlazo.cni.contentfiltering.screens.unenroll.AppControlsUnenrollController;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.data.entity.ControlsSettings;
import com.fenlazo.locator.data.manager.ControlsDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.gateway.GatewayServer;

/**
 * Removing the filters from a paired Android phone, from the dashboard: the settings screen, its
 * more-info page with the phone's emergency code, the removal (the child's filters cleared on the
 * server), then the reactivate screen, which leads back to the set-up.
 */
@RunWith(RobolectricTestRunner.class)
public class UnenrollTest {

    @Test
    public void filtersAreRemovedFromAnAndroidPhoneAndCanBeSetUpAgain() {
        AppControlsRun run = AppControlsRun.parentWithChild();
        ControlsDataManager controls = ServicesComponent.get().controlsDataManager();
        // Saves one blocked policy for the child before the dashboard opens, so the removal has
        // settings to clear.
        ControlsSettings blocked = new ControlsSettings();
        blocked.setGroupId(GatewayServer.groupOf(run.childId));
        blocked.setUserId(run.childId);
        // Takes the first of the policies the data manager loads; an empty list would fail here
        // before any screen opens.
        blocked.getPredefinedPolicyIds().add(controls.getControlsPolicies().MR().get(0).getId());
        assertNull(controls.saveSettings(blocked).MK());
        run.toDashboard();

        toUnenroll(run);
        // Read from GatewayServer after the removal screen is shown, so the expected page text
        // holds the phone's own code.
        String code = GatewayServer.devices(run.childId).get(0).getRemoveAppCode();
        run.click(R.id.unenroll_more_info);
        run.untilShown(AppControlsMoreInfoController.class);
        run.until(() -> run.texts().contains(
                "Open the filter app on your child's phone and enter the emergency code " + code + "."), 20000);
        run.back();
        run.untilShown(AppControlsUnenrollController.class);

        run.click(R.id.unenroll_button);
        run.untilDialog("Filters will be removed from Sam's phone.").positiveButton.performClick();
        // Only after the second dialog is the server checked, since the settings are cleared by
        // then.
        run.untilDialog("Filters will turn off on Sam's phone the next time it connects.").positiveButton.performClick();
        // Removal clears every predefined policy id of the child on the server, including the one
        // saved above.
        assertTrue(GatewayServer.controlsSettings(run.childId).getPredefinedPolicyIds().isEmpty());

        run.untilShown(AppControlsReactivateController.class);
        run.click(R.id.reactivate_more_info);
        run.untilDialog("Filters removed for Sam").positiveButton.performClick();
        run.click(R.id.reactivate_button);
        // The reactivate button starts onboarding again from Setup.
        run.untilShown(AppControlsSetupController.class);
    }

    /**
     * Also used by UnenrollIosTest. It clicks the dashboard row showing "Remove filters" and waits
     * until the removal screen has loaded its text.
     */
    static void toUnenroll(AppControlsRun run) {
        run.clickText("Remove filters");
        run.untilShown(AppControlsUnenrollController.class);
        run.until(() -> run.texts().contains("Remove content filters from Sam's phone."), 20000);
    }
}
