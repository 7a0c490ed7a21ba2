package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.fenlazo.locator.presentation.signup.SignupActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * In the parent flavor, the splash screen sends a signed-in user who is not the group's admin (a
 * child activated from a link) to signup with the child dashboard as the first view.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashSignedInTest {

    @Before
    public void setUp() {
        LocatorTestEnvironment.start();
        ParentDevice parent = new ParentDevice("fb-parent", "Pat");
        LocatorTestEnvironment.signInChild(parent.addChild("Sam", "4155550123"));
    }

    @Test
    public void aSignedInChildIsSentToTheChildDashboard() {
        AppRun app = AppRun.launch();
        app.until(() -> app.startedIntents().size() > 1, 20000);

        Intent next = app.startedIntents().get(1);
        assertEquals(SignupActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("com.fenlazo.locator.presentation.child.ChildDashboardView",
                next.getStringExtra("EXTRA_FIRST_VIEW_CLASS"));
    }
}
