/*
 * Checks that a location the app is told of is published for the parent. setUp has a ParentDevice
 * create a child, signs the child in on this device and listens on the group's admin channel. The
 * test registers the app's receivers and broadcasts a fused fix through LocationNotification.
 * Idling the main looper lets the broadcast reach the receiver that starts LocationEventService,
 * which is then run by hand. A location_event must then appear on the channel, carrying the
 * child's id, the latitude and the source DEVICE.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.fenlazo.android_location.LocationNotification;
import com.fenlazo.locator.android.services.LocationEventService;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.gateway.GatewayServer;

@RunWith(RobolectricTestRunner.class)
public class LocationPublishJobTest {

    private Application app;
    private String childId;
    private PubSubProbe parentPhone;

    @Before
    public void setUp() {
        app = LocatorTestEnvironment.start();
        ParentDevice parent = new ParentDevice("fb-parent", "Pat");
        childId = parent.addChild("Sam", "4155550123");
        LocatorTestEnvironment.signInChild(childId);
        parentPhone = new PubSubProbe().listen(GatewayServer.group(parent.groupId).getChannelInfo().getAdminChannelId());
    }

    @Test
    public void aLocationTheAppIsToldOfIsPublishedOnTheFamilyChannel() throws Exception {
        // Receivers are registered first, so the broadcast below has a receiver to start the
        // service.
        ServicesComponent.get().receiverRegistrar().registerReceivers(app);
        Location fix = new Location("fused");
        fix.setLatitude(40.7);
        fix.setLongitude(-74.0);
        fix.setAccuracy(12f);
        fix.setTime(System.currentTimeMillis());

        LocationNotification.broadcastLocation(fix);
        // Idling delivers the broadcast; the service start it causes is only recorded, not run.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LocationEventService.class.getName(), started.getComponent().getClassName());
        // The service is built from the recorded intent, so it gets the same extras the receiver
        // put in.
        Robolectric.buildService(LocationEventService.class, started).create().startCommand(0, 1);

        JsonObject message = parentPhone.next("location_event");
        assertNotNull(message);
        JsonObject event = message.getAsJsonObject("event");
        assertEquals(childId, event.get("userId").getAsString());
        assertEquals(40.7, event.getAsJsonObject("location").get("lat").getAsDouble(), 1e-6);
        // The fix's provider is "fused", yet the published source must be DEVICE.
        assertEquals("DEVICE", event.getAsJsonObject("location").get("source").getAsString());
    }
}
