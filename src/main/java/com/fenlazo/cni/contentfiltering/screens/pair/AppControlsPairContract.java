/*
 * Defines the two sides of the pairing screen: the presenter receives button and dialog choices,
 * and the view exposes the text, dialogs, progress and SMS sending that the presenter drives. It
 * also declares two named view providers, one for the normal screen and one for the incomplete
 * one. A small holder carries the incomplete flag.
 */
package com.fenlazo.cni.contentfiltering.screens.pair;

import com.fenlazo.cni.mvp.BasePresenter;
import com.fenlazo.cni.mvp.BaseView;

import javax.inject.Named;

public interface AppControlsPairContract {

    interface Presenter extends BasePresenter<View> {

        void onPairPhoneClicked();

        void onResetFiltersClicked();

        void onSendSmsPositive();

        void onSendSmsNegative();

        void onProfileSavedOk();

        void onReminderChoice(boolean remindLater);
    }

    interface View extends BaseView {

        void showPairInstructions(String phoneNumber);

        void showSendSmsDialog(String kidName);

        void showProgress(boolean sending);

        void sendSms(String content, String phone);

        void showProfileSaved(String childName);

        void showReminderDialog(String kidName);

        void showReminderSet();

        void hideAlertDialog();

        void dismissProgressDialog();
    }

    abstract class Module {
    }

    interface Subcomponent {

        @Named("NORMAL")
        View provideNormalView();

        @Named("IMCOMPLETE")
        View provideIncompleteView();
    }

    class IncompleteModule {
        /**
         * Read by the incomplete-flag factory on every get and boxed there as a Boolean.
         */
        boolean incomplete;

        public IncompleteModule(boolean incomplete) {
            this.incomplete = incomplete;
        }
    }
}
