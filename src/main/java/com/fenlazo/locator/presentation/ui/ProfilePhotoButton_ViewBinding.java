/*
 * Connects a ProfilePhotoButton's profileImage and hintContainer fields to the views with the
 * matching ids under a source view, defaulting the source to the button itself, and clears them
 * again on unbind.
 */
package com.fenlazo.locator.presentation.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class ProfilePhotoButton_ViewBinding implements Unbinder {
    private ProfilePhotoButton target;

    public ProfilePhotoButton_ViewBinding(ProfilePhotoButton target) {
        this(target, target);
    }

    public ProfilePhotoButton_ViewBinding(ProfilePhotoButton target, View source) {
        this.target = target;

        target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
        target.hintContainer = Utils.findRequiredView(source, R.id.hint_container, "field 'hintContainer'");
    }

    @Override
    public void unbind() {
        ProfilePhotoButton target = this.target;
        // A second unbind fails here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profileImage = null;
        target.hintContainer = null;
    }
}
