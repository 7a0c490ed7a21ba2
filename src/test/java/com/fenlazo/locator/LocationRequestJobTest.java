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
import com.google.firebase.iid.FirebaseInstanceId;
import com.pubnub.api.c.d;
import com.pubnub.api.e.Broker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Date;
import java.util.UUID;

import stubs.gateway.GatewayServer;

@RunWith(RobolectricTestRunner.class)
public class LocationRequestJobTest {

    private Application app;
    private ParentDevice parent;
    private String managedChannel;
    private String pushToken;

    @Before
    public void setUp() {
        app = LocatorTestEnvironment.start();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        parent = new ParentDevice("fb-parent", "Pat");
        LocatorTestEnvironment.signInChild(parent.addChild("Sam", "4155550123"));
        managedChannel = GatewayServer.group(parent.groupId).getChannelInfo().getManagedChannelId();
        // The child's phone is registered for pushes on its family's managed channel.
        com.google.firebase.a_2.aB(app);
        pushToken = FirebaseInstanceId.getInstance().getToken();
        Broker.shared().addPush(pushToken, d.GCM, Collections.singletonList(managedChannel));
    }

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
        RequestLocationEventV1 request = new RequestLocationEventV1();
        request.setId(UUID.randomUUID().toString());
        request.setUserId(parent.userId);
        request.setGroupId(parent.groupId);
        request.setTimestamp(new Date());
        new PubSubProbe().publish(managedChannel, "request_location_event",
                Json.getInstance().getGson().toJsonTree(request), parent.userId, true);

        assertEquals(1, PubSubProbe.deliverPushes(pushToken));

        Intent started = nextStartedService();
        assertEquals(ActiveLocationService.class.getName(), started.getComponent().getClassName());
    }
}
