/*
 * Declares the controller-scoped Dagger component. Its provision methods hand out shared managers,
 * the navigator and one presenter per screen contract, and its inject methods fill the injectable
 * members of each screen controller. A controller calls the matching inject on an instance of this
 * component, after which its fields hold objects resolved from it. Bindings marked with the
 * controller scope are kept for the life of that component instance.
 */
package com.fenlazo.contentfiltering.app.dagger;

import com.fenlazo.contentfiltering.app.application.AppVersionChecker;
import com.fenlazo.contentfiltering.app.manager.DeviceManager;
import com.fenlazo.contentfiltering.app.manager.PersistenceManager;
import com.fenlazo.contentfiltering.app.screens.ActionBarProvider;
import com.fenlazo.contentfiltering.app.screens.SetupStateHandler;
import com.fenlazo.contentfiltering.app.screens.controllers.deactivate.DeactivateContract;
import com.fenlazo.contentfiltering.app.screens.controllers.deactivate.DeactivateController;
import com.fenlazo.contentfiltering.app.screens.controllers.forcedupgrade.ForcedUpgradeContract;
import com.fenlazo.contentfiltering.app.screens.controllers.forcedupgrade.ForcedUpgradeController;
import com.fenlazo.contentfiltering.app.screens.controllers.home.HomeContract;
import com.fenlazo.contentfiltering.app.screens.controllers.home.HomeController;
import com.fenlazo.contentfiltering.app.screens.controllers.manualsetup.deviceadmin.DeviceAdminManualController;
import com.fenlazo.contentfiltering.app.screens.controllers.manualsetup.vpn.VpnManualContract;
import com.fenlazo.contentfiltering.app.screens.controllers.manualsetup.vpn.VpnManualController;
import com.fenlazo.contentfiltering.app.screens.controllers.pairingcomplete.PairingCompleteContract;
import com.fenlazo.contentfiltering.app.screens.controllers.pairingcomplete.PairingCompleteController;
import com.fenlazo.contentfiltering.app.screens.controllers.pairphone.AccessibilityContract;
import com.fenlazo.contentfiltering.app.screens.controllers.pairphone.PairPhoneControllerJava;
import com.fenlazo.contentfiltering.app.screens.controllers.registrationfailed.RegistrationFailedController;
import com.fenlazo.contentfiltering.app.screens.controllers.repair.deviceadmin.RepairControllerJava;
import com.fenlazo.contentfiltering.app.screens.controllers.setuptips.SetupTipsController;
import com.fenlazo.contentfiltering.app.screens.controllers.unpaireddevice.UnpairedDeviceContract;
import com.fenlazo.contentfiltering.app.screens.controllers.unpaireddevice.UnpairedDeviceController;
import com.fenlazo.contentfiltering.app.screens.routing.Navigator;

@ControllerScope
public interface ControllerComponent {

    // Exposed dependencies
    AppVersionChecker appVersionChecker();

    DeviceManager deviceManager();

    Navigator navigator();

    PersistenceManager persistenceManager();

    ActionBarProvider actionBarProvider();

    SetupStateHandler setupStateHandler();

    /**
     * Presenter for the accessibility contract, which shares the pairphone package with
     * PairPhoneControllerJava below.
     */
    AccessibilityContract.Presenter accessibilityPresenter();

    DeactivateContract.Presenter deactivatePresenter();

    /**
     * Returns the UnpairedDeviceContract presenter; UnpairedDeviceController is the matching
     * inject target further down.
     */
    UnpairedDeviceContract.Presenter unlockDevicePresenter();

    VpnManualContract.Presenter vpnManualPresenter();

    PairingCompleteContract.Presenter pairingCompletePresenter();

    HomeContract.Presenter homePresenter();

    ForcedUpgradeContract.Presenter forcedUpgradePresenter();

    // Injections into controllers
    void inject(DeactivateController controller);

    /**
     * Dagger picks the inject overload by the static type of its argument, so a controller must be
     * passed as its own class, not as a supertype, for its fields to be filled.
     */
    void inject(ForcedUpgradeController controller);

    void inject(HomeController controller);

    /**
     * DeviceAdminManualController, RegistrationFailedController, RepairControllerJava and
     * SetupTipsController get inject methods without a matching presenter provision above.
     */
    void inject(DeviceAdminManualController controller);

    void inject(VpnManualController controller);

    void inject(PairingCompleteController controller);

    void inject(PairPhoneControllerJava controller);

    void inject(RegistrationFailedController controller);

    void inject(RepairControllerJava controller);

    void inject(SetupTipsController controller);

    /**
     * A controller must call inject before it reads any injected field; until then those fields
     * hold their default values.
     */
    void inject(UnpairedDeviceController controller);
}
