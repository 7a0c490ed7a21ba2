/*
 * Checks that switching on one restriction in a category's Customize screen and saving it returns
 * to the dashboard and stores exactly that restriction's predefined policy id for the child.
 */
package com.fenlazo.cni.contentfiltering;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Switch;

import com.fenlazo.cni.contentfiltering.screens.customize.AppControlsCustomizeController;
import com.fenlazo.cni.contentfiltering.screens.customize.epoxy.view.BlockCustomizeContentView;
import com.fenlazo.cni.contentfiltering.screens.dashboard.DashboardController;
import com.fenlazo.locator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import stubs.gateway.GatewayServer;

/** From the dashboard of a paired child, a category's restriction is switched on and saved. */
@RunWith(RobolectricTestRunner.class)
public class CustomizeSaveTest {

    @Test
    public void aRestrictionSwitchedOnIsSavedToTheServer() {
        AppControlsRun run = AppControlsRun.parentWithChild().toDashboard();

        // Clicks the row that shows "Adult content" on the dashboard, which opens that category's
        // Customize screen.
        run.clickText("Adult content");
        run.untilShown(AppControlsCustomizeController.class);
        // Scrolls on each round, since the list keeps growing as it loads and "Gambling" is laid
        // out only once its row is near the end.
        run.until(() -> {
            run.scrollToEnd();
            return run.texts().contains("Gambling");
        }, 20000);
        View row = AppControlsRun.find(run.activity().getWindow().getDecorView(), "Gambling");
        // Climbs from the matched text up to the row view that holds its switch.
        while (!(row instanceof BlockCustomizeContentView)) {
            row = (View) row.getParent();
        }
        ((Switch) row.findViewById(R.id.content_switch)).setChecked(true);
        run.click(R.id.customize_save_button);

        run.untilShown(DashboardController.class);
        // The saved settings must hold exactly one predefined policy id, "2", read back from
        // GatewayServer for the child.
        assertEquals(Collections.singletonList("2"), GatewayServer.controlsSettings(run.childId).getPredefinedPolicyIds());
    }
}
