package com.fenlazo.locator.presentation.photopicker;

import android.graphics.Bitmap;
import android.net.Uri;

import com.fenlazo.locator.presentation.base.ConductorContract;

/**
 * Contract between PhotoPicker View and Presenter.
 *
 */
public interface PhotoPickerContract {

    /**
     * ResultListener
     */
    interface ResultListener {
        /**
         * @param bitmap bitmap
         */
        void onBitmapResult(Bitmap bitmap);

        /**
         * Cancel operation
         */
        void onCancel();
    }

    /**
     * View contract
     */
    interface View extends ConductorContract.View {
        /**
         * Show photo options.
         *
         * @param options options
         */
        void showOptions(PhotoOptions... options);

        /**
         * Pick photo.
         *
         * @param fullPhotoUri full photo uri
         */
        void pickPhoto(Uri fullPhotoUri);

        /**
         * Start photo crop.
         *
         * @param fullPhotoUri    full photo uri
         * @param croppedPhotoUri cropped photo uri
         */
        void startCrop(Uri fullPhotoUri, Uri croppedPhotoUri);

        /**
         * Show the bitmap.
         *
         * @param bitmap bitmap
         */
        void showBitmap(Bitmap bitmap);

        /**
         * Handle photo removal.
         */
        void onPhotoRemoved();

        /**
         * Display user name.
         *
         * @param userName user name
         */
        void showUserName(String userName);

        /**
         * Show error.
         *
         * @param error error
         */
        void showError(String error);
    }

    /**
     * Presenter contract.
     */
    interface Presenter extends ConductorContract.Presenter<View> {
        /**
         * on option selected
         *
         * @param option option
         */
        void onOptionSelected(PhotoOptions option);

        /**
         * On photo uri
         *
         * @param imageUri the URI of the full-size photo
         */
        void onPhotoUri(Uri imageUri);

        /**
         * Load bitmap
         *
         * @param maxImageSize max image size
         */
        void loadBitmap(int maxImageSize);
    }

}
