/*
 * Removes the only child from a family through the settings screens. Setup has a parent device
 * create the family with one child on the gateway stubs, then signs that same parent into the app.
 * The test opens Manage family and the child's edit screen, confirms removal in the alert dialog,
 * and checks the gateway group, the toast and the emptied list.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.fenlazo.locator.presentation.maintabs.settings.managefamily.ManageFamilyView;
import com.fenlazo.locator.presentation.maintabs.settings.managefamily.edit.EditFamilyMemberView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.gateway.GatewayServer;

/**
 * From manage family a parent removes a member: after the confirmation the member leaves the
 * family on the gateway and the list says so.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoveMemberTest {

    /**
     * Taken from the parent device's group so the gateway can be queried after the removal.
     */
    private String groupId;

    @Before
    public void setUp() {
        LocatorTestEnvironment.start();
        ParentDevice parent = new ParentDevice("fb-pat", "Pat");
        parent.addChild("Sam", "4155550123");
        groupId = parent.groupId;
        // Signed in with the same id and name the parent device used, so the app sees the family
        // created just above.
        LocatorTestEnvironment.signInParent("fb-pat", "Pat");
    }

    @Test
    public void removingAMemberTakesThemOutOfTheFamily() {
        AppRun app = SettingsScreens.openSettings();
        SettingsScreens.tap(app, R.id.recycler_view, "Manage family");
        app.until(() -> SettingsScreens.rowWith(app, R.id.recycler_view, "Sam") != null, 10000);
        SettingsScreens.tap(app, R.id.recycler_view, "Sam");
        // The formatted phone number appearing shows that the edit screen has loaded the member's
        // details.
        app.until(() -> app.controller() instanceof EditFamilyMemberView && app.texts().contains("(415) 555-0123"), 10000);

        app.activity().findViewById(R.id.remove_family_member_button).performClick();
        // Waiting for an AlertDialog makes the cast and the positive-button lookup below valid.
        app.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 5000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        app.until(() -> app.controller() instanceof ManageFamilyView, 10000);
        // The family started with the parent and one child, so a single member left means only the
        // child was removed.
        assertEquals(1, GatewayServer.group(groupId).getMembers().size());
        assertEquals("Sam has been removed from your family", ShadowToast.getTextOfLatestToast());
        // Sam was the only member besides the parent, whom the list leaves out.
        app.until(() -> app.activity().findViewById(R.id.add_child_prompt_layout).isShown(), 10000);
        assertNull(SettingsScreens.rowWith(app, R.id.recycler_view, "Sam"));
    }
}
