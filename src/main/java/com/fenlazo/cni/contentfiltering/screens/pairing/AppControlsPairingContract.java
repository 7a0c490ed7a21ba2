/*
 * Declares the two sides of the pairing screen. The presenter receives user actions such as
 * resend, help, confirmation and back, while the view shows the child's name and dialogs and sends
 * the SMS invite.
 */
package com.fenlazo.cni.contentfiltering.screens.pairing;

import com.fenlazo.cni.mvp.BasePresenter;
import com.fenlazo.cni.mvp.BaseView;

public interface AppControlsPairingContract {

    interface View extends BaseView {

        void sendInvite(String childName, String accountId);

        void showNeedHelpDialog(String childName);

        void showNotDonePairingDialog(String childName);

        void setChildName(String childName);
    }

    interface Presenter extends BasePresenter<View> {

        void onResendSmsRequested();

        void onNeedHelpRequested();

        void onNotDonePairingConfirmed();

        void onBackPressed();
    }
}
