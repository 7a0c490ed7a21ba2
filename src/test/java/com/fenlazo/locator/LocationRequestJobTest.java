/*
 * Checks that a location request the parent publishes on the family's managed channel, carried to
 * the child's phone as a push, makes the app start ActiveLocationService. setUp builds the family
 * through ParentDevice, signs the child in, and opens the child dashboard once so the phone's push
 * token is registered. Only after that does it grant fine location. The test publishes the
 * request, delivers the pushes queued for that token, and then polls for the service start.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fenlazo.locator.bizlogic.location.impl.service.ActiveLocationService;
import com.fenlazo.locator.data.dto.RequestLocationEventV1;
import com.fenlazo.locator.data.json.Json;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.UUID;

import stubs.gateway.GatewayServer;

@RunWith(RobolectricTestRunner.class)
public class LocationRequestJobTest {

    private Application app;
    private ParentDevice parent;
    private String pushToken;

    @Before
    public void setUp() {
        app = LocatorTestEnvironment.start();
        parent = new ParentDevice("fb-parent", "Pat");
        LocatorTestEnvironment.signInChild(parent.addChild("Sam", "4155550123"));
        // The child has opened the app once, before allowing it the location.
        pushToken = LocatorTestEnvironment.openChildDashboard(parent.groupId);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Polls the shadow application's queue of started services for up to 10 seconds, idling the
     * main looper between tries so that posted work gets to run. It returns null when time runs
     * out, and the caller's getComponent() then throws a NullPointerException instead of failing
     * an assertion.
     */
    private Intent nextStartedService() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return intent;
    }

    @Test
    public void aLocationRequestFromTheParentStartsStreaming() throws Exception {
        // The parent's dashboard asks for the child's location, with a push.
        RequestLocationEventV1 request = new RequestLocationEventV1();
        request.setId(UUID.randomUUID().toString());
        request.setUserId(parent.userId);
        request.setGroupId(parent.groupId);
        request.setTimestamp(new Date());
        new PubSubProbe().publish(GatewayServer.group(parent.groupId).getChannelInfo().getManagedChannelId(),
                "request_location_event", Json.getInstance().getGson().toJsonTree(request), parent.userId, true);

        // The push carries the request into the app, and exactly one push must have been queued
        // for the token that openChildDashboard returned.
        assertEquals(1, PubSubProbe.deliverPushes(pushToken));

        Intent started = nextStartedService();
        assertEquals(ActiveLocationService.class.getName(), started.getComponent().getClassName());
    }
}
