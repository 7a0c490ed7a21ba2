/*
 * Defines the contract between the app controls presenter and its view. The view shows or hides
 * progress, receives the child's asset id, is told whether cancelling progress finishes the
 * activity, and shows an enrollment error.
 */
package com.fenlazo.cni.contentfiltering;

import com.fenlazo.cni.mvp.BasePresenter;
import com.fenlazo.cni.mvp.BaseView;

public interface AppControlsPresenter extends BasePresenter<AppControlsPresenter.MyView> {

    interface MyPresenter extends BasePresenter<MyView> {
    }

    interface MyView extends BaseView {
        void setProgressVisible(boolean progress);
        void setChildId(String assetId);
        void setFinishActivityOnProgressCancel(boolean finishActivityOnProgressCancel);
        void showEnrollmentError();
    }
}
