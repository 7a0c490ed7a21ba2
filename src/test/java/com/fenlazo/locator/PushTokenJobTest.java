/*
 * Follows a Firebase push token change for a signed-in child. The old token is registered when the
 * child dashboard opens; Firebase is then made to issue a new one, and the NEW_TOKEN intent is
 * handed to the app's messaging service. The test drives the registration service by hand until
 * the new token is stored, waits for the broker to list both family channels for it, and waits for
 * the device-management stub to receive it in the setup status. Setup signs the child in through a
 * parent created on the gateway stubs; teardown ends the CfTestSupport process.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fenlazo.contentfiltering.CfTestSupport;
import com.fenlazo.locator.android.services.gcm.GcmListenerService;
import com.fenlazo.locator.android.services.gcm.GcmRegistrationService;
import com.fenlazo.ring.gateway.model.ChannelInfo;
import com.google.firebase.iid.FirebaseInstanceId;
import com.pubnub.api.e.Broker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import stubs.gateway.GatewayServer;
import stubs.mdm.MdmServer;

@RunWith(RobolectricTestRunner.class)
public class PushTokenJobTest {

    /**
     * Returned by start, and used to read the services the app asked to start.
     */
    private Application app;
    private ParentDevice parent;

    @Before
    public void setUp() {
        app = LocatorTestEnvironment.start();
        parent = new ParentDevice("fb-parent", "Pat");
        LocatorTestEnvironment.signInChild(parent.addChild("Sam", "4155550123"));
        com.google.firebase.a_2.aB(app);
    }

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed.
        CfTestSupport.endProcess();
    }

    /** Runs each registration intent the app starts, as Android would, until the token is stored. */
    private String storedToken(String expected) throws InterruptedException {
        // Each round idles the main looper so the app can queue service starts, then runs at most
        // one GcmRegistrationService intent; getNextStartedService removes whatever it returns, so
        // other started services are taken off the queue and ignored.
        long deadline = System.currentTimeMillis() + 10000;
        while (!expected.equals(GcmRegistrationService.getToken()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(app).getNextStartedService();
            if (intent != null && GcmRegistrationService.class.getName().equals(intent.getComponent().getClassName())) {
                Robolectric.buildService(GcmRegistrationService.class, intent).create().startCommand(0, 1);
            }
            Thread.sleep(20);
        }
        // On timeout it returns whatever token is stored, so the caller's equality check reports
        // the mismatch.
        return GcmRegistrationService.getToken();
    }

    @Test
    public void aNewPushTokenIsStoredAndRegisteredForTheFamilysChannelsAndTheDeviceManagementServer() throws Exception {
        // The child has opened the app, which registered the install's token on the family's
        // channels, and its phone is registered on the device-management server; then Firebase
        // replaces the token and tells the app's messaging service.
        String oldToken = LocatorTestEnvironment.openChildDashboard(parent.groupId);
        MdmServer.Device device = CfTestSupport.registerDevice(CfTestSupport.module(), "2468");
        FirebaseInstanceId.getInstance().bDY.zza("*", "*", null);
        String newToken = FirebaseInstanceId.getInstance().getToken();
        // The new token must differ from the one the dashboard registered, or the checks below
        // would prove nothing.
        assertNotEquals(oldToken, newToken);
        // Delivered as Firebase would, with the token as an extra on the NEW_TOKEN action.
        Robolectric.buildService(GcmListenerService.class,
                new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", newToken))
                .create().startCommand(0, 1);

        assertEquals(newToken, storedToken(newToken));

        ChannelInfo channels = GatewayServer.group(parent.groupId).getChannelInfo();
        // Both the admin and managed channels must end up push-enabled for the new token.
        List<String> familyChannels = Arrays.asList(channels.getAdminChannelId(), channels.getManagedChannelId());
        long deadline = System.currentTimeMillis() + 10000;
        // Polls for up to 10 s, idling the main looper each round so queued work can reach the
        // broker.
        while (!Broker.shared().pushChannels(newToken).containsAll(familyChannels) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The failure message lists the channels the broker does have for the token.
        assertTrue(Broker.shared().pushChannels(newToken).toString(),
                Broker.shared().pushChannels(newToken).containsAll(familyChannels));

        // The child module tells the device-management server the new token.
        CfTestSupport.await("the setup status with the new token",
                () -> device.setupStatus != null && newToken.equals(device.setupStatus.getPushToken()));
    }
}
