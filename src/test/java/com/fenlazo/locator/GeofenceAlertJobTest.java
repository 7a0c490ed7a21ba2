package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.place.PlaceNotificationSettingsService;
import com.fenlazo.locator.data.dto.GeofenceDirectionV1;
import com.fenlazo.locator.data.dto.GeofenceEventV1;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.json.Json;
import com.fenlazo.locator.presentation.dashboard.DashboardView;
import com.fenlazo.locator.presentation.splash.SplashActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.pubnub.api.c.d;
import com.pubnub.api.e.Broker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class GeofenceAlertJobTest {

    private Application app;
    private Group group;
    private User child;
    private Place school;
    private String pushToken;

    @Before
    public void setUp() {
        app = LocatorTestEnvironment.start();
        LocatorTestEnvironment.signInParent("fb-parent", "Pat");
        child = ServicesComponent.get().userCreationService().createUserAccount("Sam", "4155550123").MR();
        group = ServicesComponent.get().currentGroupAndUserService().getCurrentGroup().MR();
        school = ServicesComponent.get().placeService().savePlace(group, new Place().setName("School")
                .setLatitude(40.7).setLongitude(-74.0).setRadiusMeters(150.0)).MR();
        // The parent wants to know when the child arrives at school.
        PlaceNotificationSettingsService settings = ServicesComponent.get().placeNotificationSettingsService();
        settings.saveSettings(Collections.singletonList(
                settings.findSetting(school.getId(), child.getId()).MR().setNotifyOnEnter(true))).MK();
        com.google.firebase.a_2.aB(app);
        pushToken = FirebaseInstanceId.getInstance().getToken();
        Broker.shared().addPush(pushToken, d.GCM, Collections.singletonList(group.getAdminChannel()));
    }

    @Test
    public void theChildArrivingAtAPlaceAlertsTheParent() throws Exception {
        // The gateway checks the child's transition and sends it on to the parents as a geofence event.
        GeofenceEventV1 event = new GeofenceEventV1();
        event.setId(UUID.randomUUID().toString());
        event.setUserId(child.getId());
        event.setGroupId(group.getId());
        event.setDirection(GeofenceDirectionV1.ENTER);
        event.setPlace(new com.fenlazo.ring.gateway.model.Place().id(school.getId()).name("School"));
        event.setTimestamp(new Date());
        event.setObservedTimestamp(new Date());
        new PubSubProbe().publish(group.getAdminChannel(), "geofence_event",
                Json.getInstance().getGson().toJsonTree(event), child.getId(), true);

        assertEquals(1, PubSubProbe.deliverPushes(pushToken));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = Collections.emptyList();
        long deadline = System.currentTimeMillis() + 10000;
        while (shown.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            shown = shadowOf(notifications).getAllNotifications();
        }
        assertEquals(1, shown.size());
        String text = shadowOf(shown.get(0)).getContentText().toString();
        assertTrue(text, text.contains("Sam") && text.contains("School"));

        // Tapping it opens the app at its start, which moves on to the parent's dashboard.
        AppRun app = AppRun.launch(shadowOf(shown.get(0).contentIntent).getSavedIntent());
        assertEquals(SplashActivity.class, app.activity().getClass());
        app.until(() -> app.controller() instanceof DashboardView, 20000);
    }
}
