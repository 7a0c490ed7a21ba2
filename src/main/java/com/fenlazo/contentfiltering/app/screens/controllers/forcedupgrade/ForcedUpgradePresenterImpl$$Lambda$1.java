/*
 * A Consumer whose accept ignores its argument and calls unlockDevice on the held presenter's
 * deviceManager, then ML and MM on the result. deviceManager is read at call time, so it must be
 * injected by then.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.forcedupgrade;

import io.reactivex.functions.Consumer;

final /* synthetic */ class ForcedUpgradePresenterImpl$$Lambda$1 implements Consumer {
    private final ForcedUpgradePresenterImpl presenter;

    ForcedUpgradePresenterImpl$$Lambda$1(ForcedUpgradePresenterImpl forcedUpgradePresenterImpl) {
        this.presenter = forcedUpgradePresenterImpl;
    }

    @Override
    public void accept(Object obj) {
        this.presenter.deviceManager.unlockDevice().ML().MM();
    }
}
