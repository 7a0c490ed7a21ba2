/*
 * Declares both sides of the reactivate screen. The view forwards exit and more-info events to the
 * presenter, and the presenter answers more-info by calling showMoreInfo back on the view. Module
 * keeps the platform it was built with and hands the concrete presenter and controller back as
 * these interface types. Subcomponent gives out the resulting view.
 */
package com.fenlazo.cni.contentfiltering.screens.reactivate;

import com.fenlazo.cni.mvp.BasePresenter;
import com.fenlazo.cni.mvp.BaseView;
import com.fenlazo.ring.gateway.model.Platform;

import javax.inject.Named;

/**
 * MVP contract for the app controls reactivate screen.
 */
public interface AppControlsReactivateContract {

    /**
     * Presenter interface for AppControlsReactivate
     */
    interface Presenter extends BasePresenter<View> {

        void onExit();

        void onMoreInfoClicked();
    }

    /**
     * View interface for AppControlsReactivate
     */
    interface View extends BaseView {

        void showMoreInfo(String childName, Platform platform);

    }

    class Module {

        /**
         * The platform factory reads this field directly and rejects null; the presenter's
         * constructor asks for a Platform under the same name.
         */
        @Named("PLATFORM")
        Platform platform;

        public Module(Platform platform) {
            this.platform = platform;
        }

        /**
         * Returns its argument unchanged, so the caller gets the same presenter object it passed
         * in, typed as the interface.
         */
        static AppControlsReactivateContract.Presenter providePresenter(AppControlsReactivatePresenterImpl impl) {
            return impl;
        }

        static AppControlsReactivateContract.View provideView(AppControlsReactivateController impl) {
            return impl;
        }
    }

    interface Subcomponent {

        View getView();
    }
}
