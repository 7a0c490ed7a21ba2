/*
 * Drives the settings screen's feedback action end to end under Robolectric. setUp signs in a
 * parent and registers a fake mail app. The tap triggers a storage permission request, which the
 * test grants by hand. The resulting email intent is then checked for recipient, subject and an
 * attached details file. setUp must run first, because the parent id it records is the text
 * searched for in that attachment.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Sending feedback from the settings tab composes an email to the feedback address with the
 * device and user details attached.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Id returned by signInParent; the attachment text must contain it for the test to pass.
     */
    private String parentId;

    @Before
    public void setUp() {
        LocatorTestEnvironment.start();
        parentId = LocatorTestEnvironment.signInParent("fb-pat", "Pat");
        // A mail app on the phone.
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        // Declares an activity that handles a mailto view intent in the default category, so the
        // email intent has a handler in the shadow package manager.
        IntentFilter mailto = new IntentFilter(Intent.ACTION_VIEW);
        mailto.addDataScheme("mailto");
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(mail, mailto);
    }

    @Test
    public void feedbackOpensAnEmailWithTheDetailsAttached() throws Exception {
        AppRun app = SettingsScreens.openSettings();
        SettingsScreens.tap(app, R.id.recycler_view, "Send feedback");
        Activity activity = app.activity();
        // The permission request follows the tap asynchronously, so poll up to 10 s until
        // Robolectric has recorded it. No dialog answers it here, so the grant is set in the
        // shadow and then reported back through onRequestPermissionsResult.
        app.until(() -> shadowOf(activity).getLastRequestedPermission() != null, 10000);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Echoes the activity's own request code and permissions, with one GRANTED result per
        // permission; only one is asked for here.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        app.until(() -> Intent.ACTION_VIEW.equals(last(app).getAction()), 10000);
        Intent email = last(app);
        assertEquals(Uri.parse("mailto:"), email.getData());
        assertArrayEquals(new String[]{"feedback@example.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback on the family app", email.getStringExtra(Intent.EXTRA_SUBJECT));
        // The attachment is read straight from its path, so EXTRA_STREAM must be a file-path URI;
        // the path of a content URI would not name a readable file.
        Uri attachment = email.getParcelableExtra(Intent.EXTRA_STREAM);
        String details = new String(Files.readAllBytes(new File(attachment.getPath()).toPath()), StandardCharsets.UTF_8);
        assertTrue(details, details.contains(parentId));
    }

    /**
     * The email is expected to be the most recently started intent; an empty list would make
     * size() - 1 negative and throw.
     */
    private static Intent last(AppRun app) {
        return app.startedIntents().get(app.startedIntents().size() - 1);
    }
}
