/*
 * Builds a family with one child on the gateway, signs the parent in, and loads the overview. The
 * test then drives the settings screens through SettingsScreens, confirms the dialog, and checks
 * the store and the screens that follow.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.presentation.signup.landing.LandingView;
import com.fenlazo.locator.presentation.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.realm.da;

/**
 * Logging out from the settings tab, once confirmed, clears the store and starts over at the
 * splash screen, which sends the signed-out parent to the landing screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Before
    public void setUp() {
        LocatorTestEnvironment.start();
        new ParentDevice("fb-pat", "Pat").addChild("Sam", "4155550123");
        LocatorTestEnvironment.signInParent("fb-pat", "Pat");
        // Loading the overview first fills the store with the user and group, so the null checks
        // after logout show they were removed.
        ServicesComponent.get().overviewService().loadOverview().MK();
    }

    @Test
    public void loggingOutClearsTheStoreAndStartsOver() {
        AppRun app = SettingsScreens.openSettings();
        SettingsScreens.tap(app, R.id.recycler_view, "Log out");
        // The confirmation dialog must appear within 5 seconds.
        app.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 5000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Started intents without a component are skipped before the class name is compared.
        app.until(() -> app.startedIntents().stream().anyMatch(i -> i.getComponent() != null
                && SplashActivity.class.getName().equals(i.getComponent().getClassName())), 10000);
        assertNull(da.Oz().M(User.class).OK());
        assertNull(da.Oz().M(Group.class).OK());
        // The splash screen may take up to 20 seconds to reach the landing screen.
        app.until(() -> app.controller() instanceof LandingView, 20000);
    }
}
