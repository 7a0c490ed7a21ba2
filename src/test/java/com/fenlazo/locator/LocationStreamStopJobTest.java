/*
 * Checks that location streaming on the child's phone continues while a parent is on the family's
 * admin channel and stops once none is. Streaming is started by a pushed location request. The
 * test then moves the app's time forward through clockOffset, which the AppTime clock set in setUp
 * reads on every call. Each fix from locate is broadcast and starts LocationEventService, which
 * the test runs by hand. After the parent's probe leaves the channel, the next fix must start
 * ActiveLocationService again with the stop action.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.fenlazo.android_location.LocationNotification;
import com.fenlazo.locator.android.services.LocationEventService;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.location.impl.service.ActiveLocationService;
import com.fenlazo.locator.data.dto.RequestLocationEventV1;
import com.fenlazo.locator.data.json.Json;
import com.fenlazo.util.android.time.AppTime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import stubs.gateway.GatewayServer;

@RunWith(RobolectricTestRunner.class)
public class LocationStreamStopJobTest {

    private Application app;
    private ParentDevice parent;
    private String adminChannel;
    /**
     * Milliseconds added to real time by the clock installed in setUp. The lambda reads the field
     * on every call, so a change in the test moves the app's time immediately. It starts at 0.
     */
    private long clockOffset;
    private String pushToken;

    @Before
    public void setUp() {
        app = LocatorTestEnvironment.start();
        parent = new ParentDevice("fb-parent", "Pat");
        LocatorTestEnvironment.signInChild(parent.addChild("Sam", "4155550123"));
        // The child has opened the app once, before allowing it the location.
        pushToken = LocatorTestEnvironment.openChildDashboard(parent.groupId);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        adminChannel = GatewayServer.group(parent.groupId).getChannelInfo().getAdminChannelId();
        // The app's receivers are registered explicitly here, so they are in place before the
        // fixes are broadcast.
        ServicesComponent.get().receiverRegistrar().registerReceivers(app);
        AppTime.getInstance().setClock(() -> System.currentTimeMillis() + clockOffset);
    }

    @After
    public void tearDown() {
        // Restores the plain system clock so that an offset left by one test does not carry into
        // the next.
        AppTime.getInstance().setClock(System::currentTimeMillis);
    }

    /** The next start of the given service within the time, or null. */
    private Intent nextStartedService(Class<?> service, long millis) throws InterruptedException {
        // Starts of other services are taken off the queue and dropped, and the loop sleeps only
        // when the queue is empty. Null at the deadline is what the caller treats as "not
        // started".
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(app).getNextStartedService();
            if (intent != null && intent.getComponent().getClassName().equals(service.getName())) {
                return intent;
            } else if (intent == null) {
                Thread.sleep(20);
            }
        }
        return null;
    }

    /** A fix the streaming service hands on, published by the location event service. */
    private void locate(double lat) throws Exception {
        Location fix = new Location("fused");
        fix.setLatitude(lat);
        fix.setLongitude(-74.0);
        fix.setAccuracy(10f);
        // The time comes from AppTime, so each fix carries the shifted clock rather than the real
        // one.
        fix.setTime(AppTime.currentTimeMillis());
        LocationNotification.broadcastLocation(fix);
        Intent started = nextStartedService(LocationEventService.class, 10000);
        // Runs the service as Android would: create, then a start command with start id 1.
        Robolectric.buildService(LocationEventService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void streamingStopsOnceNoParentIsOnTheChannel() throws Exception {
        PubSubProbe parentPhone = new PubSubProbe().listen(adminChannel);
        String managedChannel = GatewayServer.group(parent.groupId).getChannelInfo().getManagedChannelId();
        RequestLocationEventV1 request = new RequestLocationEventV1();
        request.setId(UUID.randomUUID().toString());
        request.setUserId(parent.userId);
        request.setGroupId(parent.groupId);
        request.setTimestamp(new Date());
        new PubSubProbe().publish(managedChannel, "request_location_event",
                Json.getInstance().getGson().toJsonTree(request), parent.userId, true);
        PubSubProbe.deliverPushes(pushToken);
        // The request started streaming, which this start shows.
        assertNotNull(nextStartedService(ActiveLocationService.class, 10000));

        // Past the publish interval, with the parent watching: streaming goes on.
        clockOffset = TimeUnit.MINUTES.toMillis(2);
        locate(40.70);
        // If no new ActiveLocationService start arrives within 4 seconds, streaming was not
        // stopped while the parent was still listening.
        assertNull(nextStartedService(ActiveLocationService.class, 4000));

        // The parent leaves the family channel: the next fix stops streaming.
        parentPhone.leave(adminChannel);
        // The offset goes from 120000 to 180000 ms, so this fix also lands past the publish
        // interval.
        clockOffset += TimeUnit.MINUTES.toMillis(1);
        locate(40.71);
        Intent stop = nextStartedService(ActiveLocationService.class, 10000);
        assertNotNull(stop);
        // A stop reaches the service as a new start carrying this action, not as a stopService
        // call.
        assertEquals("com.fenlazo.location.action.ACTION_STOP_LOCATE", stop.getAction());
    }
}
