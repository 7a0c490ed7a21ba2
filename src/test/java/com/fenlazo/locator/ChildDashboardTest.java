/*
 * Signs the child in, then opens ChildDashboardActivity directly by class name with a
 * connected-state extra and waits with AppRun.until for the dashboard to appear. One test taps the
 * call-parent button and checks that the last started intent dials the parent's number. The other
 * turns location off through the shadow LocationManager, broadcasts the mode change and waits for
 * the dashboard to report it and show the turn-on button. The child module is set up before each
 * test and its process is ended afterwards.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import com.fenlazo.contentfiltering.CfTestSupport;
import com.fenlazo.locator.presentation.child.ChildDashboardView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The child's phone, signed in: the child dashboard the child module opens shows the child's
 * profile and a button that dials the parent, and follows the phone's location setting.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildDashboardTest {

    private String childId;

    @Before
    public void setUp() {
        LocatorTestEnvironment.start();
        // A child's phone: RingApplication of the child flavor has set the child module up.
        CfTestSupport.module();
        ParentDevice parent = new ParentDevice("fb-parent", "Pat");
        // This number is the one the dial intent must carry, as "tel:4155550100".
        parent.setPhoneNumber("4155550100");
        childId = parent.addChild("Sam", "4155550123");
    }

    @After
    public void tearDown() {
        CfTestSupport.endProcess();
    }

    @Test
    public void theChildDashboardShowsTheChildAndCallsTheParent() {
        LocatorTestEnvironment.signInChild(childId);
        AppRun app = AppRun.launch(connectedDashboard());
        // The first wait needs both the dashboard controller and the child's name. The second
        // waits for the button to be visible, so the click below lands on a shown view.
        app.until(() -> app.controller() instanceof ChildDashboardView && app.texts().contains("Sam"), 30000);
        app.until(() -> app.activity().findViewById(R.id.child_dashboard_call_parent).isShown(), 10000);

        app.activity().findViewById(R.id.child_dashboard_call_parent).performClick();
        // The tap's result is read only once the latest started intent has an action.
        app.until(() -> lastStarted(app).getAction() != null, 10000);

        Intent dial = lastStarted(app);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4155550100", dial.getDataString());
    }

    @Test
    public void theDashboardTheChildModuleOpensShowsWhetherLocationIsOn() {
        LocatorTestEnvironment.signInChild(childId);
        AppRun app = AppRun.launch(connectedDashboard());
        app.until(() -> app.texts().contains("Location sharing is on"), 20000);

        LocationManager locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // Changing the shadow's flag alone only changes what is reported; the broadcast that
        // follows is what lets receivers see the change.
        shadowOf(locationManager).setLocationEnabled(false);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(LocationManager.MODE_CHANGED_ACTION));
        app.until(() -> app.texts().contains("Location is turned off on this phone"), 20000);

        View turnOn = app.activity().findViewById(R.id.child_dashboard_turn_on_location);
        assertTrue(turnOn.isShown());
    }

    /** The dashboard as the child module's home screen opens it on a paired phone. */
    private static Intent connectedDashboard() {
        // The extra asks for the connected panel state, matching a phone that is already paired.
        return new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(),
                "com.fenlazo.locator.presentation.child.ChildDashboardActivity"))
                .putExtra("PanelDisplayState", "SHOW_STATUS_CONNECTED");
    }

    private static Intent lastStarted(AppRun app) {
        // The most recently started intent; the get throws IndexOutOfBoundsException when nothing
        // has been started yet.
        return app.startedIntents().get(app.startedIntents().size() - 1);
    }
}
