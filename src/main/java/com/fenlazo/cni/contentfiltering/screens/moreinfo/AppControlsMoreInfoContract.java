package com.fenlazo.cni.contentfiltering.screens.moreinfo;

import com.fenlazo.cni.contentfiltering.ContentFilteringRouter;
import com.fenlazo.cni.mvp.BasePresenter;
import com.fenlazo.cni.mvp.BaseView;

import javax.inject.Named;

/**
 * The more info screen can be pushed to the navigation stack to display particular info to the user
 *
 */
public interface AppControlsMoreInfoContract {

    /**
     * Presenter for more info screen
     */
    interface Presenter extends BasePresenter<AppControlsMoreInfoContract.View> {

    }

    /**
     * View for more info screen
     */
    interface View extends BaseView {

        /**
         * Set the display data based on the provided type
         *
         * @param type   more info type
         * @param asset1 for Android unenroll the emergency code, for other screens this is the display name
         */
        void showMoreInfo(ContentFilteringRouter.MoreInfoType type, String asset1);
    }

    /**
     * Dagger module
     */
    class Module {

        /**
         * The qualifier name must match the one on the presenter constructor parameter, or the
         * type will not be bound to it.
         */
        @Named("MORE_INFO_TYPE")
        ContentFilteringRouter.MoreInfoType moreInfoType;

        /**
         * The more info type is fixed when the module is built, so each screen instance shows one
         * type.
         */
        public Module(ContentFilteringRouter.MoreInfoType moreInfoType) {
            this.moreInfoType = moreInfoType;
        }

        /**
         * Exposes the implementation under the Presenter interface; it returns the argument
         * unchanged.
         */
        static Presenter providePresenter(AppControlsMoreInfoPresenterImpl impl) {
            return impl;
        }

        /**
         * The controller itself serves as the View.
         */
        static View provideView(AppControlsMoreInfoController controller) {
            return controller;
        }
    }

    /**
     * Dagger subcomponent
     */
    interface Subcomponent {

        AppControlsMoreInfoContract.View view();
    }
}
