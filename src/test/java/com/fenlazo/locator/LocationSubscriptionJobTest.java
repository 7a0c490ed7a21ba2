/*
 * Checks the parent side of location sharing: a location_event published on the admin channel
 * reaches the stream the location subscriber service returns for the family. setUp signs the
 * parent in, creates the child's account through the app's own service, reads the current group,
 * and opens the dashboard so the app has its pubsub keys. The test subscribes, waits until the
 * broker reports someone on the admin channel, publishes one event as the child, and then polls
 * the collected events for its id.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.data.dto.LocationEventV1;
import com.fenlazo.locator.data.dto.LocationSourceV1;
import com.fenlazo.locator.data.dto.LocationV1;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.entity.event.LocationEvent;
import com.fenlazo.locator.data.json.Json;
import com.pubnub.api.e.Broker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Date;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class LocationSubscriptionJobTest {

    private Group group;
    private User child;

    @Before
    public void setUp() {
        LocatorTestEnvironment.start();
        LocatorTestEnvironment.signInParent("fb-parent", "Pat");
        child = ServicesComponent.get().userCreationService().createUserAccount("Sam", "4155550123").MR();
        group = ServicesComponent.get().currentGroupAndUserService().getCurrentGroup().MR();
        LocatorTestEnvironment.openDashboardOfProtectedChild(group.getId(), child.getId());
    }

    @Test
    public void aLocationPublishedOnTheAdminChannelReachesTheParentsStream() throws Exception {
        // A blocking queue lets the test wait, with a timeout, on events that the subscriber
        // callback adds.
        LinkedBlockingQueue<LocationEvent> received = new LinkedBlockingQueue<>();
        Disposable subscription = ServicesComponent.get().locationSubscriberService().getLocationStream(group)
                .subscribe(received::add);
        // The subscription connects once the app has its PubNub keys.
        long connected = System.currentTimeMillis() + 10000;
        // Occupancy above zero means the subscription has joined the admin channel. If the
        // 10-second wait runs out, the test carries on anyway.
        while (Broker.shared().hereNow(Collections.singletonList(group.getAdminChannel()), false).getTotalOccupancy() == 0
                && System.currentTimeMillis() < connected) {
            Thread.sleep(20);
        }

        // The child's phone publishes its location.
        LocationV1 location = new LocationV1();
        location.setLat(40.7);
        location.setLon(-74.0);
        location.setAccuracyMeters(9f);
        location.setObservedTimestamp(new Date());
        location.setSource(LocationSourceV1.DEVICE);
        LocationEventV1 event = new LocationEventV1();
        event.setId("fix-1");
        event.setUserId(child.getId());
        event.setGroupId(group.getId());
        event.setLocation(location);
        event.setTimestamp(new Date());
        new PubSubProbe().publish(group.getAdminChannel(), "location_event",
                Json.getInstance().getGson().toJsonTree(event), child.getId(), false);

        LocationEvent fix = null;
        long deadline = System.currentTimeMillis() + 10000;
        while (fix == null && System.currentTimeMillis() < deadline) {
            // Each poll waits only for the time left until the shared deadline. Events with other
            // ids are skipped, so earlier events on the stream do not end the wait.
            LocationEvent next = received.poll(deadline - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
            if (next != null && "fix-1".equals(next.getId())) {
                fix = next;
            }
        }
        // Disposing before the assertions ends the subscription whether or not they pass.
        subscription.dispose();
        assertNotNull(fix);
        assertEquals(child.getId(), fix.getUserId());
        // A delta of 1e-9 allows only rounding differences from the JSON round trip.
        assertEquals(40.7, fix.getLatitude(), 1e-9);
    }
}
