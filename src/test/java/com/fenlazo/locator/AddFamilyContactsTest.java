/*
 * Drives sign-up with a device Facebook account through to choosing family members, then checks
 * the gateway group those choices produce. Setup registers the same account on the stub gateway
 * and installs device contacts, one of them with no number. The test grants the contacts
 * permission by answering the request the primer made and waits for the picker. It selects one
 * contact, filters by search, selects a second and invites both. Once the add-family activity is
 * no longer on top, it maps each group member's name to a number through the gateway users and
 * expects three entries.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.Button;

import com.facebook.login.LoginManager;
import com.fenlazo.locator.presentation.addfamily.AddFamilyActivity;
import com.fenlazo.locator.presentation.addfamily.AddFamilyPermissionView;
import com.fenlazo.locator.presentation.addfamily.contactpicker.ContactPickerView;
import com.fenlazo.locator.presentation.signup.SignupActivity;
import com.fenlazo.locator.presentation.signup.authenticated.AuthenticatedView;
import com.fenlazo.locator.presentation.signup.landing.LandingView;
import com.fenlazo.ring.gateway.model.GroupMember;
import com.fenlazo.ring.gateway.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

import stubs.gateway.GatewayServer;

/**
 * A parent who has just signed in chooses family members: grants the contacts permission in the
 * primer, picks two contacts and invites them, which adds them to the family on the gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class AddFamilyContactsTest {

    @Before
    public void setUp() {
        LocatorTestEnvironment.start();
        LoginManager.setDeviceAccount("fb-pat", "facebook-pat", "Pat");
        GatewayServer.registerFacebookUser("fb-pat", "Pat", "pat@example.com");
        DeviceContacts.install();
        DeviceContacts.add("Ann Lee", "(415) 555-0101");
        DeviceContacts.add("Bob Ray", "415-555-0102");
        DeviceContacts.add("Cy Doe", "415-555-0103");
        // A contact with no number can't be invited, so the picker leaves it out.
        DeviceContacts.add("Di Fox", null);
    }

    @Test
    public void grantingContactsThenInvitingTwoAddsThemToTheFamily() {
        // Starting at the sign-up activity means the add-family activity must be reached through
        // the app's own navigation, which the assertion a few lines below checks.
        AppRun app = AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), SignupActivity.class));
        app.until(() -> app.controller() instanceof LandingView, 10000);
        app.activity().findViewById(R.id.btn_facebook_sign_in).performClick();
        app.until(() -> app.controller() instanceof AuthenticatedView, 20000);
        app.activity().findViewById(R.id.btn_choose_family_members).performClick();
        app.until(() -> app.controller() instanceof AddFamilyPermissionView, 10000);
        assertTrue(app.activity() instanceof AddFamilyActivity);

        // The primer asks for the permission; the system dialog grants it.
        app.activity().findViewById(R.id.button_allow).performClick();
        // The primer's click asks the system for the permission; waiting for a recorded request
        // gives grant the request code it must send back.
        app.until(() -> shadowOf(app.activity()).getLastRequestedPermission() != null, 5000);
        grant(app.activity());
        // The three contacts with numbers begin with different letters, so three letter headers
        // plus three rows make six items; the search below leaves one header and one row, which is
        // two.
        app.until(() -> app.controller() instanceof ContactPickerView && contactRows(app) == 6, 10000);
        // The number is shown as it was entered in the contacts, parentheses and space included.
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("Ann Lee", "Bob Ray", "(415) 555-0101")));
        assertFalse(app.texts().contains("Di Fox"));

        // The first contact is selected before the search, so the invite count below shows that a
        // selection survives filtering the list.
        tapContact(app, "Ann Lee");
        // Searching by name, in any case, narrows the list to the match under its letter.
        ((SearchView) app.activity().findViewById(R.id.search_contacts)).setQuery("BOB", false);
        app.until(() -> contactRows(app) == 2, 5000);
        tapContact(app, "Bob Ray");
        Button invite = app.activity().findViewById(R.id.button_invite);
        // The button label counts the selected contacts; waiting for it to read two confirms both
        // taps registered before inviting.
        app.until(() -> "Invite 2 contacts".equals(invite.getText().toString()), 5000);
        invite.performClick();
        // The add-family activity leaving the top marks the end of the invite flow, and gateway
        // state is read only after that.
        app.until(() -> !(app.activity() instanceof AddFamilyActivity), 20000);

        // The group is found through the gateway user id that the device account's token maps to.
        String groupId = GatewayServer.groupOf(GatewayServer.userIdForFacebookToken("fb-pat"));
        Map<String, String> mdnByName = new HashMap<>();
        for (GroupMember member : GatewayServer.group(groupId).getMembers()) {
            User user = GatewayServer.user(member.getUserId());
            mdnByName.put(user.getName(), user.getMdn());
        }
        // Three names: the parent plus the two invited contacts. Because the map is keyed by name,
        // two members with the same name would count once.
        assertEquals(3, mdnByName.size());
        assertTrue(mdnByName.containsKey("Ann Lee"));
        // Non-digits are stripped and only the ending is compared, so formatting or a country
        // prefix added by the app still matches.
        assertTrue(mdnByName.get("Bob Ray").replaceAll("\\D", "").endsWith("4155550102"));
    }

    /**
     * Does what the system dialog would: grants the permission on the application shadow so later
     * permission checks pass, then delivers the result with the request code and permissions of
     * the last request. Without a recorded request, request is null and this throws.
     */
    private static void grant(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
    }

    private static int contactRows(AppRun app) {
        RecyclerView list = app.activity().findViewById(R.id.contact_list);
        // Returns -1 while the list or its adapter is not there yet, so a wait comparing with a
        // count simply keeps polling.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Taps the contact's row, as a finger on its name does. */
    private static void tapContact(AppRun app, String name) {
        RecyclerView list = app.activity().findViewById(R.id.contact_list);
        // Only rows currently laid out are children of the RecyclerView, so a contact scrolled off
        // the screen is not found and the method throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            android.widget.TextView title = row.findViewById(R.id.contact_name);
            if (title != null && name.contentEquals(title.getText())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row for " + name + " in " + app.texts());
    }
}
