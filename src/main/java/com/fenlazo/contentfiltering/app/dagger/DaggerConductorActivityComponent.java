/*
 * Assembles the per-activity dependency graph for a Conductor-based screen host. The nested
 * Builder collects the AppComponent, activity, view container, action bar provider, setup state
 * handler and an optional saved state, checks the required ones and passes itself to the
 * constructor. The constructor wires every provider once in initialize. Application-wide objects
 * are fetched from the AppComponent on each request through small adapter providers, while the
 * Router, RoutingFactory and Navigator are wrapped in DoubleCheck so that one instance is kept per
 * component. The inject methods and the accessor methods only read these providers, so a component
 * is usable once build() has returned it.
 */
package com.fenlazo.contentfiltering.app.dagger;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Router;
import com.fenlazo.contentfiltering.app.analytics.BlockEvents;
import com.fenlazo.contentfiltering.app.analytics.BlockEvents_Factory;
import com.fenlazo.contentfiltering.app.analytics.ProvisioningEvents;
import com.fenlazo.contentfiltering.app.analytics.ProvisioningEvents_Factory;
import com.fenlazo.contentfiltering.app.application.AppVersionChecker;
import com.fenlazo.contentfiltering.app.manager.DeviceManager;
import com.fenlazo.contentfiltering.app.manager.PersistenceManager;
import com.fenlazo.contentfiltering.app.manager.PushManager;
import com.fenlazo.contentfiltering.app.screens.ActionBarProvider;
import com.fenlazo.contentfiltering.app.screens.MainActivity;
import com.fenlazo.contentfiltering.app.screens.MainActivity_MembersInjector;
import com.fenlazo.contentfiltering.app.screens.SetupStateHandler;
import com.fenlazo.contentfiltering.app.screens.controllers.blockedapp.BlockedAppContract;
import com.fenlazo.contentfiltering.app.screens.controllers.blockedapp.BlockedAppController;
import com.fenlazo.contentfiltering.app.screens.controllers.blockedapp.BlockedAppController_Factory;
import com.fenlazo.contentfiltering.app.screens.controllers.blockedapp.BlockedAppController_MembersInjector;
import com.fenlazo.contentfiltering.app.screens.controllers.blockedwebsite.BlockedWebsiteContract;
import com.fenlazo.contentfiltering.app.screens.controllers.blockedwebsite.BlockedWebsiteController;
import com.fenlazo.contentfiltering.app.screens.controllers.blockedwebsite.BlockedWebsiteController_Factory;
import com.fenlazo.contentfiltering.app.screens.controllers.blockedwebsite.BlockedWebsiteController_MembersInjector;
import com.fenlazo.contentfiltering.app.screens.controllers.deactivate.DeactivateActivity;
import com.fenlazo.contentfiltering.app.screens.controllers.deactivate.DeactivateActivity_MembersInjector;
import com.fenlazo.contentfiltering.app.screens.controllers.forcedupgrade.ForcedUpgradeContract;
import com.fenlazo.contentfiltering.app.screens.controllers.forcedupgrade.ForcedUpgradeController;
import com.fenlazo.contentfiltering.app.screens.controllers.forcedupgrade.ForcedUpgradeController_Factory;
import com.fenlazo.contentfiltering.app.screens.controllers.home.HomeContract;
import com.fenlazo.contentfiltering.app.screens.controllers.home.HomeController;
import com.fenlazo.contentfiltering.app.screens.controllers.home.HomeController_Factory;
import com.fenlazo.contentfiltering.app.screens.controllers.manualsetup.deviceadmin.DeviceAdminManualContract;
import com.fenlazo.contentfiltering.app.screens.controllers.manualsetup.deviceadmin.DeviceAdminManualController;
import com.fenlazo.contentfiltering.app.screens.controllers.manualsetup.deviceadmin.DeviceAdminManualController_Factory;
import com.fenlazo.contentfiltering.app.screens.controllers.manualsetup.deviceadmin.DeviceAdminManualController_MembersInjector;
import com.fenlazo.contentfiltering.app.screens.controllers.manualsetup.vpn.VpnManualContract;
import com.fenlazo.contentfiltering.app.screens.controllers.manualsetup.vpn.VpnManualController;
import com.fenlazo.contentfiltering.app.screens.controllers.manualsetup.vpn.VpnManualController_Factory;
import com.fenlazo.contentfiltering.app.screens.controllers.pairingcomplete.PairingCompleteContract;
import com.fenlazo.contentfiltering.app.screens.controllers.pairingcomplete.PairingCompleteController;
import com.fenlazo.contentfiltering.app.screens.controllers.pairingcomplete.PairingCompleteController_Factory;
import com.fenlazo.contentfiltering.app.screens.controllers.pairingcomplete.PairingCompleteController_MembersInjector;
import com.fenlazo.contentfiltering.app.screens.controllers.pairphone.PairPhoneContract;
import com.fenlazo.contentfiltering.app.screens.controllers.pairphone.PairPhoneControllerJava;
import com.fenlazo.contentfiltering.app.screens.controllers.pairphone.PairPhoneControllerJava_Factory;
import com.fenlazo.contentfiltering.app.screens.controllers.pairphone.PairPhoneControllerJava_MembersInjector;
import com.fenlazo.contentfiltering.app.screens.controllers.registrationfailed.RegistrationFailedContract;
import com.fenlazo.contentfiltering.app.screens.controllers.registrationfailed.RegistrationFailedController;
import com.fenlazo.contentfiltering.app.screens.controllers.registrationfailed.RegistrationFailedController_Factory;
import com.fenlazo.contentfiltering.app.screens.controllers.repair.deviceadmin.RepairContract;
import com.fenlazo.contentfiltering.app.screens.controllers.repair.deviceadmin.RepairControllerJava;
import com.fenlazo.contentfiltering.app.screens.controllers.repair.deviceadmin.RepairControllerJava_Factory;
import com.fenlazo.contentfiltering.app.screens.controllers.repair.deviceadmin.RepairControllerJava_MembersInjector;
import com.fenlazo.contentfiltering.app.screens.controllers.setuptips.SetupTipsContract;
import com.fenlazo.contentfiltering.app.screens.controllers.setuptips.SetupTipsController;
import com.fenlazo.contentfiltering.app.screens.controllers.setuptips.SetupTipsController_Factory;
import com.fenlazo.contentfiltering.app.screens.controllers.setuptips.SetupTipsController_MembersInjector;
import com.fenlazo.contentfiltering.app.screens.controllers.splash.SplashContract;
import com.fenlazo.contentfiltering.app.screens.controllers.splash.SplashController;
import com.fenlazo.contentfiltering.app.screens.controllers.splash.SplashController_Factory;
import com.fenlazo.contentfiltering.app.screens.controllers.unpaireddevice.UnpairedDeviceContract;
import com.fenlazo.contentfiltering.app.screens.controllers.unpaireddevice.UnpairedDeviceController;
import com.fenlazo.contentfiltering.app.screens.controllers.unpaireddevice.UnpairedDeviceController_Factory;
import com.fenlazo.contentfiltering.app.screens.routing.Navigator;
import com.fenlazo.contentfiltering.app.screens.routing.Navigator_Factory;
import com.fenlazo.contentfiltering.app.screens.routing.RoutingFactory;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;
import com.fenlazo.contentfiltering.modules.AutomaticSetupModule;
import com.fenlazo.contentfiltering.modules.UninstallModule;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConductorActivityComponent implements ConductorActivityComponent {
  /**
   * Adapter over AppComponent.dataStore(), shared by the Navigator, several member injectors and
   * the dataStore() accessor.
   */
  private Provider<DataStore> dataStoreProvider;

  private Provider<DeviceManager> deviceManagerProvider;

  private Provider<Activity> activityProvider;

  private Provider<ViewGroup> viewContainerProvider;

  private Provider<Bundle> savedInstanceStateProvider;

  private Provider<Router> routerProvider;

  /**
   * Holds this component itself, so the routing factory can reach every view accessor declared
   * below.
   */
  private Provider<ConductorActivityComponent> componentProvider;

  private Provider<RoutingFactory> routingFactoryProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<ProvisioningEvents> provisioningEventsProvider;

  /**
   * Fills MainActivity's members from the data store, device manager, navigator and provisioning
   * events providers.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<DeactivateActivity> deactivateActivityMembersInjector;

  private Provider<ActionBarProvider> actionBarProviderProvider;

  private Provider<SetupStateHandler> setupStateHandlerProvider;

  private Provider<AutomaticSetupModule> automaticSetupModuleProvider;

  private Provider<UninstallModule> uninstallModuleProvider;

  private Provider<HomeController> homeControllerProvider;

  /**
   * Same provider object as homeControllerProvider, typed by the contract's view interface. Every
   * *ViewProvider field below pairs with its controller provider the same way.
   */
  private Provider<HomeContract.View> homeViewProvider;

  private Provider<SplashController> splashControllerProvider;

  private Provider<SplashContract.View> splashViewProvider;

  private Provider<RegistrationFailedController> registrationFailedControllerProvider;

  private Provider<RegistrationFailedContract.View> registrationFailedViewProvider;

  private MembersInjector<PairPhoneControllerJava> pairPhoneControllerJavaMembersInjector;

  private Provider<PairPhoneControllerJava> pairPhoneControllerJavaProvider;

  private Provider<PairPhoneContract.View> pairPhoneViewProvider;

  private MembersInjector<SetupTipsController> setupTipsControllerMembersInjector;

  private Provider<SetupTipsController> setupTipsControllerProvider;

  private Provider<SetupTipsContract.View> setupTipsViewProvider;

  private MembersInjector<DeviceAdminManualController> deviceAdminManualControllerMembersInjector;

  private Provider<DeviceAdminManualController> deviceAdminManualControllerProvider;

  private Provider<DeviceAdminManualContract.View> deviceAdminManualViewProvider;

  private Provider<VpnManualController> vpnManualControllerProvider;

  private Provider<VpnManualContract.View> vpnManualViewProvider;

  private MembersInjector<PairingCompleteController> pairingCompleteControllerMembersInjector;

  private Provider<PairingCompleteController> pairingCompleteControllerProvider;

  private Provider<PairingCompleteContract.View> pairingCompleteViewProvider;

  private Provider<UnpairedDeviceController> unpairedDeviceControllerProvider;

  private Provider<UnpairedDeviceContract.DeviceView> unpairedDeviceViewProvider;

  private Provider<BlockEvents> blockEventsProvider;

  private MembersInjector<BlockedAppController> blockedAppControllerMembersInjector;

  private Provider<BlockedAppController> blockedAppControllerProvider;

  private Provider<BlockedAppContract.View> blockedAppViewProvider;

  private MembersInjector<BlockedWebsiteController> blockedWebsiteControllerMembersInjector;

  private Provider<BlockedWebsiteController> blockedWebsiteControllerProvider;

  private Provider<BlockedWebsiteContract.View> blockedWebsiteViewProvider;

  private MembersInjector<RepairControllerJava> repairControllerJavaMembersInjector;

  private Provider<RepairControllerJava> repairControllerJavaProvider;

  private Provider<RepairContract.View> repairViewProvider;

  private Provider<ForcedUpgradeController> forcedUpgradeControllerProvider;

  private Provider<ForcedUpgradeContract.View> forcedUpgradeViewProvider;

  private Provider<PersistenceManager> persistenceManagerProvider;

  private Provider<AppVersionChecker> appVersionCheckerProvider;

  private Provider<PushManager> pushManagerProvider;

  /**
   * Reached only from Builder.build(), after the required inputs have been checked. The assert
   * runs only when the JVM has assertions enabled.
   */
  private DaggerConductorActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a new, empty Builder, so no state is shared between components built from
   * separate builders.
   */
  public static ConductorActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives the current value of the provider fields it depends on. A
   * field read before it is assigned is still null at that point. For example, creating
   * navigatorProvider before routerProvider would hand the Navigator factory a null router
   * provider.
   */
  private void initialize(final Builder builder) {

    // The AppComponent adapters keep only the component reference and call through to it on every
    // get, so nothing is cached on this side.
    this.dataStoreProvider = new AppComponentDataStoreProvider(builder.appComponent);

    this.deviceManagerProvider = new AppComponentDeviceManagerProvider(builder.appComponent);

    // InstanceFactory.create rejects null. build() has already ensured that the activity, view
    // container, action bar provider and setup state handler are set.
    this.activityProvider = InstanceFactory.create(builder.activity);

    this.viewContainerProvider = InstanceFactory.create(builder.viewContainer);

    // The builder never requires a saved state, so this value reaches here as null when none was
    // supplied. Unlike the other builder values, it is wrapped with createNullable rather than create.
    this.savedInstanceStateProvider = InstanceFactory.createNullable(builder.savedInstanceState);

    // DoubleCheck defers creation to the first get and then returns that same Router for the life
    // of this component. That Router is built from the activity, the container and the saved
    // state.
    this.routerProvider =
        DoubleCheck.provider(
            ConductorActivityModule_ProvideRouterFactory.create(
                builder.conductorActivityModule,
                activityProvider,
                viewContainerProvider,
                savedInstanceStateProvider));

    // The cast gives the provider the interface type expected by the routing factory module
    // method.
    this.componentProvider = InstanceFactory.create((ConductorActivityComponent) this);

    // Memoized like the Router, so every navigation within this component goes through one
    // RoutingFactory.
    this.routingFactoryProvider =
        DoubleCheck.provider(
            ConductorActivityModule_ProvideRoutingFactoryFactory.create(
                builder.conductorActivityModule, componentProvider));

    // Memoized, and built from the Router, the RoutingFactory and the data store. For this reason
    // those three fields must be assigned above this line. Because of the memoization,
    // MainActivity, DeactivateActivity, the manual-setup and repair controllers and navigator()
    // all share one Navigator.
    this.navigatorProvider =
        DoubleCheck.provider(Navigator_Factory.create(routerProvider, routingFactoryProvider, dataStoreProvider));

    // ProvisioningEvents has no members to inject, so a no-op injector is supplied. The double
    // cast turns the raw injector returned by noOp into the typed parameter. There is no
    // DoubleCheck here, so this component keeps no single instance for the injectors that read it.
    this.provisioningEventsProvider =
        ProvisioningEvents_Factory.create(
            (MembersInjector<ProvisioningEvents>)
                (MembersInjector) MembersInjectors.noOp());

    // Depends on navigatorProvider and provisioningEventsProvider, so it must follow both
    // assignments.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            dataStoreProvider, deviceManagerProvider, navigatorProvider, provisioningEventsProvider);

    this.deactivateActivityMembersInjector =
        DeactivateActivity_MembersInjector.create(navigatorProvider);

    // Returns exactly the object given to the builder on every get.
    this.actionBarProviderProvider = InstanceFactory.create(builder.actionBarProvider);

    this.setupStateHandlerProvider = InstanceFactory.create(builder.setupStateHandler);

    // Read by the setup tips, device admin manual and repair injectors and by
    // automaticSetupModule().
    this.automaticSetupModuleProvider = new AppComponentAutomaticSetupModuleProvider(builder.appComponent);

    this.uninstallModuleProvider = new AppComponentUninstallModuleProvider(builder.appComponent);

    // HomeController takes no injected members, so its factory gets a no-op injector. The splash,
    // registration-failed, VPN manual, unpaired-device and forced-upgrade controllers below follow
    // the same pattern.
    this.homeControllerProvider =
        HomeController_Factory.create(
            (MembersInjector<HomeController>)
                (MembersInjector) MembersInjectors.noOp());

    // The raw cast reuses the controller provider unchanged. As a result, homeView() returns
    // whatever the HomeController factory produces.
    this.homeViewProvider = (Provider) homeControllerProvider;

    this.splashControllerProvider =
        SplashController_Factory.create(
            (MembersInjector<SplashController>)
                (MembersInjector) MembersInjectors.noOp());

    this.splashViewProvider = (Provider) splashControllerProvider;

    this.registrationFailedControllerProvider =
        RegistrationFailedController_Factory.create(
            (MembersInjector<RegistrationFailedController>)
                (MembersInjector) MembersInjectors.noOp());

    this.registrationFailedViewProvider = (Provider) registrationFailedControllerProvider;

    // Each injected controller needs its members injector created first, because its factory takes
    // that injector as an argument. This controller's members come only from
    // provisioningEventsProvider.
    this.pairPhoneControllerJavaMembersInjector =
        PairPhoneControllerJava_MembersInjector.create(provisioningEventsProvider);

    this.pairPhoneControllerJavaProvider =
        PairPhoneControllerJava_Factory.create(pairPhoneControllerJavaMembersInjector);

    this.pairPhoneViewProvider = (Provider) pairPhoneControllerJavaProvider;

    // Combines one value supplied to the builder (the setup state handler) with one object taken
    // from the AppComponent (the automatic setup module).
    this.setupTipsControllerMembersInjector =
        SetupTipsController_MembersInjector.create(
            setupStateHandlerProvider, automaticSetupModuleProvider, provisioningEventsProvider);

    this.setupTipsControllerProvider =
        SetupTipsController_Factory.create(setupTipsControllerMembersInjector);

    this.setupTipsViewProvider = (Provider) setupTipsControllerProvider;

    // Depends on navigatorProvider, so this assignment must stay below the Navigator wiring.
    this.deviceAdminManualControllerMembersInjector =
        DeviceAdminManualController_MembersInjector.create(
            automaticSetupModuleProvider,
            navigatorProvider,
            dataStoreProvider,
            provisioningEventsProvider);

    this.deviceAdminManualControllerProvider =
        DeviceAdminManualController_Factory.create(deviceAdminManualControllerMembersInjector);

    this.deviceAdminManualViewProvider = (Provider) deviceAdminManualControllerProvider;

    this.vpnManualControllerProvider =
        VpnManualController_Factory.create(
            (MembersInjector<VpnManualController>)
                (MembersInjector) MembersInjectors.noOp());

    this.vpnManualViewProvider = (Provider) vpnManualControllerProvider;

    // Needs only the data store and provisioning events. It does not use the Navigator.
    this.pairingCompleteControllerMembersInjector =
        PairingCompleteController_MembersInjector.create(
            dataStoreProvider, provisioningEventsProvider);

    this.pairingCompleteControllerProvider =
        PairingCompleteController_Factory.create(pairingCompleteControllerMembersInjector);

    this.pairingCompleteViewProvider = (Provider) pairingCompleteControllerProvider;

    this.unpairedDeviceControllerProvider =
        UnpairedDeviceController_Factory.create(
            (MembersInjector<UnpairedDeviceController>)
                (MembersInjector) MembersInjectors.noOp());

    this.unpairedDeviceViewProvider = (Provider) unpairedDeviceControllerProvider;

    // A single provider feeds both the blocked-app and the blocked-website injectors. Without
    // DoubleCheck, the two injectors share no instance through this component.
    this.blockEventsProvider =
        BlockEvents_Factory.create(
            (MembersInjector<BlockEvents>)
                (MembersInjector) MembersInjectors.noOp());

    this.blockedAppControllerMembersInjector =
        BlockedAppController_MembersInjector.create(blockEventsProvider);

    this.blockedAppControllerProvider =
        BlockedAppController_Factory.create(blockedAppControllerMembersInjector);

    this.blockedAppViewProvider = (Provider) blockedAppControllerProvider;

    this.blockedWebsiteControllerMembersInjector =
        BlockedWebsiteController_MembersInjector.create(blockEventsProvider);

    this.blockedWebsiteControllerProvider =
        BlockedWebsiteController_Factory.create(blockedWebsiteControllerMembersInjector);

    this.blockedWebsiteViewProvider = (Provider) blockedWebsiteControllerProvider;

    // Uses the same automatic setup module, Navigator and data store as the device admin manual
    // controller, but no provisioning events.
    this.repairControllerJavaMembersInjector =
        RepairControllerJava_MembersInjector.create(
            automaticSetupModuleProvider, navigatorProvider, dataStoreProvider);

    this.repairControllerJavaProvider =
        RepairControllerJava_Factory.create(repairControllerJavaMembersInjector);

    this.repairViewProvider = (Provider) repairControllerJavaProvider;

    this.forcedUpgradeControllerProvider =
        ForcedUpgradeController_Factory.create(
            (MembersInjector<ForcedUpgradeController>)
                (MembersInjector) MembersInjectors.noOp());

    this.forcedUpgradeViewProvider = (Provider) forcedUpgradeControllerProvider;

    // These three adapters are read only by the persistenceManager(), appVersionChecker() and
    // pushManager() accessors. No injector in this component uses them.
    this.persistenceManagerProvider = new AppComponentPersistenceManagerProvider(builder.appComponent);

    this.appVersionCheckerProvider = new AppComponentAppVersionCheckerProvider(builder.appComponent);

    this.pushManagerProvider = new AppComponentPushManagerProvider(builder.appComponent);
  }

  /**
   * Injection uses the memoized Navigator. The activity therefore receives the same Navigator that
   * navigator() returns.
   */
  @Override
  public final void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  /**
   * Only the Navigator is injected here.
   */
  @Override
  public final void inject(DeactivateActivity deactivateActivity) {
    deactivateActivityMembersInjector.injectMembers(deactivateActivity);
  }

  /**
   * The first call, from here or from an injector, also creates the Router and the RoutingFactory.
   * Later calls return the cached objects.
   */
  @Override
  public final Navigator navigator() {
    return navigatorProvider.get();
  }

  /**
   * Returns the instance that was passed to Builder.actionBarProvider.
   */
  @Override
  public final ActionBarProvider actionBarProvider() {
    return actionBarProviderProvider.get();
  }

  @Override
  public final SetupStateHandler setupStateHandler() {
    // Returns the instance that was passed to Builder.setupStateHandler.
    return setupStateHandlerProvider.get();
  }

  @Override
  public final AutomaticSetupModule automaticSetupModule() {
    // Each call asks the AppComponent again and fails with a NullPointerException if the
    // AppComponent returns null.
    return automaticSetupModuleProvider.get();
  }

  @Override
  public final UninstallModule uninstallModule() {
    return uninstallModuleProvider.get();
  }

  @Override
  public final DataStore dataStore() {
    // This accessor goes straight to the AppComponent adapter, the same source the Navigator and
    // injectors use.
    return dataStoreProvider.get();
  }

  @Override
  public final HomeContract.View homeView() {
    // There is no DoubleCheck on this path, so this component keeps nothing between calls. Each
    // call goes through the controller factory.
    return homeViewProvider.get();
  }

  @Override
  public final SplashContract.View splashView() {
    return splashViewProvider.get();
  }

  @Override
  public final RegistrationFailedContract.View registrationFailedView() {
    return registrationFailedViewProvider.get();
  }

  @Override
  public final PairPhoneContract.View pairPhoneView() {
    // The controller's members are injected as part of the factory's get, using the pair phone
    // members injector.
    return pairPhoneViewProvider.get();
  }

  /**
   * Served by the setup tips provider, although the method's name refers to pair phone tips.
   */
  @Override
  public final SetupTipsContract.View pairPhoneTipView() {
    return setupTipsViewProvider.get();
  }

  @Override
  public final DeviceAdminManualContract.View deviceAdminManualView() {
    return deviceAdminManualViewProvider.get();
  }

  @Override
  public final VpnManualContract.View vpnManualView() {
    return vpnManualViewProvider.get();
  }

  @Override
  public final PairingCompleteContract.View pairingCompleteView() {
    return pairingCompleteViewProvider.get();
  }

  @Override
  public final UnpairedDeviceContract.DeviceView unpairedDeviceView() {
    // This contract exposes DeviceView rather than View. The provider cast follows that type.
    return unpairedDeviceViewProvider.get();
  }

  @Override
  public final BlockedAppContract.View blockedAppView() {
    // The controller comes with its BlockEvents member already filled from blockEventsProvider.
    return blockedAppViewProvider.get();
  }

  @Override
  public final BlockedWebsiteContract.View blockedWebsiteView() {
    return blockedWebsiteViewProvider.get();
  }

  @Override
  public final RepairContract.View repairView() {
    // Returns a repair controller whose automatic setup module, Navigator and data store are
    // already injected.
    return repairViewProvider.get();
  }

  @Override
  public final ForcedUpgradeContract.View forcedUpgradeView() {
    return forcedUpgradeViewProvider.get();
  }

  @Override
  public final DeviceManager deviceManager() {
    // Delegates to the AppComponent adapter and adds the non-null check.
    return deviceManagerProvider.get();
  }

  @Override
  public final PersistenceManager persistenceManager() {
    return persistenceManagerProvider.get();
  }

  @Override
  public final AppVersionChecker appVersionChecker() {
    return appVersionCheckerProvider.get();
  }

  @Override
  public final PushManager pushManager() {
    return pushManagerProvider.get();
  }

  /**
   * Collects the component's inputs. Every setter except savedInstanceState rejects null
   * immediately, and build() rejects any required input whose setter was never called.
   */
  private static final class Builder implements ConductorActivityComponent.Builder {
    private AppComponent appComponent;

    private Activity activity;

    private ActionBarProvider actionBarProvider;

    private SetupStateHandler setupStateHandler;

    private ViewGroup viewContainer;

    private ConductorActivityModule conductorActivityModule;

    private Bundle savedInstanceState;

    /**
     * The constructor is private, so a Builder is obtained only through builder().
     */
    private Builder() {}

    /**
     * The first unset input, in the order listed here, determines the error. For example, if
     * neither activity nor viewContainer was set, the message names android.app.Activity and the
     * view container is never reported.
     */
    @Override
    public final ConductorActivityComponent build() {
      // The module has a usable no-argument default, so it is created here instead of being
      // required. This happens before the checks, so a build that fails later still leaves the
      // default stored on the builder.
      if (conductorActivityModule == null) {
        this.conductorActivityModule = new ConductorActivityModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (activity == null) {
        throw new IllegalStateException(Activity.class.getCanonicalName() + " must be set");
      }
      if (actionBarProvider == null) {
        throw new IllegalStateException(ActionBarProvider.class.getCanonicalName() + " must be set");
      }
      if (setupStateHandler == null) {
        throw new IllegalStateException(SetupStateHandler.class.getCanonicalName() + " must be set");
      }
      if (viewContainer == null) {
        throw new IllegalStateException(ViewGroup.class.getCanonicalName() + " must be set");
      }
      return new DaggerConductorActivityComponent(this);
    }

    @Override
    public final Builder appComponent(AppComponent appComponent) {
      // Preconditions.checkNotNull throws a NullPointerException on null. Because of this, build()
      // can only see null here when the setter was never called.
      this.appComponent = (AppComponent) Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public final Builder activity(Activity activity) {
      this.activity = (Activity) Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public final Builder actionBarProvider(ActionBarProvider actionBarProvider) {
      this.actionBarProvider = (ActionBarProvider) Preconditions.checkNotNull(actionBarProvider);
      return this;
    }

    @Override
    public final Builder setupStateHandler(SetupStateHandler setupStateHandler) {
      this.setupStateHandler = (SetupStateHandler) Preconditions.checkNotNull(setupStateHandler);
      return this;
    }

    @Override
    public final Builder viewContainer(ViewGroup viewContainer) {
      this.viewContainer = (ViewGroup) Preconditions.checkNotNull(viewContainer);
      return this;
    }

    @Override
    public final Builder savedInstanceState(Bundle savedInstanceState) {
      // Null is accepted and stored as given, for example on a first launch with no saved state.
      // It then reaches the router factory through the nullable instance provider.
      this.savedInstanceState = savedInstanceState;
      return this;
    }
  }

  /**
   * Adapts AppComponent.dataStore() to a Provider. Each get calls the AppComponent again, so this
   * adapter itself keeps no instance.
   */
  private static class AppComponentDataStoreProvider implements Provider<DataStore> {
    private final AppComponent appComponent;

    AppComponentDataStoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataStore get() {
      // A null from the AppComponent fails here with a NullPointerException carrying the given
      // message, instead of passing null into a factory or injector.
      return Preconditions.checkNotNull(
          appComponent.dataStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by the MainActivity injector and the deviceManager() accessor. It performs the same
   * per-call lookup and null check.
   */
  private static class AppComponentDeviceManagerProvider implements Provider<DeviceManager> {
    private final AppComponent appComponent;

    AppComponentDeviceManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DeviceManager get() {
      return Preconditions.checkNotNull(
          appComponent.deviceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds three member injectors as well as an accessor. Each of those lookups calls the
   * AppComponent again.
   */
  private static class AppComponentAutomaticSetupModuleProvider
      implements Provider<AutomaticSetupModule> {
    private final AppComponent appComponent;

    AppComponentAutomaticSetupModuleProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AutomaticSetupModule get() {
      return Preconditions.checkNotNull(
          appComponent.automaticSetupModule(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the uninstallModule() accessor in this component.
   */
  private static class AppComponentUninstallModuleProvider implements Provider<UninstallModule> {
    private final AppComponent appComponent;

    AppComponentUninstallModuleProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UninstallModule get() {
      return Preconditions.checkNotNull(
          appComponent.uninstallModule(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by persistenceManager(). A null result from the AppComponent throws instead of being
   * returned.
   */
  private static class AppComponentPersistenceManagerProvider
      implements Provider<PersistenceManager> {
    private final AppComponent appComponent;

    AppComponentPersistenceManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PersistenceManager get() {
      return Preconditions.checkNotNull(
          appComponent.persistenceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by appVersionChecker(). It applies the same non-null rule as the other adapters.
   */
  private static class AppComponentAppVersionCheckerProvider implements Provider<AppVersionChecker> {
    private final AppComponent appComponent;

    AppComponentAppVersionCheckerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppVersionChecker get() {
      return Preconditions.checkNotNull(
          appComponent.appVersionChecker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by pushManager(). This is the last of the adapters that expose AppComponent objects
   * through this component.
   */
  private static class AppComponentPushManagerProvider implements Provider<PushManager> {
    private final AppComponent appComponent;

    AppComponentPushManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PushManager get() {
      return Preconditions.checkNotNull(
          appComponent.pushManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
