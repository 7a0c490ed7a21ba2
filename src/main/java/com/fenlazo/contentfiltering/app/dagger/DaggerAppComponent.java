/*
 * Dagger-built root component for the application. It wires context, persistence, networking, the
 * feature modules and the device manager into a graph of providers and exposes several of them
 * through provision methods. It also fills the injectable fields of the application object, two
 * jobs, a push message processor and a receiver. All wiring happens once, in initialize, which the
 * constructor calls, so the Builder must first receive its three modules. Most providers are
 * wrapped in DoubleCheck and give one shared instance per component, while the Realm configuration
 * and PersistenceManager providers are not cached here.
 */
package com.fenlazo.contentfiltering.app.dagger;

import android.content.Context;

import com.fenlazo.contentfiltering.ContentFiltering;
import com.fenlazo.contentfiltering.accessibility.listeners.VpnConfigRepository;
import com.fenlazo.contentfiltering.accessibility.listeners.VpnConfigRepository_Factory;
import com.fenlazo.contentfiltering.app.application.AppVersionChecker;
import com.fenlazo.contentfiltering.app.application.AppVersionChecker_Factory;
import com.fenlazo.contentfiltering.app.application.CFChildHackApplication;
import com.fenlazo.contentfiltering.app.application.CFChildHackApplication_MembersInjector;
import com.fenlazo.contentfiltering.app.jobs.DeviceConfigJob;
import com.fenlazo.contentfiltering.app.jobs.DeviceConfigJob_MembersInjector;
import com.fenlazo.contentfiltering.app.jobs.SetupStatusJob;
import com.fenlazo.contentfiltering.app.jobs.SetupStatusJob_MembersInjector;
import com.fenlazo.contentfiltering.app.manager.DeviceManager;
import com.fenlazo.contentfiltering.app.manager.DeviceManager_Factory;
import com.fenlazo.contentfiltering.app.manager.PersistenceManager;
import com.fenlazo.contentfiltering.app.manager.PersistenceManager_Factory;
import com.fenlazo.contentfiltering.app.manager.PushManager;
import com.fenlazo.contentfiltering.app.manager.PushManager_Factory;
import com.fenlazo.contentfiltering.app.receivers.AutoSetupReceiver;
import com.fenlazo.contentfiltering.app.receivers.AutoSetupReceiver_MembersInjector;
import com.fenlazo.contentfiltering.app.receivers.WebsiteBlockedReceiver;
import com.fenlazo.contentfiltering.app.service.DeviceService;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;
import com.fenlazo.contentfiltering.app.utils.pushnotification.CfFcmMessageProcessor;
import com.fenlazo.contentfiltering.app.utils.pushnotification.CfFcmMessageProcessor_MembersInjector;
import com.fenlazo.contentfiltering.modules.AutomaticSetupModule;
import com.fenlazo.contentfiltering.modules.BlockAppModule;
import com.fenlazo.contentfiltering.modules.CameraModule;
import com.fenlazo.contentfiltering.modules.LockAppFeaturesModule;
import com.fenlazo.contentfiltering.modules.UninstallModule;
import com.fenlazo.contentfiltering.modules.VpnConfigModule;
import com.fenlazo.contentfiltering.utils.persistence.LibPreferences;
import com.fenlazo.contentfiltering.utils.persistence.LibPreferences_Factory;
import com.fenlazo.contentfiltering.vpn.DnsCache;
import com.fenlazo.contentfiltering.vpn.DnsCache_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider;

  private Provider<DataStore> dataStoreProvider;

  /**
   * Because this provider is scoped, the base URL is computed once per component from the context
   * and data store. Later changes to those inputs do not reach the Retrofit instance built from
   * it.
   */
  private Provider<String> baseUrlProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<DeviceService> deviceServiceProvider;

  private Provider<RealmConfiguration> realmConfigProvider;

  private Provider<PersistenceManager> persistenceManagerProvider;

  private Provider<PushManager> pushManagerProvider;

  private Provider<LibPreferences> libPreferencesProvider;

  private Provider<BlockAppModule> blockAppModuleProvider;

  private Provider<VpnConfigModule> vpnConfigModuleProvider;

  private Provider<CameraModule> cameraModuleProvider;

  /**
   * The content-filtering config and the device manager share this provider, so both see one
   * LockAppFeaturesModule.
   */
  private Provider<LockAppFeaturesModule> preventUninstallModuleProvider;

  private Provider<UninstallModule> uninstallModuleProvider;

  /**
   * Built by the app module with no other inputs and handed only to the device manager.
   */
  private Provider<CFChildHackApplication.LogoutListener> logoutListenerProvider;

  private Provider<DeviceManager> deviceManagerProvider;

  private Provider<AppVersionChecker> appVersionCheckerProvider;

  private Provider<AutomaticSetupModule> automaticSetupModuleProvider;

  private Provider<ContentFiltering.Config> configProvider;

  /**
   * The members injectors are created once in initialize and reused by every matching inject call.
   */
  private MembersInjector<CFChildHackApplication> applicationMembersInjector;

  private MembersInjector<DeviceConfigJob> deviceConfigJobMembersInjector;

  private MembersInjector<SetupStatusJob> setupStatusJobMembersInjector;

  private MembersInjector<CfFcmMessageProcessor> fcmMessageProcessorMembersInjector;

  private MembersInjector<AutoSetupReceiver> autoSetupReceiverMembersInjector;

  private Provider<VpnConfigRepository> vpnConfigRepositoryProvider;

  private Provider<DnsCache> dnsCacheProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory captures the provider fields assigned before it. Moving a
   * line above the one that sets a field it reads would hand that factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck.provider memoizes the first get using double-checked locking, so every dependent
    // receives the same Context.
    this.contextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModuleField));
    this.dataStoreProvider =
        DoubleCheck.provider(AppModule_ProvideDataStoreFactory.create(builder.appModuleField, contextProvider));
    this.baseUrlProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideBaseUrlFactory.create(
                builder.serviceModuleField, contextProvider, dataStoreProvider));
    // Retrofit is built once from the cached base URL, and the device service is then built once
    // from that Retrofit and the data store.
    this.retrofitProvider =
        DoubleCheck.provider(ServiceModule_RetrofitFactory.create(builder.serviceModuleField, baseUrlProvider));
    this.deviceServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideDeviceServiceFactory.create(
                builder.serviceModuleField, retrofitProvider, dataStoreProvider));
    // This provider is left unscoped, so each get goes back to the realm module's factory.
    this.realmConfigProvider =
        RealmConfigModule_RealmConfigFactory.create(builder.realmConfigModuleField);
    // PersistenceManager is unscoped as well, so each request through this provider yields a new
    // instance around whatever configuration the realm provider returns.
    this.persistenceManagerProvider = PersistenceManager_Factory.create(realmConfigProvider);
    // The push manager is scoped, but it reads the unscoped PersistenceManager provider.
    this.pushManagerProvider = DoubleCheck.provider(PushManager_Factory.create(persistenceManagerProvider));
    // The no-op members injector sets no fields on LibPreferences; only the Context is supplied
    // from the graph.
    this.libPreferencesProvider =
        DoubleCheck.provider(
            LibPreferences_Factory.create(
                MembersInjectors.<LibPreferences>noOp(), contextProvider));
    this.blockAppModuleProvider =
        DoubleCheck.provider(AppModule_ProvideBlockAppModuleFactory.create(builder.appModuleField, persistenceManagerProvider));
    this.vpnConfigModuleProvider =
        DoubleCheck.provider(AppModule_ProvideVpnConfigModuleFactory.create(builder.appModuleField, persistenceManagerProvider));
    this.cameraModuleProvider =
        DoubleCheck.provider(AppModule_ProvideCameraModuleFactory.create(builder.appModuleField, persistenceManagerProvider));
    this.preventUninstallModuleProvider =
        DoubleCheck.provider(AppModule_ProvidePreventUninstallModuleFactory.create(builder.appModuleField));
    this.uninstallModuleProvider =
        DoubleCheck.provider(AppModule_ProvideUninstallModuleFactory.create(builder.appModuleField));
    this.logoutListenerProvider =
        DoubleCheck.provider(AppModule_ProvideLogoutListenerFactory.create(builder.appModuleField));
    // The device manager depends on eleven providers, all assigned above. Because it is scoped,
    // one DeviceManager is shared by the version checker, the job and processor injectors, and
    // deviceManager().
    this.deviceManagerProvider =
        DoubleCheck.provider(
            DeviceManager_Factory.create(
                deviceServiceProvider,
                pushManagerProvider,
                persistenceManagerProvider,
                dataStoreProvider,
                libPreferencesProvider,
                    blockAppModuleProvider,
                    vpnConfigModuleProvider,
                    cameraModuleProvider,
                    preventUninstallModuleProvider,
                    uninstallModuleProvider,
                    logoutListenerProvider));
    // The version checker reads the shared device manager and data store.
    this.appVersionCheckerProvider =
        DoubleCheck.provider(AppVersionChecker_Factory.create(deviceManagerProvider, dataStoreProvider));
      this.automaticSetupModuleProvider = DoubleCheck.provider(AppModule_ProvideAutomaticSetupModuleFactory.create(builder.appModuleField));
      // The config gathers the context and six feature modules. All six providers are scoped, so
      // the config and the device manager share the same module objects.
      this.configProvider = DoubleCheck.provider(AppModule_ProvideContentFilteringConfigFactory.create(builder.appModuleField, contextProvider, automaticSetupModuleProvider, cameraModuleProvider, uninstallModuleProvider, blockAppModuleProvider, vpnConfigModuleProvider, preventUninstallModuleProvider));
    // The application receives the data store, the version checker and the config. The two jobs
    // and the message processor receive only the device manager, and the auto-setup receiver
    // receives only the data store.
    this.applicationMembersInjector =
        CFChildHackApplication_MembersInjector.create(dataStoreProvider, appVersionCheckerProvider, configProvider);
    this.deviceConfigJobMembersInjector = DeviceConfigJob_MembersInjector.create(deviceManagerProvider);
    this.setupStatusJobMembersInjector = SetupStatusJob_MembersInjector.create(deviceManagerProvider);
    this.fcmMessageProcessorMembersInjector =
        CfFcmMessageProcessor_MembersInjector.create(deviceManagerProvider);
    this.autoSetupReceiverMembersInjector =
        AutoSetupReceiver_MembersInjector.create(dataStoreProvider);
    // The VPN config repository is built from the context alone and is read here only by the
    // DnsCache factory, which dnsCache() exposes.
    this.vpnConfigRepositoryProvider = DoubleCheck.provider(VpnConfigRepository_Factory.create(contextProvider));
    this.dnsCacheProvider = DoubleCheck.provider(DnsCache_Factory.create(vpnConfigRepositoryProvider));
  }

  @Override
  public void inject(CFChildHackApplication cfChildHackApplication) {
    applicationMembersInjector.injectMembers(cfChildHackApplication);
  }

  @Override
  public void inject(DeviceConfigJob deviceConfigJob) {
    deviceConfigJobMembersInjector.injectMembers(deviceConfigJob);
  }

  @Override
  public void inject(SetupStatusJob setupStatusJob) {
    setupStatusJobMembersInjector.injectMembers(setupStatusJob);
  }

  @Override
  public void inject(CfFcmMessageProcessor cfFcmMessageProcessor) {
    fcmMessageProcessorMembersInjector.injectMembers(cfFcmMessageProcessor);
  }

  @Override
  public void inject(AutoSetupReceiver autoSetupReceiver) {
    autoSetupReceiverMembersInjector.injectMembers(autoSetupReceiver);
  }

  @Override
  public void inject(WebsiteBlockedReceiver websiteBlockedReceiver) {
    // WebsiteBlockedReceiver has no injected members, so this call changes nothing.
    MembersInjectors.<WebsiteBlockedReceiver>noOp().injectMembers(websiteBlockedReceiver);
  }

  @Override
  public DataStore dataStore() {
    return dataStoreProvider.get();
  }

  @Override
  public DnsCache dnsCache() {
    return dnsCacheProvider.get();
  }

  @Override
  public AutomaticSetupModule automaticSetupModule() {
    return automaticSetupModuleProvider.get();
  }

  @Override
  public BlockAppModule blockAppModule() {
    return blockAppModuleProvider.get();
  }

  @Override
  public CameraModule cameraModule() {
    return cameraModuleProvider.get();
  }

  @Override
  public UninstallModule uninstallModule() {
    return uninstallModuleProvider.get();
  }

  @Override
  public VpnConfigModule vpnConfigModule() {
    return vpnConfigModuleProvider.get();
  }

  @Override
  public DeviceManager deviceManager() {
    return deviceManagerProvider.get();
  }

  @Override
  public PushManager pushManager() {
    return pushManagerProvider.get();
  }

  @Override
  public PersistenceManager persistenceManager() {
    // Each call builds a new PersistenceManager directly around a freshly requested Realm
    // configuration, so two callers never receive the same object.
    return new PersistenceManager(realmConfigProvider.get());
  }

  @Override
  public AppVersionChecker appVersionChecker() {
    return appVersionCheckerProvider.get();
  }

  public static final class Builder {
    private AppModule appModuleField;

    private ServiceModule serviceModuleField;

    private RealmConfigModule realmConfigModuleField;

    private Builder() {}

    /**
     * All three modules are required and none has a default. build checks them in the order app,
     * service, realm and names the first missing one in an IllegalStateException.
     */
    public AppComponent build() {
      if (appModuleField == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (serviceModuleField == null) {
        throw new IllegalStateException(ServiceModule.class.getCanonicalName() + " must be set");
      }
      if (realmConfigModuleField == null) {
        throw new IllegalStateException(
            RealmConfigModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Each setter rejects null at once and returns the builder for chaining; calling a setter
     * twice keeps the later module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModuleField = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModuleField = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder realmConfigModule(RealmConfigModule realmConfigModule) {
      this.realmConfigModuleField = Preconditions.checkNotNull(realmConfigModule);
      return this;
    }
  }
}
