/*
 * Checks the manual add path launched from settings. The permission primer is denied, and the
 * contact picker with nothing selected leads to manual entry. There a number that is too short is
 * rejected, and a valid one adds a member. The group id of the signed-in parent is read once in
 * setup. members() reads the gateway group again on each call, so waits can poll it.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

import com.fenlazo.locator.presentation.addfamily.AddFamilyActivity;
import com.fenlazo.locator.presentation.addfamily.AddFamilyPermissionView;
import com.fenlazo.locator.presentation.addfamily.contactpicker.ContactPickerView;
import com.fenlazo.locator.presentation.addfamily.manual.ManualAddFamilyView;
import com.fenlazo.ring.gateway.model.GroupMember;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.gateway.GatewayServer;

/**
 * A signed-in parent who keeps the contacts to themselves adds a member by hand: a number that is
 * not a phone number is refused, a good one adds the member on the gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class AddFamilyManuallyTest {

    private String groupId;

    @Before
    public void setUp() {
        LocatorTestEnvironment.start();
        groupId = GatewayServer.groupOf(LocatorTestEnvironment.signInParent("fb-pat", "Pat"));
    }

    @Test
    public void aBadNumberIsRefusedAndAGoodOneAddsTheMember() {
        // The intent carries a source extra of "settings" and opens the flow directly, without the
        // sign-up screens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddFamilyActivity.class)
                .putExtra("stallone.SOURCE", "settings");
        AppRun app = AppRun.launch(intent);
        app.until(() -> app.controller() instanceof AddFamilyPermissionView, 10000);
        app.activity().findViewById(R.id.button_deny).performClick();
        app.until(() -> app.controller() instanceof ContactPickerView, 5000);
        // With no contacts chosen the button adds a member by hand.
        app.activity().findViewById(R.id.button_invite).performClick();
        app.until(() -> app.controller() instanceof ManualAddFamilyView, 5000);

        EditText name = app.activity().findViewById(R.id.name_edit_text);
        EditText phone = app.activity().findViewById(R.id.phone_number_edit_text);
        name.setText("Sam");
        // A six-digit number is too short to be a phone number, which triggers the field error.
        phone.setText("555-01");
        app.activity().findViewById(R.id.button_save).performClick();
        TextInputLayout phoneLayout = app.activity().findViewById(R.id.phone_container);
        // The error is set on the layout around the phone field rather than shown in a dialog, so
        // the wait reads it there.
        app.until(() -> phoneLayout.getError() != null, 5000);
        assertEquals("Enter a valid phone number", phoneLayout.getError().toString());
        // Still one member: the refused number added nobody to the group the signed-in parent
        // started with.
        assertEquals(1, members().size());

        phone.setText("(415) 555-0199");
        app.activity().findViewById(R.id.button_save).performClick();
        // Two separate waits: first for the gateway to hold the new member, then for the activity
        // to be finishing.
        app.until(() -> members().size() == 2, 20000);
        app.until(() -> app.activity().isFinishing(), 10000);
        // Index 1 assumes the added member comes after the existing one in the gateway's member
        // list.
        GroupMember added = members().get(1);
        assertEquals("Sam", GatewayServer.user(added.getUserId()).getName());
        // Digits only, compared by their ending, so punctuation and any prefix the app adds to the
        // number don't matter.
        assertTrue(GatewayServer.user(added.getUserId()).getMdn().replaceAll("\\D", "").endsWith("4155550199"));
    }

    private List<GroupMember> members() {
        return GatewayServer.group(groupId).getMembers();
    }
}
