/*
 * Checks that the battery level job, run on a signed-in child's phone, publishes the phone's
 * battery state to the parent. Setup starts the environment, adds one child under a parent, signs
 * in as that child and listens on the parent group's admin channel. The test then fakes a battery
 * broadcast, registers the job creator, schedules the job and reads the event the parent's channel
 * received.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.evernote.android.job.i;
import com.fenlazo.locator.bizlogic.BatteryLevelJob;
import com.fenlazo.locator.bizlogic.BatteryLevelJobCreator;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import stubs.gateway.GatewayServer;

@RunWith(RobolectricTestRunner.class)
public class BatteryJobTest {

    private Application app;
    private String childId;
    private PubSubProbe parentPhone;

    @Before
    public void setUp() {
        app = LocatorTestEnvironment.start();
        ParentDevice parent = new ParentDevice("fb-parent", "Pat");
        childId = parent.addChild("Sam", "4155550123");
        LocatorTestEnvironment.signInChild(childId);
        // The probe listens before the job runs, so the published message has somewhere to arrive.
        parentPhone = new PubSubProbe().listen(GatewayServer.group(parent.groupId).getChannelInfo().getAdminChannelId());
    }

    @Test
    public void theBatteryJobPublishesTheBatteryState() throws Exception {
        // Sent sticky, so the last battery state stays readable to code that asks for it after the
        // broadcast; a level of 15 on a scale of 100 gives 15%.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 15)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        // Done before scheduling, so the job built from the schedule comes from
        // BatteryLevelJobCreator.
        i.J(app).a(new BatteryLevelJobCreator());

        BatteryLevelJob.scheduleJobImmediately();
        // idleFor advances the main looper's clock by one second and runs the work that falls due,
        // which gives the immediately scheduled job its turn.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        JsonObject message = parentPhone.next("battery_state_event");
        assertNotNull(message);
        JsonObject event = message.getAsJsonObject("event");
        assertEquals(childId, event.get("userId").getAsString());
        assertEquals(15, event.get("batteryLevelPct").getAsInt());
        // A discharging status is expected to reach the parent as "UNPLUGGED".
        assertEquals("UNPLUGGED", event.get("batteryStatus").getAsString());
    }
}
