package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.presentation.signup.SignupActivity;
import com.fenlazo.locator.presentation.signup.landing.LandingView;
import com.fenlazo.locator.presentation.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher's splash screen routes by login state. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    @Before
    public void setUp() {
        LocatorTestEnvironment.start();
    }

    @Test
    public void aSignedOutUserIsSentToTheLandingScreen() {
        AppRun app = AppRun.launch();
        app.until(() -> app.controller() instanceof LandingView, 20000);

        assertEquals(SplashActivity.class.getName(), app.startedIntents().get(0).getComponent().getClassName());
        assertTrue(app.activity() instanceof SignupActivity);
        assertTrue(app.texts().contains("Continue with Facebook"));
    }

    @Test
    public void aSignedInParentWithAFamilyIsSentToTheDashboard() {
        LocatorTestEnvironment.signInParent("fb-parent", "Pat");
        ServicesComponent.get().userCreationService().createUserAccount("Sam", "4155550123").MR();

        AppRun app = AppRun.launch();
        app.until(() -> app.startedIntents().size() > 1, 20000);

        Intent next = app.startedIntents().get(1);
        assertEquals(SignupActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("com.fenlazo.locator.presentation.dashboard.DashboardView",
                next.getStringExtra("EXTRA_FIRST_VIEW_CLASS"));
    }
}
