/*
 * Two independent child-flavor tests, each ending the process in tearDown. The first signs a child
 * in, listens on the parent's admin channel and checks that a low-battery broadcast publishes a
 * battery event for that child, using a sticky battery state of 12 of 100. The second registers a
 * device with the MDM server and gives it a configuration that blocks one app. It then delivers a
 * messaging push carrying that configuration's hash to GcmListenerService, and waits until the
 * stored configuration has the same hash and the app reads as blocked.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.fenlazo.contentfiltering.CfTestSupport;
import com.fenlazo.contentfiltering.app.dagger.AppComponent;
import com.fenlazo.contentfiltering.app.utils.persistence.realm.model.DeviceConfiguration;
import com.fenlazo.locator.android.services.gcm.GcmListenerService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import stubs.gateway.GatewayServer;
import stubs.mdm.MdmServer;

/**
 * The child flavor's jobs on an activated phone: a battery broadcast publishes the battery level
 * to the parents, and a push about the phone's configuration reaches the child module, which
 * fetches and applies the new configuration.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildPhoneJobsTest {

    @After
    public void tearDown() {
        CfTestSupport.endProcess();
    }

    @Test
    public void aBatteryBroadcastPublishesTheBatteryLevel() throws Exception {
        Application app = LocatorTestEnvironment.start();
        ParentDevice parent = new ParentDevice("fb-parent", "Pat");
        String childId = parent.addChild("Sam", "4155550123");
        LocatorTestEnvironment.signInChild(childId);
        PubSubProbe parentPhone = new PubSubProbe().listen(GatewayServer.group(parent.groupId).getChannelInfo().getAdminChannelId());

        // Sticky, so the level is still readable when the low-battery broadcast is handled; 12 of
        // 100 gives 12%.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 12)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        // No job is scheduled in this test, so this broadcast on its own has to lead to the
        // publish.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_LOW));
        // Runs the receivers' main-thread work before the channel is read.
        shadowOf(Looper.getMainLooper()).idle();

        JsonObject message = parentPhone.next("battery_state_event");
        assertNotNull(message);
        assertEquals(childId, message.getAsJsonObject("event").get("userId").getAsString());
        assertEquals(12, message.getAsJsonObject("event").get("batteryLevelPct").getAsInt());
    }

    @Test
    public void aConfigurationPushReachesTheChildModule() {
        AppComponent module = CfTestSupport.module();
        MdmServer.Device device = CfTestSupport.registerDevice(module, "2468");
        // Only the blocked-app list is checked below; the other arguments are passed as they
        // stand.
        MdmServer.setConfig(device.id, Collections.singletonList("com.example.game"), false, true,
                "0a0b0c0d", Collections.singletonList("127.53.0.1"));

        // The push carries the device's current configuration hash, the value the stored
        // configuration must match afterwards.
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("from", "mdm").putExtra("hash", device.config.configHash);
        // create() and startCommand(0, 1) run onCreate and onStartCommand with flags 0 and start
        // id 1, handing the push straight to the service.
        Robolectric.buildService(GcmListenerService.class, push).create().startCommand(0, 1);

        // The condition stays false while nothing is stored yet and while an older configuration
        // with another hash is stored.
        CfTestSupport.await("the new configuration", () -> {
            DeviceConfiguration stored = module.persistenceManager().findFirst(DeviceConfiguration.class);
            return stored != null && device.config.configHash.equals(stored.getConfigHash());
        });
        // Checked only after the new configuration is stored, so the blocked list has been
        // applied.
        assertTrue(CfTestSupport.library().getBlockedAppRepository().isBlocked("com.example.game"));
    }
}
