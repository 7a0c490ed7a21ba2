/*
 * Builds the objects for the screen controllers and their presenters on top of a parent
 * ConductorActivityComponent, which must be handed to Builder before build(). The constructor runs
 * initialize once. It wraps each parent accessor in a small Provider adapter and combines those
 * adapters into members injectors for controllers and factories for presenters. Controllers call
 * the matching inject overload to have their fields filled. The accessor methods return either
 * values fetched from the parent on each call or presenters cached for the life of this component
 * instance. All wiring is fixed at construction, and the component holds no other mutable state.
 */
package com.fenlazo.contentfiltering.app.dagger;

import com.fenlazo.contentfiltering.app.analytics.ProvisioningEvents;
import com.fenlazo.contentfiltering.app.analytics.ProvisioningEvents_Factory;
import com.fenlazo.contentfiltering.app.application.AppVersionChecker;
import com.fenlazo.contentfiltering.app.manager.DeviceManager;
import com.fenlazo.contentfiltering.app.manager.PersistenceManager;
import com.fenlazo.contentfiltering.app.screens.ActionBarProvider;
import com.fenlazo.contentfiltering.app.screens.SetupStateHandler;
import com.fenlazo.contentfiltering.app.screens.controllers.deactivate.DeactivateContract;
import com.fenlazo.contentfiltering.app.screens.controllers.deactivate.DeactivateController;
import com.fenlazo.contentfiltering.app.screens.controllers.deactivate.DeactivatePresenterImpl;
import com.fenlazo.contentfiltering.app.screens.controllers.deactivate.DeactivatePresenterImpl_Factory;
import com.fenlazo.contentfiltering.app.screens.controllers.deactivate.DeactivatePresenterImpl_MembersInjector;
import com.fenlazo.contentfiltering.app.screens.controllers.forcedupgrade.ForcedUpgradeContract;
import com.fenlazo.contentfiltering.app.screens.controllers.forcedupgrade.ForcedUpgradeController;
import com.fenlazo.contentfiltering.app.screens.controllers.forcedupgrade.ForcedUpgradePresenterImpl;
import com.fenlazo.contentfiltering.app.screens.controllers.forcedupgrade.ForcedUpgradePresenterImpl_Factory;
import com.fenlazo.contentfiltering.app.screens.controllers.forcedupgrade.ForcedUpgradePresenterImpl_MembersInjector;
import com.fenlazo.contentfiltering.app.screens.controllers.home.HomeContract;
import com.fenlazo.contentfiltering.app.screens.controllers.home.HomeController;
import com.fenlazo.contentfiltering.app.screens.controllers.home.HomePresenterImpl;
import com.fenlazo.contentfiltering.app.screens.controllers.home.HomePresenterImpl_Factory;
import com.fenlazo.contentfiltering.app.screens.controllers.home.HomePresenterImpl_MembersInjector;
import com.fenlazo.contentfiltering.app.screens.controllers.manualsetup.deviceadmin.DeviceAdminManualController;
import com.fenlazo.contentfiltering.app.screens.controllers.manualsetup.deviceadmin.DeviceAdminManualController_MembersInjector;
import com.fenlazo.contentfiltering.app.screens.controllers.manualsetup.vpn.VpnManualContract;
import com.fenlazo.contentfiltering.app.screens.controllers.manualsetup.vpn.VpnManualController;
import com.fenlazo.contentfiltering.app.screens.controllers.manualsetup.vpn.VpnManualPresenter;
import com.fenlazo.contentfiltering.app.screens.controllers.manualsetup.vpn.VpnManualPresenter_Factory;
import com.fenlazo.contentfiltering.app.screens.controllers.pairingcomplete.PairingCompleteContract;
import com.fenlazo.contentfiltering.app.screens.controllers.pairingcomplete.PairingCompleteController;
import com.fenlazo.contentfiltering.app.screens.controllers.pairingcomplete.PairingCompleteController_MembersInjector;
import com.fenlazo.contentfiltering.app.screens.controllers.pairingcomplete.PairingCompletePresenterImpl;
import com.fenlazo.contentfiltering.app.screens.controllers.pairingcomplete.PairingCompletePresenterImpl_Factory;
import com.fenlazo.contentfiltering.app.screens.controllers.pairphone.AccessibilityContract;
import com.fenlazo.contentfiltering.app.screens.controllers.pairphone.AccessibilityPresenterImpl;
import com.fenlazo.contentfiltering.app.screens.controllers.pairphone.AccessibilityPresenterImpl_Factory;
import com.fenlazo.contentfiltering.app.screens.controllers.pairphone.PairPhoneControllerJava;
import com.fenlazo.contentfiltering.app.screens.controllers.pairphone.PairPhoneControllerJava_MembersInjector;
import com.fenlazo.contentfiltering.app.screens.controllers.registrationfailed.RegistrationFailedController;
import com.fenlazo.contentfiltering.app.screens.controllers.repair.deviceadmin.RepairControllerJava;
import com.fenlazo.contentfiltering.app.screens.controllers.repair.deviceadmin.RepairControllerJava_MembersInjector;
import com.fenlazo.contentfiltering.app.screens.controllers.setuptips.SetupTipsController;
import com.fenlazo.contentfiltering.app.screens.controllers.setuptips.SetupTipsController_MembersInjector;
import com.fenlazo.contentfiltering.app.screens.controllers.unpaireddevice.UnpairedDeviceContract;
import com.fenlazo.contentfiltering.app.screens.controllers.unpaireddevice.UnpairedDeviceController;
import com.fenlazo.contentfiltering.app.screens.controllers.unpaireddevice.UnpairedDevicePresenterImpl;
import com.fenlazo.contentfiltering.app.screens.controllers.unpaireddevice.UnpairedDevicePresenterImpl_Factory;
import com.fenlazo.contentfiltering.app.screens.routing.Navigator;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;
import com.fenlazo.contentfiltering.modules.AutomaticSetupModule;
import com.fenlazo.contentfiltering.modules.UninstallModule;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The unchecked warnings come from the raw casts in initialize: MembersInjectors.noOp() is passed
 * as a raw MembersInjector, and each implementation provider is cast to a raw Provider so it can
 * be stored under its contract interface type.
 */
@SuppressWarnings("unchecked") // lots of generics
public final class DaggerControllerComponent implements ControllerComponent {
  /**
   * Members injectors for controllers that have fields to fill; each is built once in initialize
   * and reused by the matching inject overload on every call.
   */
  private MembersInjector<PairPhoneControllerJava> pairPhoneMembersInjector;
  private MembersInjector<SetupTipsController> setupTipsMembersInjector;
  private MembersInjector<DeviceAdminManualController> deviceAdminManualMembersInjector;
  private MembersInjector<PairingCompleteController> pairingCompleteMembersInjector;
  private MembersInjector<RepairControllerJava> repairMembersInjector;
  /**
   * Providers backed by the parent component: each get() delegates to the parent rather than
   * caching a value here.
   */
  private Provider<ActionBarProvider> actionBarProviderProvider;
  private Provider<SetupStateHandler> setupStateHandlerProvider;
  private Provider<Navigator> navigatorProvider;
  /**
   * Presenters come in pairs of fields: the Impl provider builds the concrete class, and the
   * Contract.Presenter provider wraps it in DoubleCheck so one instance is kept for this
   * component.
   */
  private Provider<AccessibilityPresenterImpl> accessibilityPresenterProvider;
  private Provider<AccessibilityContract.Presenter> accessibilityPresenterContractProvider;
  private Provider<PairingCompletePresenterImpl> pairingCompletePresenterProvider;
  private Provider<PairingCompleteContract.Presenter> pairingCompletePresenterContractProvider;
  private Provider<VpnManualPresenter> vpnManualPresenterProvider;
  private Provider<VpnManualContract.Presenter> vpnManualPresenterContractProvider;
  private Provider<HomePresenterImpl> homePresenterProvider;
  /**
   * Fills HomePresenterImpl's fields; it is passed to the home presenter factory, not used by any
   * inject overload.
   */
  private MembersInjector<HomePresenterImpl> homePresenterMembersInjector;
  private Provider<HomeContract.Presenter> homePresenterContractProvider;
  private Provider<UnpairedDevicePresenterImpl> unpairedDevicePresenterProvider;
  private Provider<UnpairedDeviceContract.Presenter> unpairedDevicePresenterContractProvider;
  private Provider<DeactivatePresenterImpl> deactivatePresenterProvider;
  /**
   * Deactivate and forced upgrade presenters follow the same pattern as home: their field injector
   * is handed to their factory.
   */
  private MembersInjector<DeactivatePresenterImpl> deactivatePresenterMembersInjector;
  private Provider<DeactivateContract.Presenter> deactivatePresenterContractProvider;
  private Provider<ForcedUpgradePresenterImpl> forcedUpgradePresenterProvider;
  private MembersInjector<ForcedUpgradePresenterImpl> forcedUpgradePresenterMembersInjector;
  private Provider<ForcedUpgradeContract.Presenter> forcedUpgradePresenterContractProvider;

  /**
   * Only build() calls this, after it has checked that the parent is set, so the assert only
   * guards direct misuse and runs only when Java assertions are enabled.
   */
  private DaggerControllerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers chain conductorActivityComponent(...) and then build(); the Builder constructor is
   * private, so this is the only way in.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call reads the provider fields as they are at that moment, so
   * a provider must be assigned before any injector or factory that takes it. For example,
   * provisioningEventsProvider is set first because the pair phone, setup tips, device admin
   * manual, pairing complete, accessibility and VPN manual wiring all receive it; moving it lower
   * would pass them null.
   */
  private void initialize(final Builder builder) {

    // ProvisioningEvents has nothing to inject into its fields, so its factory gets the no-op
    // injector; it is not wrapped in DoubleCheck, so this component does not cache it.
    this.provisioningEventsProvider =
        ProvisioningEvents_Factory.create(
            (MembersInjector) MembersInjectors.noOp());

    // The pair phone controller needs only ProvisioningEvents.
    this.pairPhoneMembersInjector =
        PairPhoneControllerJava_MembersInjector.create(provisioningEventsProvider);

    // One adapter instance is shared by every injector and factory that needs SetupStateHandler,
    // as well as the setupStateHandler() accessor.
    this.setupStateHandlerProvider =
        new com_fenlazo_contentfiltering_app_dagger_ConductorActivityComponent_setupStateHandler(
            builder.conductorActivityComponent);

    this.automaticSetupModuleProvider =
        new com_fenlazo_contentfiltering_app_dagger_ConductorActivityComponent_automaticSetupModule(
            builder.conductorActivityComponent);

    // The three providers are positional and must follow the order the injector's create method
    // declares.
    this.setupTipsMembersInjector =
        SetupTipsController_MembersInjector.create(
            setupStateHandlerProvider, automaticSetupModuleProvider, provisioningEventsProvider);

    // The navigator and data store adapters must exist before the device admin manual, pairing
    // complete, repair and VPN manual wiring below, which take them.
    this.navigatorProvider =
        new com_fenlazo_contentfiltering_app_dagger_ConductorActivityComponent_navigator(
            builder.conductorActivityComponent);

    this.dataStoreProvider =
        new com_fenlazo_contentfiltering_app_dagger_ConductorActivityComponent_dataStore(
            builder.conductorActivityComponent);

    // The device admin manual controller takes the most dependencies of the controllers: the setup
    // module, navigator, data store and provisioning events.
    this.deviceAdminManualMembersInjector =
        DeviceAdminManualController_MembersInjector.create(
            automaticSetupModuleProvider,
            navigatorProvider,
            dataStoreProvider,
            provisioningEventsProvider);

    // Pairing complete receives only the data store and provisioning events, with no setup module
    // or navigator.
    this.pairingCompleteMembersInjector =
        PairingCompleteController_MembersInjector.create(
            dataStoreProvider, provisioningEventsProvider);

    // Repair takes the same setup module, navigator and data store as device admin manual, but no
    // provisioning events.
    this.repairMembersInjector =
        RepairControllerJava_MembersInjector.create(
            automaticSetupModuleProvider, navigatorProvider, dataStoreProvider);

    // Only the actionBarProvider() accessor reads this; no injector or factory here depends on it.
    this.actionBarProviderProvider =
        new com_fenlazo_contentfiltering_app_dagger_ConductorActivityComponent_actionBarProvider(
            builder.conductorActivityComponent);

    // The concrete accessibility presenter is itself wrapped in DoubleCheck, so the concrete
    // provider and the contract provider both yield one shared instance per component.
    this.accessibilityPresenterProvider =
        DoubleCheck.provider(
            AccessibilityPresenterImpl_Factory.create(
                (MembersInjector) MembersInjectors.noOp(),
                automaticSetupModuleProvider,
                setupStateHandlerProvider,
                provisioningEventsProvider));

    // The raw cast lets the AccessibilityPresenterImpl provider be stored as a provider of the
    // contract interface. The cast is not type-checked at this line, so if the Impl did not
    // implement AccessibilityContract.Presenter, the failure would surface as a ClassCastException
    // when accessibilityPresenter() is called.
    this.accessibilityPresenterContractProvider =
        DoubleCheck.provider((Provider) accessibilityPresenterProvider);

    // These two providers feed the presenter wiring below and are also exposed through the
    // deviceManager() and appVersionChecker() accessors.
    this.deviceManagerProvider =
        new com_fenlazo_contentfiltering_app_dagger_ConductorActivityComponent_deviceManager(
            builder.conductorActivityComponent);
    this.appVersionCheckerProvider =
        new com_fenlazo_contentfiltering_app_dagger_ConductorActivityComponent_appVersionChecker(
            builder.conductorActivityComponent);

    // The pairing complete presenter takes its dependencies as factory arguments, so the no-op
    // injector is enough for its fields.
    this.pairingCompletePresenterProvider =
        PairingCompletePresenterImpl_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            deviceManagerProvider,
            appVersionCheckerProvider,
            dataStoreProvider);

    // Unlike the accessibility case, the Impl provider is not cached, so only
    // pairingCompletePresenter(), which reads the contract provider, returns the same instance on
    // every call.
    this.pairingCompletePresenterContractProvider =
        DoubleCheck.provider((Provider) pairingCompletePresenterProvider);

    // The VPN manual presenter follows the pairing complete pattern: dependencies are passed to
    // the factory, and caching happens only in the contract provider on the next statement.
    this.vpnManualPresenterProvider =
        VpnManualPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            navigatorProvider,
            dataStoreProvider,
            provisioningEventsProvider);

    this.vpnManualPresenterContractProvider = DoubleCheck.provider((Provider) vpnManualPresenterProvider);

    // The uninstall module is used only by the home presenter injector. The persistence manager is
    // used by that injector and by the persistenceManager() accessor.
    this.uninstallModuleProvider =
        new com_fenlazo_contentfiltering_app_dagger_ConductorActivityComponent_uninstallModule(
            builder.conductorActivityComponent);
    this.persistenceManagerProvider =
        new com_fenlazo_contentfiltering_app_dagger_ConductorActivityComponent_persistenceManager(
            builder.conductorActivityComponent);
    // The home presenter gets its dependencies through field injection, so this injector must be
    // created before the factory on the next statement receives it.
    this.homePresenterMembersInjector =
        HomePresenterImpl_MembersInjector.create(
            dataStoreProvider, uninstallModuleProvider, deviceManagerProvider, persistenceManagerProvider);
    this.homePresenterProvider =
        HomePresenterImpl_Factory.create(homePresenterMembersInjector);
    // The first homePresenter() call builds HomePresenterImpl and fills its fields; later calls
    // return that same instance.
    this.homePresenterContractProvider = DoubleCheck.provider((Provider) homePresenterProvider);

    // The unpaired device presenter takes nothing from this component; its factory gets only the
    // no-op injector.
    this.unpairedDevicePresenterProvider =
        UnpairedDevicePresenterImpl_Factory.create(
            (MembersInjector) MembersInjectors.noOp());

    this.unpairedDevicePresenterContractProvider =
        DoubleCheck.provider((Provider) unpairedDevicePresenterProvider);

    // The deactivate presenter's only injected dependency is the device manager, and the injector
    // is created before the factory that takes it.
    this.deactivatePresenterMembersInjector =
        DeactivatePresenterImpl_MembersInjector.create(deviceManagerProvider);

    this.deactivatePresenterProvider =
        DeactivatePresenterImpl_Factory.create(deactivatePresenterMembersInjector);

    this.deactivatePresenterContractProvider = DoubleCheck.provider((Provider) deactivatePresenterProvider);

    // Forced upgrade mirrors deactivate: its injector takes only the device manager, the factory
    // receives that injector, and the contract provider caches the result.
    this.forcedUpgradePresenterMembersInjector =
        ForcedUpgradePresenterImpl_MembersInjector.create(deviceManagerProvider);

    this.forcedUpgradePresenterProvider =
        ForcedUpgradePresenterImpl_Factory.create(forcedUpgradePresenterMembersInjector);

    this.forcedUpgradePresenterContractProvider =
        DoubleCheck.provider((Provider) forcedUpgradePresenterProvider);
  }

  /**
   * MembersInjectors.noOp() leaves the object untouched, so calling this overload has no effect on
   * the controller.
   */
  @Override
  public void inject(UnpairedDeviceController activity) {
    MembersInjectors.noOp().injectMembers(activity);
  }

  /**
   * This is a no-op as well; nothing is set on the registration failed controller.
   */
  @Override
  public void inject(RegistrationFailedController activity) {
    MembersInjectors.noOp().injectMembers(activity);
  }

  /**
   * Reuses the injector built in initialize, so every pair phone controller gets
   * ProvisioningEvents from the same provider.
   */
  @Override
  public void inject(PairPhoneControllerJava activity) {
    pairPhoneMembersInjector.injectMembers(activity);
  }

  /**
   * Fills setup state, the automatic setup module and provisioning events on the setup tips
   * controller.
   */
  @Override
  public void inject(SetupTipsController controller) {
    setupTipsMembersInjector.injectMembers(controller);
  }

  @Override
  public void inject(DeviceAdminManualController controller) {
    deviceAdminManualMembersInjector.injectMembers(controller);
  }

  /**
   * This is another no-op, even though a VPN manual presenter is available through
   * vpnManualPresenter().
   */
  @Override
  public void inject(VpnManualController controller) {
    MembersInjectors.noOp().injectMembers(controller);
  }

  @Override
  public void inject(PairingCompleteController controller) {
    pairingCompleteMembersInjector.injectMembers(controller);
  }

  /**
   * The home, deactivate and forced upgrade controllers likewise get nothing injected here. Their
   * presenters are reachable through the homePresenter(), deactivatePresenter() and
   * forcedUpgradePresenter() accessors.
   */
  @Override
  public void inject(HomeController controller) {
    MembersInjectors.noOp().injectMembers(controller);
  }

  @Override
  public void inject(DeactivateController controller) {
    MembersInjectors.noOp().injectMembers(controller);
  }

  @Override
  public void inject(RepairControllerJava controller) {
    // Fills the setup module, navigator and data store on the repair controller.
    repairMembersInjector.injectMembers(controller);
  }

  @Override
  public void inject(ForcedUpgradeController controller) {
    MembersInjectors.noOp().injectMembers(controller);
  }

  /**
   * Each call goes back to the parent component; a null from the parent fails with
   * NullPointerException inside the adapter.
   */
  @Override
  public ActionBarProvider actionBarProvider() {
    return actionBarProviderProvider.get();
  }

  @Override
  public SetupStateHandler setupStateHandler() {
    return setupStateHandlerProvider.get();
  }

  @Override
  public Navigator navigator() {
    return navigatorProvider.get();
  }

  /**
   * Returns the same presenter on every call for this component instance, because the contract
   * provider is a DoubleCheck.
   */
  @Override
  public AccessibilityContract.Presenter accessibilityPresenter() {
    return accessibilityPresenterContractProvider.get();
  }

  @Override
  public PairingCompleteContract.Presenter pairingCompletePresenter() {
    return pairingCompletePresenterContractProvider.get();
  }

  @Override
  public VpnManualContract.Presenter vpnManualPresenter() {
    return vpnManualPresenterContractProvider.get();
  }

  @Override
  public HomeContract.Presenter homePresenter() {
    return homePresenterContractProvider.get();
  }

  /**
   * Returns the cached UnpairedDeviceContract presenter from the unpaired device provider.
   */
  @Override
  public UnpairedDeviceContract.Presenter unlockDevicePresenter() {
    return unpairedDevicePresenterContractProvider.get();
  }

  @Override
  public DeactivateContract.Presenter deactivatePresenter() {
    return deactivatePresenterContractProvider.get();
  }

  @Override
  public ForcedUpgradeContract.Presenter forcedUpgradePresenter() {
    return forcedUpgradePresenterContractProvider.get();
  }

  /**
   * Not cached here; each call asks the parent again, so any sharing of the DeviceManager instance
   * is up to the parent.
   */
  @Override
  public DeviceManager deviceManager() {
    return deviceManagerProvider.get();
  }

  @Override
  public PersistenceManager persistenceManager() {
    return persistenceManagerProvider.get();
  }

  @Override
  public AppVersionChecker appVersionChecker() {
    return appVersionCheckerProvider.get();
  }

  /**
   * These fields are declared after the methods but are assigned in initialize along with the
   * fields at the top. Several injectors and factories share each one.
   */
  private Provider<AutomaticSetupModule> automaticSetupModuleProvider;

  private Provider<DataStore> dataStoreProvider;

  private Provider<DeviceManager> deviceManagerProvider;

  private Provider<AppVersionChecker> appVersionCheckerProvider;

  /**
   * Unlike its neighbours, this provider is built from ProvisioningEvents_Factory rather than
   * adapted from the parent component.
   */
  private Provider<ProvisioningEvents> provisioningEventsProvider;

  private Provider<PersistenceManager> persistenceManagerProvider;

  private Provider<UninstallModule> uninstallModuleProvider;

  /**
   * Collects the single required input, the parent component, before build().
   */
  public static final class Builder {
    private ConductorActivityComponent conductorActivityComponent;

    private Builder() {}

    /**
     * The build fails at once rather than at the first injection. For example, builder().build()
     * with no parent throws IllegalStateException with ConductorActivityComponent's canonical name
     * followed by " must be set".
     */
    public ControllerComponent build() {
      if (conductorActivityComponent == null) {
        throw new IllegalStateException(
            ConductorActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerControllerComponent(this);
    }

    /**
     * A null argument is rejected immediately by checkNotNull. A second call before build()
     * replaces the stored parent, and the builder is returned for chaining.
     */
    public Builder conductorActivityComponent(ConductorActivityComponent conductorActivityComponent) {
      this.conductorActivityComponent = Preconditions.checkNotNull(conductorActivityComponent);
      return this;
    }
  }

  /**
   * Turns the parent's setupStateHandler() accessor into a Provider; it holds no value of its own,
   * so every get() delegates to the parent.
   */
  private static class com_fenlazo_contentfiltering_app_dagger_ConductorActivityComponent_setupStateHandler
      implements Provider<SetupStateHandler> {
    private final ConductorActivityComponent conductorActivityComponent;

    com_fenlazo_contentfiltering_app_dagger_ConductorActivityComponent_setupStateHandler(
        ConductorActivityComponent conductorActivityComponent) {
      this.conductorActivityComponent = conductorActivityComponent;
    }

    @Override
    public SetupStateHandler get() {
      // A null from the parent becomes a NullPointerException with this message instead of being
      // passed on to injected fields.
      return Preconditions.checkNotNull(
          conductorActivityComponent.setupStateHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses the same delegation and null check for the parent's automaticSetupModule().
   */
  private static class com_fenlazo_contentfiltering_app_dagger_ConductorActivityComponent_automaticSetupModule
      implements Provider<AutomaticSetupModule> {
    private final ConductorActivityComponent conductorActivityComponent;

    com_fenlazo_contentfiltering_app_dagger_ConductorActivityComponent_automaticSetupModule(
        ConductorActivityComponent conductorActivityComponent) {
      this.conductorActivityComponent = conductorActivityComponent;
    }

    @Override
    public AutomaticSetupModule get() {
      return Preconditions.checkNotNull(
          conductorActivityComponent.automaticSetupModule(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses the same delegation for navigator(), which is shared by the device admin manual, repair
   * and VPN manual wiring.
   */
  private static class com_fenlazo_contentfiltering_app_dagger_ConductorActivityComponent_navigator
      implements Provider<Navigator> {
    private final ConductorActivityComponent conductorActivityComponent;

    com_fenlazo_contentfiltering_app_dagger_ConductorActivityComponent_navigator(
        ConductorActivityComponent conductorActivityComponent) {
      this.conductorActivityComponent = conductorActivityComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(
          conductorActivityComponent.navigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses the same delegation for dataStore(), the adapter with the most consumers in initialize.
   */
  private static class com_fenlazo_contentfiltering_app_dagger_ConductorActivityComponent_dataStore
      implements Provider<DataStore> {
    private final ConductorActivityComponent conductorActivityComponent;

    com_fenlazo_contentfiltering_app_dagger_ConductorActivityComponent_dataStore(
        ConductorActivityComponent conductorActivityComponent) {
      this.conductorActivityComponent = conductorActivityComponent;
    }

    @Override
    public DataStore get() {
      return Preconditions.checkNotNull(
          conductorActivityComponent.dataStore(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses the same delegation for actionBarProvider().
   */
  private static class com_fenlazo_contentfiltering_app_dagger_ConductorActivityComponent_actionBarProvider
      implements Provider<ActionBarProvider> {
    private final ConductorActivityComponent conductorActivityComponent;

    com_fenlazo_contentfiltering_app_dagger_ConductorActivityComponent_actionBarProvider(
        ConductorActivityComponent conductorActivityComponent) {
      this.conductorActivityComponent = conductorActivityComponent;
    }

    @Override
    public ActionBarProvider get() {
      return Preconditions.checkNotNull(
          conductorActivityComponent.actionBarProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses the same delegation for deviceManager().
   */
  private static class com_fenlazo_contentfiltering_app_dagger_ConductorActivityComponent_deviceManager
      implements Provider<DeviceManager> {
    private final ConductorActivityComponent conductorActivityComponent;

    com_fenlazo_contentfiltering_app_dagger_ConductorActivityComponent_deviceManager(
        ConductorActivityComponent conductorActivityComponent) {
      this.conductorActivityComponent = conductorActivityComponent;
    }

    @Override
    public DeviceManager get() {
      return Preconditions.checkNotNull(
          conductorActivityComponent.deviceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses the same delegation for appVersionChecker().
   */
  private static class com_fenlazo_contentfiltering_app_dagger_ConductorActivityComponent_appVersionChecker
      implements Provider<AppVersionChecker> {
    private final ConductorActivityComponent conductorActivityComponent;

    com_fenlazo_contentfiltering_app_dagger_ConductorActivityComponent_appVersionChecker(
        ConductorActivityComponent conductorActivityComponent) {
      this.conductorActivityComponent = conductorActivityComponent;
    }

    @Override
    public AppVersionChecker get() {
      return Preconditions.checkNotNull(
          conductorActivityComponent.appVersionChecker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses the same delegation for persistenceManager().
   */
  private static class com_fenlazo_contentfiltering_app_dagger_ConductorActivityComponent_persistenceManager
      implements Provider<PersistenceManager> {
    private final ConductorActivityComponent conductorActivityComponent;

    com_fenlazo_contentfiltering_app_dagger_ConductorActivityComponent_persistenceManager(
        ConductorActivityComponent conductorActivityComponent) {
      this.conductorActivityComponent = conductorActivityComponent;
    }

    @Override
    public PersistenceManager get() {
      return Preconditions.checkNotNull(
          conductorActivityComponent.persistenceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses the same delegation for uninstallModule().
   */
  private static class com_fenlazo_contentfiltering_app_dagger_ConductorActivityComponent_uninstallModule
      implements Provider<UninstallModule> {
    private final ConductorActivityComponent conductorActivityComponent;

    com_fenlazo_contentfiltering_app_dagger_ConductorActivityComponent_uninstallModule(
        ConductorActivityComponent conductorActivityComponent) {
      this.conductorActivityComponent = conductorActivityComponent;
    }

    @Override
    public UninstallModule get() {
      return Preconditions.checkNotNull(
          conductorActivityComponent.uninstallModule(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
