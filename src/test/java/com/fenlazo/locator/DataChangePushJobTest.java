/*
 * Checks that a places change pushed to a signed-in child's phone makes the app start the geofence
 * service to add the new place. Setup starts the environment, creates the parent device and a
 * child signed in on this phone, and opens the child's dashboard, which returns the phone's push
 * token. The test publishes a data change on the group's managed channel and delivers the pending
 * pushes for that token. It then drains started services until it finds an add-geofence intent,
 * whose geofence id must be the new place's id.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fenlazo.locator.bizlogic.geofence.impl.service.GeofenceTransitionService;
import com.fenlazo.locator.data.dto.DataChangeCategoryV1;
import com.fenlazo.locator.data.dto.DataChangeEventV1;
import com.fenlazo.locator.data.json.Json;
import com.fenlazo.ring.gateway.model.Place;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.UUID;

import stubs.gateway.GatewayServer;

@RunWith(RobolectricTestRunner.class)
public class DataChangePushJobTest {

    private Application app;
    private ParentDevice parent;
    private String pushToken;
    /**
     * The group's managed channel id, read once the child has joined the channels; the data change
     * is published there.
     */
    private String managedChannel;

    @Before
    public void setUp() {
        app = LocatorTestEnvironment.start();
        parent = new ParentDevice("fb-parent", "Pat");
        // The child's user id from addChild is what gets signed in on this phone.
        LocatorTestEnvironment.signInChild(parent.addChild("Sam", "4155550123"));
        // The child has opened the app, which joined the family's channels.
        pushToken = LocatorTestEnvironment.openChildDashboard(parent.groupId);
        managedChannel = GatewayServer.group(parent.groupId).getChannelInfo().getManagedChannelId();
    }

    @Test
    public void aPlacesChangePushedToTheChildResetsItsGeofences() throws Exception {
        // The parent's phone adds a place and tells the family, as its PlaceService does.
        Place park = parent.addPlace("Park", 40.71, -74.01, 200);
        // Only the places category is set, so the change says only that places were updated.
        DataChangeEventV1 change = new DataChangeEventV1().id(UUID.randomUUID().toString()).userId(parent.userId)
                .groupId(parent.groupId).updatedUserId(parent.userId).timestamp(new Date())
                .category(new DataChangeCategoryV1().places(true));
        new PubSubProbe().publish(managedChannel, "data_change_event", Json.getInstance().getGson().toJsonTree(change),
                parent.userId, true);

        // deliverPushes returns how many pushes reached the token; exactly one is expected, the
        // data change just published.
        assertEquals(1, PubSubProbe.deliverPushes(pushToken));

        String addedFence = null;
        // Runs the main looper's pending tasks, then takes the next started service. It waits 20
        // ms when there is none and skips services of other classes or actions, stopping at the
        // first add-geofence intent. If none comes within 10 seconds, addedFence stays null and
        // the assertion below fails against the place id.
        long deadline = System.currentTimeMillis() + 10000;
        while (addedFence == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(app).getNextStartedService();
            if (intent == null) {
                Thread.sleep(20);
            } else if (GeofenceTransitionService.class.getName().equals(intent.getComponent().getClassName())
                    && "com.fenlazo.location.action.ACTION_ADD_GEOFENCE".equals(intent.getAction())) {
                addedFence = intent.getStringExtra("com.fenlazo.location.extra.PARAM_GEOFENCE_ID");
            }
        }
        assertEquals(park.getId(), addedFence);
    }
}
