/*
 * Signs a parent in before each test and records the access token, then makes that token stale in
 * two ways: the GatewayServer stub refusing it, and the app clock moved two hours on. It checks
 * that the app refreshes the token and that the overview call succeeds; after each test the stored
 * tokens are deleted.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.data.entity.AuthTokens;
import com.fenlazo.locator.data.network.rest.impl.AccessTokenValidator;
import com.fenlazo.locator.data.stores.DataStoreHolder;
import com.fenlazo.util.android.time.AppTime;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import stubs.gateway.GatewayServer;

/** The app's gateway calls when the access token runs out (signing in and a call are in LoginJobTest). */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    private AccessTokenValidator tokens;
    private String signedInToken;

    @Before
    public void setUp() {
        LocatorTestEnvironment.start();
        LocatorTestEnvironment.signInParent("fb-parent", "Pat");
        tokens = ServicesComponent.get().accessTokenValidator();
        signedInToken = tokens.getOrError().MR();
    }

    /** The store outlives a method; the next one's app starts signed out, or its boot calls refresh too. */
    @After
    public void signOut() {
        DataStoreHolder.getStore().deleteAll(AuthTokens.class).MP().MR();
    }

    @Test
    public void aTokenTheGatewayRefusesAsExpiredIsRefreshedAndTheNextCallGoesThrough() throws Exception {
        // From here on the gateway refuses the current token, so the first overview load is
        // expected to fail with 401.
        GatewayServer.expireAccessTokens();

        Throwable refused = ServicesComponent.get().overviewService().loadOverview().MK();
        assertTrue(String.valueOf(refused), refused instanceof HttpException);
        assertEquals(401, ((HttpException) refused).code());

        // The refusal starts a refresh in the background.
        long deadline = System.currentTimeMillis() + 10000;
        // The refresh runs in the background, so the token is polled every 20 ms for up to ten
        // seconds until it differs from the one issued at sign-in.
        while (tokens.getOrError().MR().equals(signedInToken) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertNotEquals(signedInToken, tokens.getOrError().MR());
        assertNull(ServicesComponent.get().overviewService().loadOverview().MK());
    }

    @Test
    public void aTokenPastItsExpiryIsRefreshedBeforeTheCall() {
        long twoHoursOn = TimeUnit.HOURS.toMillis(2);
        // The app reads time through AppTime, so this clock makes the stored token look two hours
        // older without touching the gateway; the finally block restores the real clock even if
        // the assertion fails.
        AppTime.getInstance().setClock(() -> System.currentTimeMillis() + twoHoursOn);
        try {
            assertNull(ServicesComponent.get().overviewService().loadOverview().MK());
        } finally {
            AppTime.getInstance().setClock(System::currentTimeMillis);
        }
        assertNotEquals(signedInToken, tokens.getOrError().MR());
    }
}
