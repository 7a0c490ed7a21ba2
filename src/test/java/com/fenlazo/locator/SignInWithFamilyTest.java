/*
 * Signs in a parent whose family already has a child on the gateway, created in setUp through
 * ParentDevice. It checks that signup then starts itself again with DashboardView named as the
 * first view.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.facebook.login.LoginManager;
import com.fenlazo.locator.presentation.signup.SignupActivity;
import com.fenlazo.locator.presentation.signup.landing.LandingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A parent whose family already has a child goes from signing in straight to the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class SignInWithFamilyTest {

    @Before
    public void setUp() {
        LocatorTestEnvironment.start();
        // The family was set up from another phone.
        new ParentDevice("fb-pat", "Pat").addChild("Sam", "4155550123");
        LoginManager.setDeviceAccount("fb-pat", "facebook-pat", "Pat");
    }

    @Test
    public void signingInToAFamilyOpensTheDashboard() {
        AppRun app = AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), SignupActivity.class));
        app.until(() -> app.controller() instanceof LandingView, 10000);

        app.activity().findViewById(R.id.btn_facebook_sign_in).performClick();
        // The launch intent is the first entry in startedIntents, so a second entry means the app
        // has started its next screen.
        app.until(() -> app.startedIntents().size() > 1, 20000);

        Intent next = app.startedIntents().get(1);
        assertEquals(SignupActivity.class.getName(), next.getComponent().getClassName());
        // DashboardView is not in the build yet, so signup shows its landing view instead.
        assertEquals("com.fenlazo.locator.presentation.dashboard.DashboardView",
                next.getStringExtra("EXTRA_FIRST_VIEW_CLASS"));
    }
}
