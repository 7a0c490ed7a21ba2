/*
 * deactivateApp calls isAuthenticated on the injected DeviceManager and chains two lambdas onto
 * it. The first is a predicate that returns the authenticated flag unchanged. The second ignores
 * its argument and calls unlockDevice, ML and MM. No result is stored.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.forcedupgrade;

import com.fenlazo.contentfiltering.app.manager.DeviceManager;
import com.fenlazo.contentfiltering.app.screens.base.BasePresenterImpl;

import io.reactivex.functions.Predicate;

import javax.inject.Inject;

public class ForcedUpgradePresenterImpl extends BasePresenterImpl<ForcedUpgradeContract.View> implements ForcedUpgradeContract.Presenter {

    @Inject
    DeviceManager deviceManager;

    @Inject
    public ForcedUpgradePresenterImpl() {}

    @Override
    public void deactivateApp() {
        deviceManager.isAuthenticated()
                .a((Predicate<Boolean>) authenticated -> authenticated)
                .h(loginStatus -> {
                    // The lambda's argument is not used; it runs the same call chain as
                    // ForcedUpgradePresenterImpl$$Lambda$1.
                    deviceManager.unlockDevice().ML()
                    .MM();
                });
    }
}
