package com.fenlazo.locator;

import android.app.Application;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.data.realm.RealmDataStoreFactory;
import com.fenlazo.locator.data.stores.DataStoreHolder;
import com.pubnub.api.e.Broker;

import org.robolectric.RuntimeEnvironment;

import io.realm.da;
import io.realm.dd;
import stubs.gateway.GatewayServer;

/**
 * What RingApplication sets up before the services run (the Realm store behind the data store), the
 * stand-in gateway and PubNub broker cleared, and a parent or child signed in the way the app signs
 * them in. Each test class runs in its own JVM (surefire reuseForks=false), so the app's
 * process-wide singletons start afresh.
 */
public final class LocatorTestEnvironment {

    private LocatorTestEnvironment() {
    }

    public static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        da.init(app);
        da.e(new dd.a_2().gZ("locator-test.realm").as(0).OH());
        DataStoreHolder.setFactory(new RealmDataStoreFactory());
        GatewayServer.start();
        GatewayServer.reset();
        Broker.shared().reset();
        return app;
    }

    /** Signs a parent in with Facebook as the sign-in screen does; returns the parent's user id. */
    public static String signInParent(String facebookToken, String name) {
        GatewayServer.registerFacebookUser(facebookToken, name, name.toLowerCase() + "@example.com");
        ServicesComponent.get().authenticationService().loginWithFacebook(facebookToken, "America/New_York").MR();
        return GatewayServer.userIdForFacebookToken(facebookToken);
    }
}
