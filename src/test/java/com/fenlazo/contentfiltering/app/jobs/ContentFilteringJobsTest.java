/*
 * Tests the module's background jobs against MdmServer. The config job fetches the device's
 * configuration, applies it as device policies, blocked apps and DNS preferences, and stores it
 * with its hash. A configuration that no longer locks the app to the phone logs the app out, and a
 * device-admin change makes the status job report the setup. Each test registers a device first,
 * since the jobs use its id, then waits with await because the jobs run off the test thread. The
 * module is torn down after each test.
 */
package com.fenlazo.contentfiltering.app.jobs;

import static com.fenlazo.contentfiltering.CfTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;

import com.fenlazo.contentfiltering.CfTestSupport;
import com.fenlazo.contentfiltering.app.dagger.AppComponent;
import com.fenlazo.contentfiltering.app.utils.persistence.realm.model.DeviceConfiguration;
import com.fenlazo.contentfiltering.deviceadmin.CfDeviceAdminReceiver;
import com.fenlazo.contentfiltering.model.SetupStatus;
import com.fenlazo.contentfiltering.utils.persistence.LibPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import stubs.mdm.MdmServer;

@RunWith(RobolectricTestRunner.class)
public class ContentFilteringJobsTest {

    @After
    public void tearDown() {
        CfTestSupport.endProcess();
    }

    @Test
    public void theConfigJobFetchesTheConfigurationAndAppliesIt() {
        AppComponent app = CfTestSupport.module();
        MdmServer.Device device = CfTestSupport.registerDevice(app, "2468");
        ComponentName admin = activateDeviceAdmin();
        // The arguments are the device, its blocked apps, two flags, the EDNS id and the DNS
        // servers; the first test sets both flags true and sees the camera disabled, the second
        // sets both false and sees the app logged out.
        MdmServer.setConfig(device.id, Collections.singletonList("com.example.game"), true, true,
                "0a0b0c0d", Collections.singletonList("127.53.0.1"));

        DeviceConfigJob.scheduleJobImmediately();

        // The camera is the last policy applied.
        DevicePolicyManager devicePolicyManager = CfTestSupport.app().getSystemService(DevicePolicyManager.class);
        await("the applied configuration", () -> devicePolicyManager.getCameraDisabled(admin));
        // The stored configuration carries the server's hash, which is what the second request
        // sends back.
        assertEquals(device.config.configHash, storedHash(app));
        LibPreferences preferences = CfTestSupport.library().getLibPreferences();
        assertTrue(CfTestSupport.library().getBlockedAppRepository().isBlocked("com.example.game"));
        assertEquals("0a0b0c0d", preferences.getEdnsIdentifier().get());
        assertEquals(Collections.singletonList("127.53.0.1"), preferences.getDnsServers().get());

        // Unchanged on the server: the ETag gets 304 and the stored configuration stays.
        DeviceConfigJob.scheduleJobImmediately();
        // The stub counts 304 replies; one of them shows the second run sent the hash and got
        // nothing new.
        await("the 304", () -> device.notModifiedReplies == 1);
        assertEquals(device.config.configHash, storedHash(app));
    }

    @Test
    public void aConfigurationThatNoLongerLocksTheAppToThePhoneLogsTheChildAppOut() {
        AppComponent app = CfTestSupport.module();
        CfTestSupport.signInChild();
        MdmServer.Device device = CfTestSupport.registerDevice(app, "2468");
        // Both flags false and nothing blocked.
        MdmServer.setConfig(device.id, Collections.emptyList(), false, false, "0a0b0c0d", Collections.emptyList());

        DeviceConfigJob.scheduleJobImmediately();

        await("the logout", () -> !CfTestSupport.signedIn());
        // The logout also clears the registered flag in the module's data store.
        assertFalse(app.dataStore().getDeviceRegistered().get());
    }

    @Test
    public void aSetupChangeMakesTheStatusJobReportTheSetupToTheServer() {
        AppComponent app = CfTestSupport.module();
        MdmServer.Device device = CfTestSupport.registerDevice(app, "2468");
        ComponentName admin = activateDeviceAdmin();

        // The system tells the device admin it was turned on.
        new CfDeviceAdminReceiver().onReceive(CfTestSupport.app(),
                new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setComponent(admin));

        await("the reported setup status", () -> device.setupStatus != null);
        // Only the device admin was activated, so accessibility is reported off and the VPN OFF.
        assertEquals(Boolean.TRUE, device.setupStatus.deviceAdmin);
        assertEquals(Boolean.FALSE, device.setupStatus.accessibility);
        assertEquals(SetupStatus.VpnEnum.OFF, device.setupStatus.vpn);
        assertNotNull(device.setupStatus.pushToken);
        // The flag is polled separately because it may be set after the server has already
        // recorded the status.
        await("the sent flag", () -> CfTestSupport.library().getLibPreferences().getSetupSent().get());
    }

    private static ComponentName activateDeviceAdmin() {
        // Marks the module's receiver as active admin and returns it, for the camera policy check
        // and the enable broadcast.
        ComponentName admin = new ComponentName(CfTestSupport.app(), CfDeviceAdminReceiver.class);
        shadowOf(CfTestSupport.app().getSystemService(DevicePolicyManager.class)).setActiveAdmin(admin);
        return admin;
    }

    private static String storedHash(AppComponent app) {
        DeviceConfiguration stored = app.persistenceManager().findFirst(DeviceConfiguration.class);
        // An empty string instead of null when nothing is stored, so the hash comparison fails as
        // a plain mismatch.
        return stored == null ? "" : stored.getConfigHash();
    }
}
