/*
 * Sets up an enrolled child and opens the dashboard, then toggles the child's internet twice
 * through the basic info widget. Each toggle goes through a confirmation dialog whose title shows
 * which way it goes. After each confirmation the test waits for the screen to change and then
 * checks the child's controls settings on the gateway server. The second click relies on the first
 * having finished, because the same button now resumes.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenlazo.cni.ui.CustomAlertDialog;
import com.fenlazo.locator.presentation.dashboard.basicinfo.BasicInfoView;
import com.fenlazo.ring.gateway.model.DeviceStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.gateway.GatewayServer;

/** From the dashboard a parent pauses a protected child's internet and resumes it. */
@RunWith(RobolectricTestRunner.class)
public class DashboardPauseInternetTest {

    private DashboardFamily family;
    private String sam;

    @Before
    public void setUp() {
        family = new DashboardFamily();
        sam = family.addChild("Sam", "4155550123");
        family.protect(sam, DeviceStatus.ENROLLED);
    }

    @Test
    public void pausingAndResumingChangesTheChildsControlsOnTheServer() {
        AppRun app = family.openDashboard("Sam");
        // The battery wait makes sure the widget has loaded the child's protected state before its
        // pause button is used.
        family.reportBatteryUntil(app, sam, 80, () -> app.texts().contains("Battery OK"));

        DashboardFamily.click(DashboardFamily.widget(app, BasicInfoView.class), R.id.pause_internet_button);
        // Waits for a CustomAlertDialog to show and reads its title and positive button fields
        // directly.
        CustomAlertDialog pause = DashboardFamily.dialog(app, CustomAlertDialog.class);
        assertEquals("Pause internet?", pause.title.getText().toString());
        pause.positiveButton.performClick();
        // The dashboard shows Sam again, paused, under the paused banner.
        app.until(() -> app.texts().contains("Resume internet") && app.texts().contains("Internet is paused for Sam"), 20000);
        // The server is checked only after the screen shows the paused state, so the request has
        // completed by then.
        assertTrue(GatewayServer.controlsSettings(sam).getBlockAllInternet());

        // The same button is clicked again; in the paused state it offers to resume.
        DashboardFamily.click(DashboardFamily.widget(app, BasicInfoView.class), R.id.pause_internet_button);
        CustomAlertDialog resume = DashboardFamily.dialog(app, CustomAlertDialog.class);
        assertEquals("Resume internet?", resume.title.getText().toString());
        resume.positiveButton.performClick();
        app.until(() -> app.texts().contains("Pause internet"), 20000);
        // Resuming must set blockAllInternet back to false on the server, not just change the
        // label.
        assertFalse(GatewayServer.controlsSettings(sam).getBlockAllInternet());
    }
}
