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
        void showUser(User user);

        void showProfilePhoto(Bitmap profilePhoto, boolean showHintBackground);

        void showNameTooShortError();

        /**
         * Shows the member's new name.
         */
        void showName(String name);

        void showFatalError(Throwable error);

        void showRemoveConfirmation(User user);

        void showRemoveFatalError(Throwable error);

        /**
         * Closes the screen after the member was removed, handing the message on.
         */
        void onMemberRemoved(String message);

        /**
         * Shows the member's name together with the code of their device.
         */
        void showDeactivationHint(String name, String code);
    }

    /**
     * Implemented by the screen that opens the edit screen, so messages can be shown there after
     * the edit screen closes.
     */
    interface EditFamilyMemberListener {
        void showMessage(String message);
    }
}
