/*
 * Defines the two roles of the unenroll screen. The presenter takes the screen's button and dialog
 * events. The view shows the child's name, the remove prompt, the confirmation and the failure
 * message.
 */
package com.fenlazo.cni.contentfiltering.screens.unenroll;

import com.fenlazo.cni.mvp.BasePresenter;
import com.fenlazo.cni.mvp.BaseView;
import com.fenlazo.ring.gateway.model.Platform;

/**
 * Contract
 *
 */
public interface AppControlsUnenrollContract {
    interface View extends BaseView {

        void showRemoveDialog(String childName);

        void showUnenrollConfirmation(String childName, Platform platform);

        void showUnenrollFailed(String childName, String emergencyCode, Platform platform);

        void setChildNameText(String childName);
    }

    interface Presenter extends BasePresenter<View> {


        void onConfirmationDismissed();

        void onMoreInfoClicked();

        void onRemoveClicked();

        void unenrollDevice();
    }
}
