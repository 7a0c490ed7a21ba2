package com.fenlazo.locator.presentation.maintabs.settings.managefamily.edit;

import android.graphics.Bitmap;

import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.presentation.base.ConductorContract;
import com.fenlazo.locator.presentation.photopicker.PhotoPickerContract;

/**
 * Contract interface for EditFamilyMemberScreen.
 */
public interface EditFamilyMemberContract {
    /**
     * Also receives photo picker results, because it implements
     * PhotoPickerContract.ResultListener.
     */
    interface Presenter extends PhotoPickerContract.ResultListener, ConductorContract.Presenter<EditFamilyMemberContract.View> {
        void updateName(String name);

        void removeFamilyMember(String name);

        void onRemoveFamilyMemberClicked();
    }

    interface View extends ConductorContract.View {
        void showNameError(String error);

        void showUpdateNameError(Throwable error);

        /**
         * Shows the member's name together with a code string.
         */
        void showUserDetails(String name, String code);

        void showEmergencyCodeError(String error);

        void showUser(User user);

        void showUpdatedUser(User user);

        void showProfileImage(Bitmap profilePhoto, boolean isCustomImage);

        void showRemoveError(Throwable error);

        void dismissScreen();
    }

    /**
     * Implemented by the screen that opens the edit screen, so messages can be shown there after
     * the edit screen closes.
     */
    interface EditFamilyMemberListener {
        void showMessage(String message);
    }
}
