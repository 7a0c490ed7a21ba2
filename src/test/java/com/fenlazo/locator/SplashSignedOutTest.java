/*
 * Launches the app with no intent while nobody is signed in, and checks that the splash screen
 * started first and handed over to SignupActivity, which shows LandingView with the Facebook
 * button.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenlazo.locator.presentation.signup.SignupActivity;
import com.fenlazo.locator.presentation.signup.landing.LandingView;
import com.fenlazo.locator.presentation.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher's splash screen sends a signed-out user to the landing screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashSignedOutTest {

    @Before
    public void setUp() {
        LocatorTestEnvironment.start();
    }

    @Test
    public void aSignedOutUserIsSentToTheLandingScreen() {
        AppRun app = AppRun.launch();
        app.until(() -> app.controller() instanceof LandingView, 20000);

        // The first started intent is the launch itself, so it names SplashActivity while the
        // current activity is already signup.
        assertEquals(SplashActivity.class.getName(), app.startedIntents().get(0).getComponent().getClassName());
        assertTrue(app.activity() instanceof SignupActivity);
        assertTrue(app.texts().contains("Continue with Facebook"));
    }
}
