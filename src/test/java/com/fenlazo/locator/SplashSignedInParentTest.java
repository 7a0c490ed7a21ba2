/*
 * Signs a parent in and creates a child in setUp, then launches the app with no intent and waits
 * up to thirty seconds for DashboardView to show the child's name.
 */
package com.fenlazo.locator;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.presentation.dashboard.DashboardView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A parent who signed in on this phone and added a child opens the app again: the dashboard shows. */
@RunWith(RobolectricTestRunner.class)
public class SplashSignedInParentTest {

    @Before
    public void setUp() {
        LocatorTestEnvironment.start();
        LocatorTestEnvironment.signInParent("fb-parent", "Pat");
        ServicesComponent.get().userCreationService().createUserAccount("Sam", "4155550123").MR();
    }

    @Test
    public void aSignedInParentOpensTheDashboard() {
        AppRun app = AppRun.launch();
        app.until(() -> app.controller() instanceof DashboardView && app.texts().contains("Sam"), 30000);
    }
}
