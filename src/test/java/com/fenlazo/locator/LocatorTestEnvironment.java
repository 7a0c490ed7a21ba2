package com.fenlazo.locator;

import android.app.Application;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.pubnub.api.e.Broker;

import org.robolectric.RuntimeEnvironment;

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

    public static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        GatewayServer.start();
        GatewayServer.reset();
        Broker.shared().reset();
        return app;
    }

    /** Activates this device for a child the parent added, as the activation link does. */
    public static void signInChild(String childId) {
        ServicesComponent.get().authenticationService()
                .loginWithSms(childId, GatewayServer.activationSecret(childId), "child-device").MR();
    }

    /** Signs a parent in with Facebook as the sign-in screen does; returns the parent's user id. */
    public static String signInParent(String facebookToken, String name) {
        GatewayServer.registerFacebookUser(facebookToken, name, name.toLowerCase() + "@example.com");
        ServicesComponent.get().authenticationService().loginWithFacebook(facebookToken, "America/New_York").MR();
        return GatewayServer.userIdForFacebookToken(facebookToken);
    }
}
