/*
 * Runs the Facebook sign-in from the landing screen against the LoginManager and GatewayServer
 * stubs. It checks that the app ends on AuthenticatedView with the parent's group fetched from the
 * gateway, held by the group service and found locally by its id.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.facebook.login.LoginManager;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.presentation.signup.SignupActivity;
import com.fenlazo.locator.presentation.signup.authenticated.AuthenticatedView;
import com.fenlazo.locator.presentation.signup.landing.LandingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.da;
import stubs.gateway.GatewayServer;

/** From the landing screen a parent signs in with Facebook and the app's gateway login. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        LocatorTestEnvironment.start();
        // The same fb-pat value is set as the device's Facebook account and registered on the
        // gateway, and userIdForFacebookToken later looks the created user up by it.
        LoginManager.setDeviceAccount("fb-pat", "facebook-pat", "Pat");
        GatewayServer.registerFacebookUser("fb-pat", "Pat", "pat@example.com");
    }

    @Test
    public void signingInFetchesTheGroupAndGoesOnToChoosingTheFamily() {
        // Signup without extras, as the splash screen starts it for a signed-out user.
        AppRun app = AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), SignupActivity.class));
        app.until(() -> app.controller() instanceof LandingView, 10000);

        app.activity().findViewById(R.id.btn_facebook_sign_in).performClick();
        // The wait is longer than for the landing screen, because the sign-in goes through the
        // gateway before AuthenticatedView shows.
        app.until(() -> app.controller() instanceof AuthenticatedView, 20000);

        String parentId = GatewayServer.userIdForFacebookToken("fb-pat");
        assertNotNull(parentId);
        Group group = ServicesComponent.get().currentGroupAndUserService().getCurrentGroup().MR();
        // The current group must be owned by the user the gateway created for this Facebook
        // account.
        assertEquals(parentId, group.getOwnerUserId());
        assertNotNull(da.Oz().M(Group.class).aC("id", group.getId()).OK());
        assertTrue(app.texts().contains("Choose family members"));
    }
}
