/*
 * Declares the activity-scoped graph behind the main and deactivate activities. Its builder takes
 * the saved state, the view container, the activity, an action bar provider, a setup state handler
 * and the application-wide AppComponent. build() then yields a component that hands out per-screen
 * views, navigation and app services, or injects the two activities. Several accessors return the
 * same types AppComponent exposes, so the activity graph can reach the shared managers and modules
 * through it.
 */
package com.fenlazo.contentfiltering.app.dagger;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.fenlazo.contentfiltering.app.application.AppVersionChecker;
import com.fenlazo.contentfiltering.app.manager.DeviceManager;
import com.fenlazo.contentfiltering.app.manager.PersistenceManager;
import com.fenlazo.contentfiltering.app.manager.PushManager;
import com.fenlazo.contentfiltering.app.screens.ActionBarProvider;
import com.fenlazo.contentfiltering.app.screens.MainActivity;
import com.fenlazo.contentfiltering.app.screens.SetupStateHandler;
import com.fenlazo.contentfiltering.app.screens.controllers.blockedapp.BlockedAppContract;
import com.fenlazo.contentfiltering.app.screens.controllers.blockedwebsite.BlockedWebsiteContract;
import com.fenlazo.contentfiltering.app.screens.controllers.deactivate.DeactivateActivity;
import com.fenlazo.contentfiltering.app.screens.controllers.forcedupgrade.ForcedUpgradeContract;
import com.fenlazo.contentfiltering.app.screens.controllers.home.HomeContract;
import com.fenlazo.contentfiltering.app.screens.controllers.manualsetup.deviceadmin.DeviceAdminManualContract;
import com.fenlazo.contentfiltering.app.screens.controllers.manualsetup.vpn.VpnManualContract;
import com.fenlazo.contentfiltering.app.screens.controllers.pairingcomplete.PairingCompleteContract;
import com.fenlazo.contentfiltering.app.screens.controllers.pairphone.PairPhoneContract;
import com.fenlazo.contentfiltering.app.screens.controllers.registrationfailed.RegistrationFailedContract;
import com.fenlazo.contentfiltering.app.screens.controllers.repair.deviceadmin.RepairContract;
import com.fenlazo.contentfiltering.app.screens.controllers.setuptips.SetupTipsContract;
import com.fenlazo.contentfiltering.app.screens.controllers.splash.SplashContract;
import com.fenlazo.contentfiltering.app.screens.controllers.unpaireddevice.UnpairedDeviceContract;
import com.fenlazo.contentfiltering.app.screens.routing.Navigator;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;
import com.fenlazo.contentfiltering.modules.AutomaticSetupModule;
import com.fenlazo.contentfiltering.modules.UninstallModule;

@ActivityScope
public interface ConductorActivityComponent {
    /**
     * Each Contract view accessor returns the view type the graph binds for that screen;
     * pairPhoneTipView returns a SetupTipsContract.View.
     */
    SplashContract.View splashView();
    ActionBarProvider actionBarProvider();
    SetupTipsContract.View pairPhoneTipView();
    PairPhoneContract.View pairPhoneView();
    PairingCompleteContract.View pairingCompleteView();
    DeviceAdminManualContract.View deviceAdminManualView();
    VpnManualContract.View vpnManualView();
    BlockedAppContract.View blockedAppView();
    BlockedWebsiteContract.View blockedWebsiteView();
    /**
     * This accessor returns UnpairedDeviceContract.DeviceView, not a type named View.
     */
    UnpairedDeviceContract.DeviceView unpairedDeviceView();
    RepairContract.View repairView();
    RegistrationFailedContract.View registrationFailedView();
    HomeContract.View homeView();
    ForcedUpgradeContract.View forcedUpgradeView();
    /**
     * Navigator and the accessors below it are the non-screen services available to screens in
     * this activity scope.
     */
    Navigator navigator();
    PersistenceManager persistenceManager();
    DeviceManager deviceManager();
    SetupStateHandler setupStateHandler();
    UninstallModule uninstallModule();
    AutomaticSetupModule automaticSetupModule();
    PushManager pushManager();
    AppVersionChecker appVersionChecker();
    DataStore dataStore();
    /**
     * Fills the injectable fields of a MainActivity or DeactivateActivity; run it before those
     * fields are read.
     */
    void inject(MainActivity activity);
    void inject(DeactivateActivity activity);

    /**
     * The builder is a component builder interface for the main activity
     */
    interface Builder {
        /**
         * Activities receive a null saved-state Bundle on a fresh start, so whatever uses this
         * value must handle null.
         */
        Builder savedInstanceState(Bundle savedInstanceState);

        Builder viewContainer(ViewGroup viewContainer);

        Builder activity(Activity mainView);

        Builder actionBarProvider(ActionBarProvider actionBarProvider);

        Builder setupStateHandler(SetupStateHandler setupStateHandler);


        /**
         * Links the activity graph to the application-wide AppComponent, the source available here
         * for shared managers and modules.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Call after every setter above; build() returns the component that both activities inject
         * from.
         */
        ConductorActivityComponent build();

    }
}
