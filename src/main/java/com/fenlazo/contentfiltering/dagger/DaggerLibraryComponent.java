/*
 * Singleton-scoped Dagger component for the content filtering library: it builds each shared
 * dependency from a LibraryModule and hands them out through getters and three member injectors.
 * Every binding is wrapped in DoubleCheck, so it is created lazily on the first get() and the same
 * instance is returned for the life of this component. The constructor wires providers in
 * dependency order, starting from the application context. DaggerWrapper creates instances by
 * filling the package-private Builder field and calling the package-private constructor, since
 * Builder has no build method.
 */
package com.fenlazo.contentfiltering.dagger;

import android.app.admin.DevicePolicyManager;
import android.content.Context;

import com.fenlazo.contentfiltering.ConfigChecker;
import com.fenlazo.contentfiltering.ConfigChecker_Factory;
import com.fenlazo.contentfiltering.ConfigHolder;
import com.fenlazo.contentfiltering.accessibility.AccessibilityEventProcessor_Factory;
import com.fenlazo.contentfiltering.accessibility.AccessibilityStatusChecker;
import com.fenlazo.contentfiltering.accessibility.AccessibilityStatusChecker_Factory;
import com.fenlazo.contentfiltering.accessibility.ContentFilteringService;
import com.fenlazo.contentfiltering.accessibility.ContentFilteringService_MembersInjector;
import com.fenlazo.contentfiltering.accessibility.listeners.BlockedAppRepository;
import com.fenlazo.contentfiltering.accessibility.listeners.BlockedAppRepository_Factory;
import com.fenlazo.contentfiltering.accessibility.listeners.VpnConfigRepository;
import com.fenlazo.contentfiltering.accessibility.listeners.VpnConfigRepository_Factory;
import com.fenlazo.contentfiltering.accessibility.listeners.VpnEventHelper;
import com.fenlazo.contentfiltering.accessibility.listeners.VpnEventHelper_Factory;
import com.fenlazo.contentfiltering.deviceadmin.CfDeviceAdminReceiver;
import com.fenlazo.contentfiltering.deviceadmin.CfDeviceAdminReceiver_MembersInjector;
import com.fenlazo.contentfiltering.utils.ComponentNameGenerator;
import com.fenlazo.contentfiltering.utils.persistence.LibPreferences;
import com.fenlazo.contentfiltering.utils.persistence.LibPreferences_Factory;
import com.fenlazo.contentfiltering.vpn.CfVpnService;
import com.fenlazo.contentfiltering.vpn.CfVpnService_MembersInjector;
import com.fenlazo.contentfiltering.vpn.DnsCache;
import com.fenlazo.contentfiltering.vpn.DnsCache_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaggerLibraryComponent implements LibraryComponent {
  private Provider<Context> contextProvider;

  private Provider<ConfigChecker> configCheckerProvider;

  private Provider<LibPreferences> libPreferencesProvider;

  private Provider<DevicePolicyManager> devicePolicyManagerProvider;

  private Provider<VpnEventHelper> vpnEventHelperProvider;

  private Provider<ComponentNameGenerator> componentNameGeneratorProvider;

  private Provider<AccessibilityStatusChecker> accessibilityStatusCheckerProvider;

  private Provider<BlockedAppRepository> blockedAppRepositoryProvider;

  private Provider<VpnConfigRepository> vpnConfigRepositoryProvider;

  private Provider<DnsCache> dnsCacheProvider;

  private Provider<ConfigHolder> configHolderProvider;

  private MembersInjector<ContentFilteringService> contentFilteringServiceMembersInjector;

  private MembersInjector<CfDeviceAdminReceiver> deviceAdminReceiverMembersInjector;

  private MembersInjector<CfVpnService> vpnServiceMembersInjector;

  /**
   * Each factory receives the provider objects it depends on, so contextProvider must be assigned
   * before the repositories, the VPN config repository before DnsCache, and the component name
   * generator before the config checker and accessibility checker. No dependency object is created
   * yet; construction waits until a getter or injector first calls get().
   */
  DaggerLibraryComponent(Builder builder) {
    assert builder != null;
    contextProvider = DoubleCheck.provider(LibraryModule_ProvideContextFactory.create(builder.libraryModule));
    vpnConfigRepositoryProvider =
        DoubleCheck.provider(
            VpnConfigRepository_Factory.create(contextProvider));
    dnsCacheProvider =
        DoubleCheck.provider(
            DnsCache_Factory.create(vpnConfigRepositoryProvider));
    // LibPreferences gets a no-op members injector, so none of its fields are injected after
    // construction; only the context is passed in.
    libPreferencesProvider =
        DoubleCheck.provider(
            LibPreferences_Factory.create(
                MembersInjectors.<LibPreferences>noOp(),
                contextProvider));
    // ConfigHolder comes from the module and is reached only through the content filtering service
    // injector; no getter exposes it.
    configHolderProvider =
        DoubleCheck.provider(LibraryModule_ProvideConfigHolderFactory.create(builder.libraryModule));
    // The accessibility event processor factory is passed without a DoubleCheck wrapper, unlike
    // this injector's other dependencies, so this component does not memoize it.
    contentFilteringServiceMembersInjector =
        ContentFilteringService_MembersInjector.create(
            dnsCacheProvider,
            libPreferencesProvider,
            configHolderProvider,
            AccessibilityEventProcessor_Factory.create());
    deviceAdminReceiverMembersInjector =
        CfDeviceAdminReceiver_MembersInjector.create(libPreferencesProvider);
    vpnServiceMembersInjector =
        CfVpnService_MembersInjector.create(
            libPreferencesProvider, vpnConfigRepositoryProvider, dnsCacheProvider);
    componentNameGeneratorProvider =
        DoubleCheck.provider(
            LibraryModule_ProvideComponentNameGeneratorFactory.create(
                builder.libraryModule, contextProvider));
    configCheckerProvider =
        DoubleCheck.provider(
            ConfigChecker_Factory.create(
                contextProvider,
                vpnConfigRepositoryProvider,
                componentNameGeneratorProvider));
    devicePolicyManagerProvider =
        DoubleCheck.provider(
            LibraryModule_ProvideDevicePolicyManagerFactory.create(
                builder.libraryModule, contextProvider));
    vpnEventHelperProvider =
        DoubleCheck.provider(VpnEventHelper_Factory.create(libPreferencesProvider));
    accessibilityStatusCheckerProvider =
        DoubleCheck.provider(
            AccessibilityStatusChecker_Factory.create(
                contextProvider, componentNameGeneratorProvider));
    // Has no dependencies, so its place in the constructor does not matter.
    blockedAppRepositoryProvider =
        DoubleCheck.provider(BlockedAppRepository_Factory.create());
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * The injectors reuse the DoubleCheck providers, so the service, the admin receiver and the VPN
   * service share the same LibPreferences, DnsCache and VpnConfigRepository instances that the
   * getters return.
   */
  @Override
  public void injectContentFilteringService(ContentFilteringService contentFilteringService) {
    contentFilteringServiceMembersInjector.injectMembers(contentFilteringService);
  }

  @Override
  public void injectDeviceAdminReceiver(CfDeviceAdminReceiver deviceAdminReceiver) {
    deviceAdminReceiverMembersInjector.injectMembers(deviceAdminReceiver);
  }

  @Override
  public void injectVpnService(CfVpnService cfVpnService) {
    vpnServiceMembersInjector.injectMembers(cfVpnService);
  }

  /**
   * Each getter returns its memoized instance; repeated calls give the same object.
   */
  @Override
  public Context getAppContext() {
    return contextProvider.get();
  }

  @Override
  public ConfigChecker getConfigChecker() {
    return configCheckerProvider.get();
  }

  @Override
  public LibPreferences getLibPreferences() {
    return libPreferencesProvider.get();
  }

  @Override
  public DevicePolicyManager getDevicePolicyManager() {
    return devicePolicyManagerProvider.get();
  }

  @Override
  public VpnEventHelper getVpnEventHelper() {
    return vpnEventHelperProvider.get();
  }

  @Override
  public ComponentNameGenerator getComponentNameGenerator() {
    return componentNameGeneratorProvider.get();
  }

  @Override
  public AccessibilityStatusChecker getAccessibilityStatusChecker() {
    return accessibilityStatusCheckerProvider.get();
  }

  @Override
  public BlockedAppRepository getBlockedAppRepository() {
    return blockedAppRepositoryProvider.get();
  }

  @Override
  public VpnConfigRepository getVpnConfigRepository() {
    return vpnConfigRepositoryProvider.get();
  }

  @Override
  public DnsCache dnsCache() {
    return dnsCacheProvider.get();
  }

  /**
   * Has no build method; DaggerWrapper, in the same package, assigns the module directly and then
   * calls the constructor.
   */
  public static final class Builder {
    LibraryModule libraryModule;

    private Builder() {}
  }
}
