/*
 * Two children are added on the gateway before the parent signs in. The test opens Manage family
 * from settings, waits for the list, checks both rows, taps one child, and waits for its edit
 * screen showing that child's phone number formatted.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertNotNull;

import com.fenlazo.locator.presentation.maintabs.settings.managefamily.ManageFamilyView;
import com.fenlazo.locator.presentation.maintabs.settings.managefamily.edit.EditFamilyMemberView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings tab's manage-family list shows the family's members and opens one to edit. */
@RunWith(RobolectricTestRunner.class)
public class ManageFamilyListTest {

    @Before
    public void setUp() {
        LocatorTestEnvironment.start();
        ParentDevice parent = new ParentDevice("fb-pat", "Pat");
        parent.addChild("Sam", "4155550123");
        parent.addChild("Kim", "4155550124");
        LocatorTestEnvironment.signInParent("fb-pat", "Pat");
    }

    @Test
    public void theListShowsTheMembersAndOpensOne() {
        AppRun app = SettingsScreens.openSettings();
        SettingsScreens.tap(app, R.id.recycler_view, "Manage family");
        // Waiting for the second child's row, not only the screen, gives the list time to fill
        // before the other row is checked.
        app.until(() -> app.controller() instanceof ManageFamilyView
                && SettingsScreens.rowWith(app, R.id.recycler_view, "Kim") != null, 10000);
        assertNotNull(SettingsScreens.rowWith(app, R.id.recycler_view, "Sam"));

        SettingsScreens.tap(app, R.id.recycler_view, "Sam");
        // The ten-digit number given in setUp must appear in its formatted form with parentheses
        // and a dash.
        app.until(() -> app.controller() instanceof EditFamilyMemberView && app.texts().contains("(415) 555-0123"), 10000);
    }
}
