/*
 * Pairs a view that shows an age label, built from an age or a first name, with its presenter
 * type.
 */
package com.fenlazo.cni.contentfiltering.screens.ageloading;

import com.fenlazo.cni.mvp.BasePresenter;
import com.fenlazo.cni.mvp.BaseView;

public interface AppControlsAgeLoadingContract {
    interface View extends BaseView {
        void showAgeLabel(Integer age, String firstName);
    }

    interface Presenter extends BasePresenter<View> {
    }
}
