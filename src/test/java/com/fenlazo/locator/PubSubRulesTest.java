/*
 * Tests two rules of the app's pubsub layer against the in-process Broker, with a parent signed
 * in. The first subscribes to the family's location stream and waits until the admin channel has a
 * listener. It then publishes the same fix first with the parent as sender and then with the child
 * as sender, and expects the child's copy to be the first to arrive. The second checks that
 * publishing the phone's location reports false until another listener joins the admin channel,
 * then retries until it reports true.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;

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

/** The rules of the app's pubsub layer (a message reaching the stream is in LocationSubscriptionJobTest). */
@RunWith(RobolectricTestRunner.class)
public class PubSubRulesTest {

    private String parentId;
    private Group group;

    @Before
    public void setUp() {
        LocatorTestEnvironment.start();
        parentId = LocatorTestEnvironment.signInParent("fb-parent", "Pat");
        group = ServicesComponent.get().currentGroupAndUserService().getCurrentGroup().MR();
    }

    /**
     * Subscriber count on the admin channel from the broker's here-now report; the first test uses
     * it to wait until the stream has really subscribed.
     */
    private int listenersOnTheAdminChannel() {
        return Broker.shared().hereNow(Collections.singletonList(group.getAdminChannel()), false).getTotalOccupancy();
    }

    /**
     * Builds a fix at a fixed position with 9 m accuracy, device source and the current time, and
     * publishes it on the admin channel without the push copy; the id lets the test tell the two
     * copies apart.
     */
    private void publishFix(String id, String userId, String senderId) {
        LocationV1 location = new LocationV1();
        location.setLat(40.7);
        location.setLon(-74.0);
        location.setAccuracyMeters(9f);
        location.setObservedTimestamp(new Date());
        location.setSource(LocationSourceV1.DEVICE);
        LocationEventV1 event = new LocationEventV1();
        event.setId(id);
        event.setUserId(userId);
        event.setGroupId(group.getId());
        event.setLocation(location);
        event.setTimestamp(new Date());
        new PubSubProbe().publish(group.getAdminChannel(), "location_event",
                Json.getInstance().getGson().toJsonTree(event), senderId, false);
    }

    @Test
    public void aMessageThisUserSentIsDroppedAndTheNextOneArrives() throws Exception {
        User child = ServicesComponent.get().userCreationService().createUserAccount("Sam", "4155550123").MR();
        LocatorTestEnvironment.openDashboardOfProtectedChild(group.getId(), child.getId());
        LinkedBlockingQueue<LocationEvent> received = new LinkedBlockingQueue<>();
        Disposable subscription = ServicesComponent.get().locationSubscriberService().getLocationStream(group)
                .subscribe(received::add);
        // Waits up to 10 s in 20 ms steps; a timeout ends the loop silently and leaves the poll
        // below to fail.
        long connected = System.currentTimeMillis() + 10000;
        while (listenersOnTheAdminChannel() == 0 && System.currentTimeMillis() < connected) {
            Thread.sleep(20);
        }

        // The same fix twice, in order: once as sent by this parent, once by the child's phone.
        publishFix("own", child.getId(), parentId);
        publishFix("child", child.getId(), child.getId());

        // Had the parent's own copy not been dropped, it would come out first with id own; a
        // timeout gives null, which also fails.
        LocationEvent first = received.poll(10, TimeUnit.SECONDS);
        // Disposed before the assertion, so the subscription ends even when the assertion fails.
        subscription.dispose();
        assertEquals("child", first == null ? null : first.getId());
    }

    @Test
    public void publishingGoesOnOnlyWhileSomeoneListensOnTheFamilyChannel() throws Exception {
        Location fix = new Location("fused");
        fix.setLatitude(40.7);
        fix.setLongitude(-74.0);
        fix.setTime(System.currentTimeMillis());

        // With no one else on the family channel, publishing reports false.
        assertFalse(ServicesComponent.get().locationPublisherService().publishLocation(fix).MP().MR());

        // The parent's other phone opens the family channel; the app counts it from the join.
        new PubSubProbe().listen(group.getAdminChannel());
        boolean published = false;
        long deadline = System.currentTimeMillis() + 15000;
        // Retries with no pause for up to 15 s, since the join reaches the app asynchronously.
        while (!published && System.currentTimeMillis() < deadline) {
            published = ServicesComponent.get().locationPublisherService().publishLocation(fix).MP().MR();
        }
        assertTrue(published);
    }
}
