/*
 * Verifies that adding by hand a phone number a family member already has is refused with an alert
 * and leaves the gateway group unchanged. Setup builds a parent device with one child on the stub
 * gateway and keeps the group id for the final check. It then signs in and runs the overview load
 * before the add-family activity launches. The test gets past the permission primer by denying it
 * and moves from the contact picker to manual entry. It then saves the child's number written in
 * another format.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.presentation.addfamily.AddFamilyActivity;
import com.fenlazo.locator.presentation.addfamily.AddFamilyPermissionView;
import com.fenlazo.locator.presentation.addfamily.contactpicker.ContactPickerView;
import com.fenlazo.locator.presentation.addfamily.manual.ManualAddFamilyView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.gateway.GatewayServer;

/** Adding a number that is already in the family is refused with its own message. */
@RunWith(RobolectricTestRunner.class)
public class AddExistingMemberTest {

    private String groupId;

    @Before
    public void setUp() {
        LocatorTestEnvironment.start();
        ParentDevice parent = new ParentDevice("fb-pat", "Pat");
        parent.addChild("Sam", "4155550123");
        groupId = parent.groupId;
        LocatorTestEnvironment.signInParent("fb-pat", "Pat");
        ServicesComponent.get().overviewService().loadOverview().MK();
    }

    @Test
    public void aNumberAlreadyInTheFamilyIsRefused() {
        // The add-family activity is started directly through an explicit intent, without going
        // through the sign-up screens.
        AppRun app = AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), AddFamilyActivity.class));
        app.until(() -> app.controller() instanceof AddFamilyPermissionView, 10000);
        // Denying the primer still leads on to the contact picker, whose invite button with
        // nothing chosen opens manual entry.
        app.activity().findViewById(R.id.button_deny).performClick();
        app.until(() -> app.controller() instanceof ContactPickerView, 5000);
        app.activity().findViewById(R.id.button_invite).performClick();
        app.until(() -> app.controller() instanceof ManualAddFamilyView, 5000);

        ((EditText) app.activity().findViewById(R.id.name_edit_text)).setText("Sammy");
        ((EditText) app.activity().findViewById(R.id.phone_number_edit_text)).setText("415-555-0123");
        // The typed number differs from the one given to addChild only by its dashes, so the
        // refusal shows the two are treated as one number.
        app.activity().findViewById(R.id.button_save).performClick();

        // The refusal shows as an AlertDialog, and its message view is then read by the platform's
        // message id.
        app.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10000);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("This phone number is already in your family.", message.getText().toString());
        // The group still holds two members, the parent and the existing child, so the refused
        // save added no one to the gateway.
        assertEquals(2, GatewayServer.group(groupId).getMembers().size());
    }
}
