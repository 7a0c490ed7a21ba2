/*
 * Covers the parent-side alert when a child enters a place. setUp signs in a parent, creates a
 * child and a 150 m place, and turns on enter notifications for that pair. It then opens the
 * protected child's dashboard, keeping the push token it returns. The test publishes a potential
 * geofence event on the group's admin channel as if from the child's phone, waits for two pushes
 * to that token and delivers them. It expects exactly one notification naming both child and
 * place, and that the notification's intent launches the splash activity, which then hands over to
 * the dashboard.
 */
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
import com.fenlazo.locator.data.dto.PotentialGeofenceEventV1;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.json.Json;
import com.fenlazo.locator.presentation.dashboard.DashboardView;
import com.fenlazo.locator.presentation.splash.SplashActivity;
import com.pubnub.api.e.Broker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import stubs.gateway.GatewayServer;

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
        // Saved into the current group, so its id serves both the notification setting and the
        // event's place below.
        school = ServicesComponent.get().placeService().savePlace(group, new Place().setName("School")
                .setLatitude(40.7).setLongitude(-74.0).setRadiusMeters(150.0)).MR();
        // The parent wants to know when the child arrives at school.
        PlaceNotificationSettingsService settings = ServicesComponent.get().placeNotificationSettingsService();
        // Only the enter flag is set, on the existing setting for this place and child, which
        // matches the ENTER direction of the event published below.
        settings.saveSettings(Collections.singletonList(
                settings.findSetting(school.getId(), child.getId()).MR().setNotifyOnEnter(true))).MK();
        // Pushes for this parent device are counted and delivered under this token further down.
        pushToken = LocatorTestEnvironment.openDashboardOfProtectedChild(group.getId(), child.getId());
    }

    @Test
    public void theChildArrivingAtAPlaceAlertsTheParent() throws Exception {
        // The child's phone sees its arrival at school and tells the family; the gateway checks it
        // and sends it on to the parents as a geofence event.
        PotentialGeofenceEventV1 event = new PotentialGeofenceEventV1();
        event.setId(UUID.randomUUID().toString());
        event.setUserId(child.getId());
        event.setGroupId(group.getId());
        event.setDirection(GeofenceDirectionV1.ENTER);
        // This Place is the gateway model type, not the app's entity; only its id and name are
        // filled.
        event.setPlace(new com.fenlazo.ring.gateway.model.Place().id(school.getId()).name("School"));
        event.setTimestamp(new Date());
        event.setObservedTimestamp(new Date());
        new PubSubProbe().publish(GatewayServer.group(group.getId()).getChannelInfo().getAdminChannelId(),
                "potential_geofence_event",
                Json.getInstance().getGson().toJsonTree(event), child.getId(), true);

        // The parent's phone gets the child's own push and the gateway's.
        long relayed = System.currentTimeMillis() + 10000;
        // Both pushes must be queued before delivery; delivering after only one would return 1 and
        // fail the check below. Waits at most 10 s.
        while (Broker.shared().pushesTo(pushToken).size() < 2 && System.currentTimeMillis() < relayed) {
            Thread.sleep(20);
        }
        assertEquals(2, PubSubProbe.deliverPushes(pushToken));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = Collections.emptyList();
        long deadline = System.currentTimeMillis() + 10000;
        // Notifications are posted from main-looper work, so the looper is idled each turn. The
        // loop stops at the first non-empty list, and the size check then shows that two pushes
        // produced only one notification.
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
        // Allowed 20 s, since the splash screen must first pass control on to the dashboard.
        app.until(() -> app.controller() instanceof DashboardView, 20000);
    }
}
