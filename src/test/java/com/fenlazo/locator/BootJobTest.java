/*
 * Sends the boot-completed broadcast to a signed-in child's phone whose parent has one place, then
 * checks what boot sets going. It expects a repeating alarm with a 14-day interval. Among the
 * first four services started, it expects GCM registration, a geofence clear, a geofence add for
 * the school place and the passive location service. startedServices polls Robolectric's record of
 * started services while idling the main looper, because the starts can arrive after the broadcast
 * call returns.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.fenlazo.locator.android.services.gcm.GcmRegistrationService;
import com.fenlazo.locator.bizlogic.geofence.impl.service.GeofenceTransitionService;
import com.fenlazo.locator.bizlogic.location.impl.service.PassiveLocationService;
import com.fenlazo.ring.gateway.model.Place;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BootJobTest {

    private Application app;
    private Place school;

    @Before
    public void setUp() {
        app = LocatorTestEnvironment.start();
        ParentDevice parent = new ParentDevice("fb-parent", "Pat");
        // The place's id is what the ACTION_ADD_GEOFENCE intent must carry; the test checks it at
        // the end.
        school = parent.addPlace("School", 40.7, -74.0, 150);
        LocatorTestEnvironment.signInChild(parent.addChild("Sam", "4155550123"));
    }

    /** The services started so far, waiting up to 10 s for the given number. */
    private List<Intent> startedServices(int count) throws InterruptedException {
        List<Intent> started = new ArrayList<>();
        // After 10 s the method returns whatever it has, even fewer than count, so the assertions
        // fail with the list in their message instead of hanging.
        long deadline = System.currentTimeMillis() + 10000;
        while (started.size() < count && System.currentTimeMillis() < deadline) {
            // Idling first runs posted main-thread work that may start more services.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedService hands out one recorded intent per call and gives null once
            // none are left; in that case the loop sleeps 20 ms before trying again.
            Intent intent = shadowOf(app).getNextStartedService();
            if (intent == null) {
                Thread.sleep(20);
            } else {
                started.add(intent);
            }
        }
        return started;
    }

    @Test
    public void bootSchedulesTheStartupAlarmAndStartsTheChildDeviceTasks() throws Exception {
        // Android sends the broadcast to every receiver the manifest declares for it.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Runs the main-thread work the boot receivers posted, including the alarm scheduling
        // checked next.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        // 14 × 24 × 3600 × 1000 = 1,209,600,000 ms, which is 14 days.
        assertEquals(14L * 24 * 3600 * 1000, alarm.interval);

        List<String> started = new ArrayList<>();
        String addedFence = null;
        // Each started service is flattened to "class action" so that one contains call can match
        // both parts, and the geofence id is taken from the add intent.
        for (Intent intent : startedServices(4)) {
            started.add(intent.getComponent().getClassName() + " " + intent.getAction());
            if ("com.fenlazo.location.action.ACTION_ADD_GEOFENCE".equals(intent.getAction())) {
                addedFence = intent.getStringExtra("com.fenlazo.location.extra.PARAM_GEOFENCE_ID");
            }
        }
        assertTrue(started.toString(), started.contains(GcmRegistrationService.class.getName() + " com.fenlazo.gcm.action.register"));
        assertTrue(started.toString(), started.contains(GeofenceTransitionService.class.getName() + " com.fenlazo.location.action.ACTION_CLEAR_GEOFENCE"));
        assertEquals(school.getId(), addedFence);
        // For the passive location service only the class is checked, whatever action it was
        // started with.
        assertTrue(started.toString(), started.stream().anyMatch(s -> s.startsWith(PassiveLocationService.class.getName())));
    }
}
