package com.fenlazo.cni.contentfiltering.screens.enterage;

import com.fenlazo.cni.mvp.BasePresenter;
import com.fenlazo.cni.mvp.BaseView;

/**
 * Enter age contract
 */
public interface AppControlsEnterAgeContract {
    /**
     * Enter age business logic
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * Change enter age text input.
         */
        void onAgeChanged(String age);

        /**
         * Click on enter age button.
         */
        void onContinue();


        /**
         * Click on skip button.
         */
        void onSkip();
    }

    /**
     * Enter age UI
     */
    interface View extends BaseView {
        /**
         * Set child name in title.
         */
        void setChildName(String childName);

        /**
         * Hides the keyboard.
         */
        void hideKeyboard();
    }
}
