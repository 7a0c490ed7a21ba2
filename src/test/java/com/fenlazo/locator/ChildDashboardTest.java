package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;

import com.fenlazo.contentfiltering.CfTestSupport;
import com.fenlazo.locator.presentation.child.ChildDashboardView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.gateway.GatewayServer;

/**
 * The child's phone: opened from the activation link, the app signs the child in and shows the
 * child dashboard with the child's profile and a button that dials the parent; opened by the child
 * module by name, the dashboard follows the phone's location setting.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildDashboardTest {

    private String childId;

    @Before
    public void setUp() {
        LocatorTestEnvironment.start();
        // A child's phone: RingApplication of the child flavor sets the child module up.
        CfTestSupport.startModule();
        ParentDevice parent = new ParentDevice("fb-parent", "Pat");
        parent.setPhoneNumber("4155550100");
        childId = parent.addChild("Sam", "4155550123");
    }

    @Test
    public void theActivationLinkOpensTheChildDashboardWhichCallsTheParent() {
        Intent link = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                .setData(Uri.parse("https://ring.app.link/activate?userId=" + childId
                        + "&secret=" + GatewayServer.activationSecret(childId) + "&deviceId=child-device"));
        AppRun app = AppRun.launch(link);
        app.until(() -> app.controller() instanceof ChildDashboardView && app.texts().contains("Sam"), 30000);
        app.until(() -> app.activity().findViewById(R.id.child_dashboard_call_parent).isShown(), 10000);

        app.activity().findViewById(R.id.child_dashboard_call_parent).performClick();
        app.until(() -> lastStarted(app).getAction() != null, 10000);

        Intent dial = lastStarted(app);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4155550100", dial.getDataString());
    }

    @Test
    public void theDashboardTheChildModuleOpensShowsWhetherLocationIsOn() {
        LocatorTestEnvironment.signInChild(childId);
        Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(),
                "com.fenlazo.locator.presentation.child.ChildDashboardActivity"))
                .putExtra("PanelDisplayState", "SHOW_STATUS_CONNECTED");
        AppRun app = AppRun.launch(intent);
        app.until(() -> app.texts().contains("Location sharing is on"), 20000);

        LocationManager locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locationManager).setLocationEnabled(false);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(LocationManager.MODE_CHANGED_ACTION));
        app.until(() -> app.texts().contains("Location is turned off on this phone"), 20000);

        View turnOn = app.activity().findViewById(R.id.child_dashboard_turn_on_location);
        assertTrue(turnOn.isShown());
    }

    private static Intent lastStarted(AppRun app) {
        return app.startedIntents().get(app.startedIntents().size() - 1);
    }
}
