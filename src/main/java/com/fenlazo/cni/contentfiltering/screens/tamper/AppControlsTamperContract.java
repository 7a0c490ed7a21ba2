/*
 * Defines the tamper screen's contract. It lists the kinds of tampering that can be shown and the
 * view calls for state text, a repair dialog and an SMS invite. It also lists the presenter's
 * reactions to button taps and repair confirmation.
 */
package com.fenlazo.cni.contentfiltering.screens.tamper;

import com.fenlazo.cni.mvp.BasePresenter;
import com.fenlazo.cni.mvp.BaseView;

public interface AppControlsTamperContract {

    /**
     * The controller picks a separate header and body string pair for each value.
     */
    enum TamperType {REMOVAL, TIMED_OUT, DISABLED}

    interface View extends BaseView {
        void showTamperState(TamperType tamperType, String childName);

        void showRepairDialog(String childName);

        void inviteViaSms(String phoneNumber, String body);
    }

    interface Presenter extends BasePresenter<View> {
        void onPairButtonClicked();

        void onRepairConfirmed();

        void onMoreInfoClicked();

    }

    abstract class Module {
    }

    interface Subcomponent {
    }
}
