/*
 * Drives settings, then Manage family, then the child's edit screen, and opens the photo options
 * dialog. Option 0 requests WRITE_EXTERNAL_STORAGE, which the test grants and reports back by
 * hand. That leads to a chooser that the test answers with a generated PNG file. The test then
 * waits on the crop screen until Done finishes it, and waits for the gateway to hold an image id
 * and uploaded bytes for the child. Option 1 then removes the photo, which clears the id and shows
 * a toast.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.presentation.maintabs.settings.managefamily.edit.EditFamilyMemberView;
import com.fenlazo.locator.presentation.photopicker.PhotoPickerView;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import stubs.gateway.GatewayServer;

/**
 * From a member's edit screen a parent picks a photo from the album, crops it and it is uploaded
 * to the image store and set as the member's photo; then removes it again.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberPhotoTest {

    private String childId;

    @Before
    public void setUp() {
        LocatorTestEnvironment.start();
        childId = new ParentDevice("fb-pat", "Pat").addChild("Sam", "4155550123");
        LocatorTestEnvironment.signInParent("fb-pat", "Pat");
        // What the dashboard loads when it opens: the overview names the image store's cloud.
        ServicesComponent.get().overviewService().loadOverview().MK();
    }

    @Test
    public void aPickedPhotoIsUploadedAndSetThenRemoved() throws Exception {
        AppRun app = SettingsScreens.openSettings();
        SettingsScreens.tap(app, R.id.recycler_view, "Manage family");
        app.until(() -> SettingsScreens.rowWith(app, R.id.recycler_view, "Sam") != null, 10000);
        SettingsScreens.tap(app, R.id.recycler_view, "Sam");
        app.until(() -> app.controller() instanceof EditFamilyMemberView && app.texts().contains("(415) 555-0123"), 10000);
        // The edit activity is kept here because app.activity() later returns the crop screen,
        // while the permission and the chooser result belong to this one.
        Activity activity = app.activity();

        // Change photo: choose from the album.
        chooseOption(app, 0);
        app.until(() -> shadowOf(activity).getLastRequestedPermission() != null, 5000);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The permission is granted on the shadow application before the callback, so any check of
        // it after the callback also finds it granted.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        app.until(() -> Intent.ACTION_CHOOSER.equals(last(app).getAction()), 5000);
        Intent chooser = last(app);
        // The chooser's first initial intent must be a camera capture.
        Intent camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // The album hands back a picture.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        // A blank 400 by 300 RGB image is written to the cache directory so a file URI can be
        // handed back as the album's pick.
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", picture);
        // The result is delivered against the chooser intent itself, which matches it to the
        // request the activity made.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The crop screen; its Done saves the square crop, which goes back to the picker.
        app.until(() -> app.activity() instanceof CropImageActivity, 10000);
        Activity crop = app.activity();
        // Done does nothing until the crop frame is laid over the picture.
        app.until(() -> crop.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick() && crop.isFinishing(), 10000);

        // The upload may take up to 20 seconds to set the image id on the gateway user.
        app.until(() -> GatewayServer.user(childId).getCloudinaryImageId() != null, 20000);
        String imageId = GatewayServer.user(childId).getCloudinaryImageId();
        // The bytes are looked up by the image id, so this checks that the image was actually
        // stored and not just named.
        byte[] uploaded = GatewayServer.uploadedImage(imageId);
        assertNotNull(uploaded);
        assertTrue(uploaded.length > 0);
        app.until(() -> app.controller() instanceof EditFamilyMemberView, 5000);

        // Change photo: remove it.
        chooseOption(app, 1);
        // Removing the photo clears the image id on the gateway.
        app.until(() -> GatewayServer.user(childId).getCloudinaryImageId() == null, 10000);
        app.until(() -> app.controller() instanceof EditFamilyMemberView, 5000);
        assertEquals("Photo of Sam removed", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the photo and picks the option of the dialog at the position. */
    private static void chooseOption(AppRun app, int position) {
        // Tapping the photo opens the picker screen, and the wait below needs both that screen and
        // its dialog showing.
        app.activity().findViewById(R.id.pick_photo_button).performClick();
        app.until(() -> app.controller() instanceof PhotoPickerView
                && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5000);
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        // The item is clicked with a null view, using the position as both position and id.
        options.getListView().performItemClick(null, position, position);
    }

    private static Intent last(AppRun app) {
        // Returns the most recently started intent from the run.
        return app.startedIntents().get(app.startedIntents().size() - 1);
    }
}
