package com.fenlazo.locator.presentation.photopicker;

import com.fenlazo.locator.dagger.annotations.Primitive;

/**
 * Carries the per-screen values that the presenter needs. Neither value may be null, because the
 * generated factories reject null when they provide it.
 */
public class PhotoPickerModule {

    private final String userId;
    private final String photoPrefix;

    /**
     * Dagger Module for PhotoPickerView
     *
     * @param userId user Id
     * @param photoPrefix photo prefix
     */
    public PhotoPickerModule(String userId, String photoPrefix) {
        // photoPrefix names the photo files and keys the stored UUID, so two pickers with the same
        // prefix share the same files.
        this.userId = userId;
        this.photoPrefix = photoPrefix;
    }

    /**
     * @return user Id
     */
    @Primitive
    public String getUserId() {
        return userId;
    }

    /**
     * @return photo prefix
     */
    @Primitive
    public String getPhotoPrefix() {
        return photoPrefix;
    }
}
