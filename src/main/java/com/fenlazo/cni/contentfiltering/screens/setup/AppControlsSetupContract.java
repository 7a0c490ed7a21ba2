/*
 * Declares the setup screen's view and presenter contract; the presenter's only own call is the
 * reaction to the get-started button.
 */
package com.fenlazo.cni.contentfiltering.screens.setup;

import com.fenlazo.cni.mvp.BasePresenter;
import com.fenlazo.cni.mvp.BaseView;

public interface AppControlsSetupContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        void onGetStarted();
    }
}
