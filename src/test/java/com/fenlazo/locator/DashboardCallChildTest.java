/*
 * Opens the dashboard on one child and taps the call button in CallUserView. Without the
 * CALL_PHONE permission, the first started intent is the system's permission request. The test
 * then grants the permission on the shadow application and hands the activity a granted result
 * with the request's own code. After that, the next started intent must be ACTION_CALL to the
 * child's number.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.fenlazo.locator.presentation.dashboard.calluser.CallUserView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The parent calls the child from the dashboard: the phone asks to allow calls, then dials. */
@RunWith(RobolectricTestRunner.class)
public class DashboardCallChildTest {

    private DashboardFamily family;

    @Before
    public void setUp() {
        family = new DashboardFamily();
        family.addChild("Sam", "4155550123");
    }

    @Test
    public void callingTheChildDialsTheirNumber() {
        AppRun app = family.openDashboard("Call Sam");

        DashboardFamily.click(DashboardFamily.widget(app, CallUserView.class), R.id.btn_call_user);
        // The system's "allow calls?" screen.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, DashboardFamily.nextStarted().getAction());
        // The request Robolectric recorded, whose code and permissions are handed back below.
        ShadowActivity.PermissionsRequest request = shadowOf(app.activity()).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        // The parent allows the app to make calls.
        shadowOf(app.activity().getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Reusing the request's code lets the activity match this result to its own request.
        app.activity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});

        Intent call = DashboardFamily.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4155550123", call.getDataString());
    }
}
