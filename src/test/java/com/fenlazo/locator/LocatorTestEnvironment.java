/*
 * Shared setup for the job tests. start resets the GatewayServer and the PubNub broker and returns
 * the Robolectric application. The sign-in methods go through the app's authentication service
 * against the gateway. openApp drives an AppRun until the given screen shows and the broker holds
 * the phone's push token on both family channels, running GcmRegistrationService starts by hand
 * along the way. openChildDashboard and openDashboardOfProtectedChild prepare their state and then
 * call openApp, so tests call start, then sign a user in, then open the app.
 */
package com.fenlazo.locator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.fenlazo.contentfiltering.CfTestSupport;
import com.fenlazo.locator.android.services.gcm.GcmRegistrationService;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.presentation.child.ChildDashboardView;
import com.fenlazo.locator.presentation.dashboard.DashboardView;
import com.fenlazo.ring.gateway.model.AddManagedDeviceRequest;
import com.fenlazo.ring.gateway.model.ChannelInfo;
import com.fenlazo.ring.gateway.model.DeviceStatus;
import com.fenlazo.ring.gateway.model.Platform;
import com.google.firebase.iid.FirebaseInstanceId;
import com.pubnub.api.e.Broker;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubs.gateway.GatewayServer;

/**
 * The application (RingApplication, from the manifest) has set up the Realm store behind the data
 * store; this starts the stand-in gateway and clears it and the PubNub broker, and signs a parent
 * or child in the way the app signs them in. Each test class runs in its own JVM (surefire reuseForks=false), so the app's
 * process-wide singletons start afresh.
 */
public final class LocatorTestEnvironment {

    private LocatorTestEnvironment() {
    }

    /**
     * The application is returned so callers can grant permissions and read started services
     * through its shadow.
     */
    public static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        GatewayServer.start();
        GatewayServer.reset();
        Broker.shared().reset();
        return app;
    }

    /** Activates this device for a child the parent added, as the activation link does. */
    public static void signInChild(String childId) {
        // The secret is read from the gateway for this child id, so the login uses the same
        // credentials that activating the child's phone would.
        ServicesComponent.get().authenticationService()
                .loginWithSms(childId, GatewayServer.activationSecret(childId), "child-device").MR();
    }

    /**
     * The child's phone (the child flavor, whose RingApplication starts the child module) shows the
     * dashboard the child module opens by name once the phone is set up. The phone has shown it
     * before: that first time stored the family and so the pubsub keys, which the app sets
     * asynchronously as it joins a channel (a fresh phone's first joins can miss them, README).
     */
    static String openChildDashboard(String groupId) {
        CfTestSupport.module();
        // The first run is closed once the dashboard shows and the run has settled. Only the
        // second run, through openApp, is waited on for push registration.
        AppRun before = AppRun.launch(childDashboard());
        before.until(() -> before.controller() instanceof ChildDashboardView, 20000).settle(4000, 10000).close();
        return openApp(groupId, ChildDashboardView.class, childDashboard());
    }

    private static Intent childDashboard() {
        // The activity is named by its class name string, and the extra asks it to open with the
        // connected status panel state.
        return new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(),
                "com.fenlazo.locator.presentation.child.ChildDashboardActivity"))
                .putExtra("PanelDisplayState", "SHOW_STATUS_CONNECTED");
    }

    /**
     * The signed-in user opens the app on the phone (from the intent, or from its launcher if it is
     * null) until the screen shows and has joined the family's channels, which registers the
     * phone's push token on them; then leaves it. The push token service the app starts runs as
     * Android would run it. The subscriptions connect once the app has its PubNub keys from the
     * family's overview, retrying with growing pauses till then. Returns the phone's push token.
     */
    static String openApp(String groupId, Class<?> screen, Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        // The token is read before launching so the wait below can look it up among the broker's
        // push registrations.
        String token = FirebaseInstanceId.getInstance().getToken();
        ChannelInfo channels = GatewayServer.group(groupId).getChannelInfo();
        // A null intent launches the app from its launcher.
        AppRun phone = intent == null ? AppRun.launch() : AppRun.launch(intent);
        phone.until(() -> {
            Intent service;
            // On every check, all queued service starts are taken off the queue. Only
            // GcmRegistrationService starts are run, and any other start is dropped.
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                if (GcmRegistrationService.class.getName().equals(service.getComponent().getClassName())) {
                    Robolectric.buildService(GcmRegistrationService.class, service).create().startCommand(0, 1);
                }
            }
            // The wait ends only when the screen matches and the token is registered on both the
            // admin and managed channels, for up to 60 seconds.
            return screen.isInstance(phone.controller()) && Broker.shared().pushChannels(token)
                    .containsAll(Arrays.asList(channels.getAdminChannelId(), channels.getManagedChannelId()));
        }, 60000);
        phone.close();
        return token;
    }

    /**
     * The child's phone is set up ("add protection"), so the dashboard shows where it is; the parent
     * has opened the app, whose dashboard joined the family's channels (and so set the pubsub keys, as
     * on a phone in use: a first join without them is refused, README). Returns the push token.
     */
    static String openDashboardOfProtectedChild(String groupId, String childId) {
        // The device is added through the app's own devicesApi, using the access token held by the
        // signed-in parent.
        String deviceId = ServicesComponent.get().devicesApi().addManagedDevice(
                ServicesComponent.get().accessTokenValidator().getOrError().MR(), groupId, childId,
                new AddManagedDeviceRequest()).MR().getDeviceId();
        // Marking the device ENROLLED on ANDROID at the gateway is what turns the child into a
        // protected one.
        GatewayServer.setDeviceStatus(deviceId, DeviceStatus.ENROLLED, Platform.ANDROID);
        return openApp(groupId, DashboardView.class, null);
    }

    /** Signs a parent in with Facebook as the sign-in screen does; returns the parent's user id. */
    public static String signInParent(String facebookToken, String name) {
        GatewayServer.registerFacebookUser(facebookToken, name, name.toLowerCase() + "@example.com");
        ServicesComponent.get().authenticationService().loginWithFacebook(facebookToken, "America/New_York").MR();
        // The user id is looked up on the gateway by Facebook token, not taken from the login
        // result.
        return GatewayServer.userIdForFacebookToken(facebookToken);
    }
}
