/*
 * Launches SignupActivity with a deep link naming two Conductor controllers, then checks the
 * resulting backstack, a ButterKnife-bound click and back navigation. It then checks which objects
 * the app's Dagger application component hands out once and which it builds anew.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bluelinelabs.conductor.Router;
import com.fenlazo.cni.dependencyinjection.ApplicationComponent;
import com.fenlazo.locator.app.RingApplication;
import com.fenlazo.locator.presentation.signup.SignupActivity;
import com.fenlazo.locator.presentation.signup.authenticated.AuthenticatedView;
import com.fenlazo.locator.presentation.signup.landing.LandingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The app's screens on Conductor and ButterKnife, and its Dagger application component. */
@RunWith(RobolectricTestRunner.class)
public class ScreenWiringTest {

    /**
     * A view counts as shown only if it is in the activity's hierarchy and isShown holds, which
     * needs it and all its ancestors visible and attached; an id not found gives false.
     */
    private static boolean shown(SignupActivity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    @Test
    public void aDeepLinkedScreenIsPushedOverTheFirstAndBackReturnsToIt() {
        // The class names are listed bottom first: LandingView becomes the root and
        // AuthenticatedView the top, so the test expects two entries, with the top screen's button
        // shown and the landing button not.
        Intent deepLink = new Intent(RuntimeEnvironment.getApplication(), SignupActivity.class)
                .putStringArrayListExtra("EXTRA_DEEP_LINK", new ArrayList<>(Arrays.asList(
                        LandingView.class.getName(), AuthenticatedView.class.getName())));
        SignupActivity activity = Robolectric.buildActivity(SignupActivity.class, deepLink).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Router router = activity.getRouter();

        assertEquals(2, router.getBackstack().size());
        assertTrue(shown(activity, R.id.btn_choose_family_members));
        assertFalse(shown(activity, R.id.btn_facebook_sign_in));
        // AuthenticatedView_ViewBinding bound the button to the screen's handler.
        activity.findViewById(R.id.btn_choose_family_members).performClick();
        Intent addFamily = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.fenlazo.locator.presentation.addfamily.AddFamilyActivity", addFamily.getComponent().getClassName());
        assertEquals("signup", addFamily.getStringExtra("stallone.SOURCE"));

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // Because the backstack held two entries, back pops the top controller instead of
        // finishing the activity.
        assertFalse(activity.isFinishing());
        assertEquals(1, router.getBackstack().size());
        assertTrue(router.getBackstack().get(0).controller() instanceof LandingView);
        assertTrue(shown(activity, R.id.btn_facebook_sign_in));
        assertNull(activity.findViewById(R.id.btn_choose_family_members));
    }

    @Test
    public void theApplicationComponentHandsOutOneDeviceManager() {
        RingApplication app = (RingApplication) RuntimeEnvironment.getApplication();
        ApplicationComponent component = app.getApplicationComponent();

        assertSame(component.deviceManager(), component.deviceManager());
        // The cached-managers set is built anew each time, around the same singleton.
        assertNotSame(component.cachedManagers(), component.cachedManagers());
        // This takes the set's first element, so the assertion holds only while the device manager
        // is the element that iteration yields first.
        assertSame(component.deviceManager(), component.cachedManagers().iterator().next());
        assertSame(component.enrollmentStateManager(), component.enrollmentStateManager());
        assertTrue(app.activityInjector() != null);
    }
}
