/*
 * Checks that switching location off on the child's phone makes the app publish a
 * location_state_event on the family's admin channel. A PubSubProbe listens on that channel as the
 * parent's phone. Fine location is granted in setUp, so the event reports the app as authorized
 * while the location service is off.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.gateway.GatewayServer;

@RunWith(RobolectricTestRunner.class)
public class LocationStateJobTest {

    private Application app;
    private String childId;
    private PubSubProbe parentPhone;

    @Before
    public void setUp() {
        app = LocatorTestEnvironment.start();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ParentDevice parent = new ParentDevice("fb-parent", "Pat");
        childId = parent.addChild("Sam", "4155550123");
        LocatorTestEnvironment.signInChild(childId);
        // The probe starts listening in setUp, before location is turned off, so the event the
        // test causes can reach it.
        parentPhone = new PubSubProbe().listen(GatewayServer.group(parent.groupId).getChannelInfo().getAdminChannelId());
    }

    @Test
    public void turningLocationOffOnTheChildsPhoneTellsTheParents() throws Exception {
        // The receiver RingApplication registered hears the system's location mode broadcast.
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(false);
        // Idling the main looper runs the broadcast delivery that the shadow queued when the
        // setting changed.
        shadowOf(Looper.getMainLooper()).idle();

        JsonObject message = parentPhone.next("location_state_event");
        // Null here means no location_state_event reached the admin channel.
        assertNotNull(message);
        JsonObject event = message.getAsJsonObject("event");
        assertEquals(childId, event.get("userId").getAsString());
        assertFalse(event.get("isLocationServiceEnabled").getAsBoolean());
        // True because ACCESS_FINE_LOCATION was granted before the change.
        assertEquals(true, event.get("isAppAuthorized").getAsBoolean());
    }
}
