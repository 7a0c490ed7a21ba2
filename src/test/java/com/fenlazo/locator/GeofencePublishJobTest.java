/*
 * Follows a geofence entry on the child's phone out to the family channel. setUp zeroes both
 * geofence delays, has a ParentDevice create a place and a child, and signs the child in on this
 * device. It also listens on the group's admin channel and registers the location-state receiver,
 * waiting for its report. The test resets the fences and runs the queued services by hand, in the
 * order expected. It then moves a GPS fix from outside the place to inside and runs the transition
 * and event services again. It expects the child's potential geofence event, then the gateway's
 * geofence event, each with a push payload.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.fenlazo.locator.android.receivers.LocationStateChangedReceiver;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.geofence.impl.service.GeofenceEventIntentService;
import com.fenlazo.locator.bizlogic.geofence.impl.service.GeofenceTransitionService;
import com.fenlazo.ring.gateway.model.Place;
import com.fenlazo.util.java.Conf;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.gateway.GatewayServer;

@RunWith(RobolectricTestRunner.class)
public class GeofencePublishJobTest {

    private Application app;
    private LocationManager locationManager;
    private String childId;
    private Place school;
    private PubSubProbe parentPhone;
    /**
     * Shared by every runStartedServices call, so each built service gets a new, increasing start
     * id.
     */
    private int startId;

    @Before
    public void setUp() throws Exception {
        app = LocatorTestEnvironment.start();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // No quiet period after the fences are registered.
        Conf.setProperty("GEOFENCE_RESET_QUIET_PERIOD_MILLIS", "0");
        // With no loitering delay the dwell fires together with the enter, which is why two
        // transitions are expected after the fixes.
        Conf.setProperty("GEOFENCE_LOITERING_DELAY_MILLIS", "0");
        ParentDevice parent = new ParentDevice("fb-parent", "Pat");
        school = parent.addPlace("School", 40.7000, -74.0000, 150);
        childId = parent.addChild("Sam", "4155550123");
        LocatorTestEnvironment.signInChild(childId);
        // Listening begins before the receiver is registered, so the location-state message it
        // triggers is already being captured when next is called.
        parentPhone = new PubSubProbe().listen(GatewayServer.group(parent.groupId).getChannelInfo().getAdminChannelId());
        // As at start-up, the location state is reported; this also gives the app its PubNub keys.
        new LocationStateChangedReceiver().register(app);
        assertNotNull(parentPhone.next("location_state_event"));
    }

    /** Runs the services started so far, as Android would; waits up to 10 s for the first. */
    private void runStartedServices(Class<?>... expected) throws Exception {
        // The 10 s deadline covers the whole batch, not each service. Each intent must match the
        // next expected class in order, so an unexpected service fails at once with its intent in
        // the message. If fewer arrive in time, the final assertion reports how many actually ran.
        long deadline = System.currentTimeMillis() + 10000;
        int run = 0;
        while (run < expected.length && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(app).getNextStartedService();
            if (intent == null) {
                Thread.sleep(20);
                continue;
            }
            // The class is loaded from the intent's component name, so whichever service was
            // started gets built and run.
            @SuppressWarnings("unchecked")
            Class<? extends Service> serviceClass = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            assertEquals(intent.toString(), expected[run], serviceClass);
            Robolectric.buildService(serviceClass, intent).create().startCommand(0, ++startId);
            run++;
        }
        assertEquals(expected.length, run);
    }

    /**
     * Every fix is a GPS fix 10 m accurate and stamped with the current time.
     */
    private static Location fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void aFixEnteringAPlaceIsPublishedAsAGeofenceEvent() throws Exception {
        // Resetting only queues service starts; the services themselves run in the call below.
        ServicesComponent.get().geofencePublisherService().resetGeofences().MK();
        // clear, then add the School's fence; each change is broadcast to the event service
        runStartedServices(GeofenceTransitionService.class, GeofenceTransitionService.class,
                GeofenceEventIntentService.class, GeofenceEventIntentService.class);

        // 0.01° of latitude is about 1.1 km, so this first fix lies well outside the 150 m radius.
        shadowOf(locationManager).simulateLocation(fix(40.7100, -74.0000));
        Thread.sleep(1100);
        // 0.0001° north is about 11 m, and 0.0001° west at 40.7° latitude is about 8.4 m, so
        // roughly 14 m from the centre: inside.
        shadowOf(locationManager).simulateLocation(fix(40.7001, -74.0001));
        // the enter (and, with no loitering delay, the dwell) reaches the transition service,
        // which broadcasts each to the event service
        runStartedServices(GeofenceTransitionService.class, GeofenceTransitionService.class);
        runStartedServices(GeofenceEventIntentService.class, GeofenceEventIntentService.class);

        JsonObject message = parentPhone.next("potential_geofence_event");
        assertNotNull(message);
        JsonObject event = message.getAsJsonObject("event");
        assertEquals(childId, event.get("userId").getAsString());
        assertEquals("ENTER", event.get("direction").getAsString());
        assertEquals(school.getId(), event.getAsJsonObject("place").get("id").getAsString());
        // pn_gcm is the key PubNub uses for the Android push payload, so the child's message is
        // also sent as a push.
        assertTrue(message.has("pn_gcm"));

        // The gateway checks it and sends it on to the parents, with its push.
        JsonObject alert = parentPhone.next("geofence_event");
        assertNotNull(alert);
        assertEquals(childId, alert.getAsJsonObject("event").get("userId").getAsString());
        assertEquals("School", alert.getAsJsonObject("event").getAsJsonObject("place").get("name").getAsString());
        assertTrue(alert.has("pn_gcm"));
    }
}
