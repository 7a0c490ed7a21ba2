/*
 * Sets up one child whose phone is enrolled under the parent's group, opens the dashboard as the
 * parent, and clicks each of the child's two control cards. The content filter card must hand off
 * an intent for another screen, which is taken from the started-activity queue and checked for its
 * target class and its user and source extras. The location alerts card instead switches the app's
 * own controller. Both clicks rely on the widgets having loaded the child's protected state, which
 * the battery wait confirms first.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.fenlazo.locator.presentation.dashboard.controls.contentfilter.ContentFiltersView;
import com.fenlazo.locator.presentation.dashboard.controls.locationalerts.LocationAlertsView;
import com.fenlazo.locator.presentation.maintabs.places.PlacesTabView;
import com.fenlazo.ring.gateway.model.DeviceStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The dashboard's two control cards for a protected child: content filters opens app controls,
 * location alerts opens the places screen for the child.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardControlCardsTest {

    private DashboardFamily family;
    /**
     * The child's user id as returned by addChild; used to protect the phone, publish battery
     * events and check the USER_ID extra.
     */
    private String sam;

    @Before
    public void setUp() {
        family = new DashboardFamily();
        sam = family.addChild("Sam", "4155550123");
        family.protect(sam, DeviceStatus.ENROLLED);
    }

    @Test
    public void theCardsOpenAppControlsAndPlaces() {
        AppRun app = family.openDashboard("Sam");
        // The battery shows once the widgets know Sam's phone is protected.
        family.reportBatteryUntil(app, sam, 80, () -> app.texts().contains("Battery OK"));

        // Clicks the card's root view, found by searching the dashboard's child routers for the
        // widget of that class.
        DashboardFamily.click(DashboardFamily.widget(app, ContentFiltersView.class), R.id.root);
        // The intent is taken from the queue instead of being launched, so the app stays on the
        // dashboard for the second click.
        Intent appControls = DashboardFamily.nextStarted();
        assertEquals("com.fenlazo.cni.contentfiltering.AppControlsActivity", appControls.getComponent().getClassName());
        assertEquals(sam, appControls.getStringExtra("stallone.USER_ID"));
        assertEquals("contentFilters", appControls.getStringExtra("stallone.SOURCE"));

        DashboardFamily.click(DashboardFamily.widget(app, LocationAlertsView.class), R.id.root);
        // No intent is checked here: the places screen opens inside the app, so the test waits up
        // to 20 seconds for the top controller to become the places tab.
        app.until(() -> app.controller() instanceof PlacesTabView, 20000);
    }
}
