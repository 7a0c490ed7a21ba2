/*
 * Drives the edit-member screen end to end against the GatewayServer stub: setUp puts a family
 * with one child on the gateway and signs the parent in on this phone. The test then reaches the
 * child through SettingsScreens and checks both the refusal of a blank name and the saved rename,
 * reading the stored name straight from the gateway.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TextInputLayout;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlazo.locator.presentation.maintabs.settings.managefamily.edit.EditFamilyMemberView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.gateway.GatewayServer;

/**
 * From manage family a parent renames a member: a blank name is refused, a new name is stored on the
 * gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class RenameMemberTest {

    private String childId;

    @Before
    public void setUp() {
        LocatorTestEnvironment.start();
        // The child is created before the parent signs in, so the family already exists when this
        // phone fetches it; childId is used later to read the stored name.
        childId = new ParentDevice("fb-pat", "Pat").addChild("Sam", "4155550123");
        LocatorTestEnvironment.signInParent("fb-pat", "Pat");
    }

    @Test
    public void renamingAMemberStoresTheNewName() {
        AppRun app = SettingsScreens.openSettings();
        SettingsScreens.tap(app, R.id.recycler_view, "Manage family");
        app.until(() -> SettingsScreens.rowWith(app, R.id.recycler_view, "Sam") != null, 10000);
        SettingsScreens.tap(app, R.id.recycler_view, "Sam");
        // The number stored as 4155550123 is expected formatted as (415) 555-0123, which also
        // shows that the member's data has loaded.
        app.until(() -> app.controller() instanceof EditFamilyMemberView && app.texts().contains("(415) 555-0123"), 10000);

        EditText name = app.activity().findViewById(R.id.title_edit_text);
        // A blank name is refused.
        name.setText("  ");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TextInputLayout nameLayout = app.activity().findViewById(R.id.title_edit_text_layout);
        app.until(() -> nameLayout.getError() != null, 5000);
        assertEquals("The name is too short", nameLayout.getError().toString());
        // The gateway still holds the old name, so the refusal happened before any save.
        assertEquals("Sam", GatewayServer.user(childId).getName());

        name.setText("Samantha");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);

        // The gateway is polled first and the screen title after, so a failed save and a stale
        // title fail at different waits.
        app.until(() -> "Samantha".equals(GatewayServer.user(childId).getName()), 10000);
        TextView title = app.activity().findViewById(R.id.title);
        app.until(() -> "Samantha".contentEquals(title.getText()), 5000);
        assertEquals("Samantha", GatewayServer.user(childId).getName());
    }
}
