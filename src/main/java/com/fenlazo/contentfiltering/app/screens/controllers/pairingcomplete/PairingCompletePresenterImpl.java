/*
 * Presenter for the pairing-complete screen. Attaching a view first lets the base presenter keep
 * it, then sends the current accessibility, device admin and VPN states to the device manager and
 * starts the app version check. Neither result flows back to the view. completeOnboarding is the
 * only place this class writes to the data store.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.pairingcomplete;

import com.fenlazo.contentfiltering.ContentFiltering;
import com.fenlazo.contentfiltering.app.application.AppVersionChecker;
import com.fenlazo.contentfiltering.app.manager.DeviceManager;
import com.fenlazo.contentfiltering.app.screens.base.BasePresenterImpl;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;
import com.fenlazo.contentfiltering.model.SetupStatus;

import javax.inject.Inject;

/**
 * When the paired screen shows, reports the finished setup and the app version to the server;
 * the user's confirmation completes the onboarding.
 */
public class PairingCompletePresenterImpl extends BasePresenterImpl<PairingCompleteContract.View>
        implements PairingCompleteContract.Presenter {

    private final DeviceManager deviceManager;
    private final AppVersionChecker appVersionChecker;
    private final DataStore dataStore;

    @Inject
    public PairingCompletePresenterImpl(DeviceManager deviceManager,
                                        AppVersionChecker appVersionChecker,
                                        DataStore dataStore) {
        this.deviceManager = deviceManager;
        this.appVersionChecker = appVersionChecker;
        this.dataStore = dataStore;
    }

    @Override
    public void attachView(PairingCompleteContract.View view) {
        // After the base presenter stores the view, the VPN flag is mapped for the status call:
        // true becomes ON and false becomes OFF.
        super.attachView(view);
        // Errors are ignored: the status job reports again on the next status change.
        deviceManager.updateSetupStatus(ContentFiltering.isAccessibilityEnabled(),
                ContentFiltering.isDeviceAdminEnabled(),
                ContentFiltering.isVpnEnabled() ? SetupStatus.VpnEnum.ON : SetupStatus.VpnEnum.OFF)
                .a(() -> {}, t -> {});
        appVersionChecker.checkAppVersion();
    }

    @Override
    public void completeOnboarding() {
        // Setting the flag to true is the only change made, so calling this again just writes the
        // same value.
        dataStore.getOnboardingComplete().set(true);
    }
}
