/*
 * Starts the device unlock for the deactivate screen and reports it to the view. deactivateApp
 * builds a chain on DeviceManager.unlockDevice and stores the resulting Disposable. The last
 * lambda in that chain calls showUnpairedSuccess on whatever view is current. onViewDetached
 * disposes that Disposable while it is still live.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.deactivate;

import com.fenlazo.contentfiltering.app.manager.DeviceManager;
import com.fenlazo.contentfiltering.app.screens.base.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class DeactivatePresenterImpl extends BasePresenterImpl<DeactivateContract.View> implements DeactivateContract.Presenter {
    @Inject
    protected DeviceManager deviceManager;

    Disposable disposable;

    @Inject
    protected DeactivatePresenterImpl() {
        // no-op
    }

    @Override
    public void deactivateApp() {
        // Only one unlock call is started; later calls are ignored unless it was cancelled on detach.
        if (disposable == null) {
            // The chain's result becomes the guard for the check above, and onViewDetached
            // disposes it.
            disposable = deviceManager.unlockDevice()
                    .ML()
                    .c(AndroidSchedulers.mainThread())
                    .c(() -> getView().showUnpairedSuccess());
        }
    }

    @Override
    public void onViewDetached() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            // The field is nulled only after a live dispose, which lets a later deactivateApp
            // start a new unlock call.
            disposable = null;
        }
    }

}
