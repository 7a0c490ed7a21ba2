/*
 * Builds member injectors for six filtering modules from dependencies owned by a LibraryComponent.
 * Each dependency is reached through a small Provider that forwards to one LibraryComponent getter
 * on every get() and rejects a null result, so this component keeps no instances of its own and
 * any reuse comes from the library component. The constructor wires providers into injectors once;
 * each inject method then copies the current values into the module passed in. Instances come only
 * from Builder.build(), which requires the library component to be set.
 */
package com.fenlazo.contentfiltering.dagger;

import android.app.admin.DevicePolicyManager;
import android.content.Context;

import com.fenlazo.contentfiltering.accessibility.AccessibilityStatusChecker;
import com.fenlazo.contentfiltering.accessibility.listeners.BlockedAppRepository;
import com.fenlazo.contentfiltering.accessibility.listeners.VpnConfigRepository;
import com.fenlazo.contentfiltering.modules.AutomaticSetupModule;
import com.fenlazo.contentfiltering.modules.AutomaticSetupModule_MembersInjector;
import com.fenlazo.contentfiltering.modules.BlockAppModule;
import com.fenlazo.contentfiltering.modules.BlockAppModule_MembersInjector;
import com.fenlazo.contentfiltering.modules.CameraModule;
import com.fenlazo.contentfiltering.modules.CameraModule_MembersInjector;
import com.fenlazo.contentfiltering.modules.LockAppFeaturesModule;
import com.fenlazo.contentfiltering.modules.LockAppFeaturesModule_MembersInjector;
import com.fenlazo.contentfiltering.modules.UninstallModule;
import com.fenlazo.contentfiltering.modules.UninstallModule_MembersInjector;
import com.fenlazo.contentfiltering.modules.VpnConfigModule;
import com.fenlazo.contentfiltering.modules.VpnConfigModule_MembersInjector;
import com.fenlazo.contentfiltering.utils.ComponentNameGenerator;
import com.fenlazo.contentfiltering.utils.persistence.LibPreferences;
import com.fenlazo.contentfiltering.vpn.DnsCache;

import dagger.internal.Preconditions;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaggerFilteringModuleComponent implements FilteringModuleComponent {
  private Provider<BlockedAppRepository> blockedAppRepositoryProvider;

  private MembersInjector<BlockAppModule> blockAppModuleMembersInjector;

  /**
   * Shared by the camera and uninstall injectors, so both receive the device policy manager from
   * the same source.
   */
  private Provider<DevicePolicyManager> devicePolicyManagerProvider;

  private MembersInjector<CameraModule> cameraModuleMembersInjector;

  /**
   * Shared by four injectors: lock app features, uninstall, VPN config and automatic setup.
   */
  private Provider<LibPreferences> libPreferencesProvider;

  private MembersInjector<LockAppFeaturesModule> lockAppFeaturesModuleMembersInjector;

  private MembersInjector<UninstallModule> uninstallModuleMembersInjector;

  private Provider<VpnConfigRepository> vpnConfigRepositoryProvider;

  private Provider<DnsCache> dnsCacheProvider;

  private MembersInjector<VpnConfigModule> vpnConfigModuleMembersInjector;

  /**
   * Used by the automatic setup injector and also returned directly by getComponentNameGenerator.
   */
  private Provider<ComponentNameGenerator> componentNameGeneratorProvider;

  private MembersInjector<AutomaticSetupModule> automaticSetupModuleMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<AccessibilityStatusChecker> accessibilityStatusCheckerProvider;

  /**
   * Each provider is assigned before the injector that takes it, because create(...) receives the
   * provider field itself; building an injector first would hand it a null field. Arguments to
   * each create call are positional and must follow that injector's parameter order. No dependency
   * is fetched here, so construction never calls the library component's getters.
   */
  private DaggerFilteringModuleComponent(Builder builder) {
    assert builder != null;
    blockedAppRepositoryProvider =
        new BlockedAppRepositoryProvider(builder.libraryComponent);
    blockAppModuleMembersInjector =
        BlockAppModule_MembersInjector.create(blockedAppRepositoryProvider);
    devicePolicyManagerProvider =
        new DevicePolicyManagerProvider(builder.libraryComponent);
    cameraModuleMembersInjector =
        CameraModule_MembersInjector.create(devicePolicyManagerProvider);
    libPreferencesProvider =
        new LibPreferencesProvider(builder.libraryComponent);
    lockAppFeaturesModuleMembersInjector =
        LockAppFeaturesModule_MembersInjector.create(libPreferencesProvider);
    uninstallModuleMembersInjector =
        UninstallModule_MembersInjector.create(libPreferencesProvider, devicePolicyManagerProvider);
    vpnConfigRepositoryProvider =
        new VpnConfigRepositoryProvider(builder.libraryComponent);
    dnsCacheProvider =
        new DnsCacheProvider(builder.libraryComponent);
    vpnConfigModuleMembersInjector =
        VpnConfigModule_MembersInjector.create(
            vpnConfigRepositoryProvider, libPreferencesProvider, dnsCacheProvider);
    componentNameGeneratorProvider =
        new ComponentNameGeneratorProvider(builder.libraryComponent);
    automaticSetupModuleMembersInjector =
        AutomaticSetupModule_MembersInjector.create(
            libPreferencesProvider, componentNameGeneratorProvider);
    contextProvider =
        new ContextProvider(builder.libraryComponent);
    accessibilityStatusCheckerProvider =
        new AccessibilityStatusCheckerProvider(builder.libraryComponent);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Providers resolve at call time, so a module injected twice gets whatever the library component
   * returns at each call.
   */
  @Override
  public void injectBlockAppModule(BlockAppModule blockAppModule) {
    blockAppModuleMembersInjector.injectMembers(blockAppModule);
  }

  @Override
  public void injectCameraModule(CameraModule cameraModule) {
    cameraModuleMembersInjector.injectMembers(cameraModule);
  }

  @Override
  public void injectLockAppFeaturesModule(LockAppFeaturesModule lockAppFeaturesModule) {
    lockAppFeaturesModuleMembersInjector.injectMembers(lockAppFeaturesModule);
  }

  @Override
  public void injectUninstallModule(UninstallModule uninstallModule) {
    uninstallModuleMembersInjector.injectMembers(uninstallModule);
  }

  @Override
  public void injectVpnConfigModule(VpnConfigModule vpnConfigModule) {
    vpnConfigModuleMembersInjector.injectMembers(vpnConfigModule);
  }

  @Override
  public void injectAutomaticSetupModule(AutomaticSetupModule automaticSetupModule) {
    automaticSetupModuleMembersInjector.injectMembers(automaticSetupModule);
  }

  /**
   * Forwards to the library component on each call; with DaggerLibraryComponent behind it, the
   * same memoized instance comes back every time.
   */
  @Override
  public ComponentNameGenerator getComponentNameGenerator() {
    return componentNameGeneratorProvider.get();
  }

  /**
   * The libraryComponent field is public and must be assigned before build(); each build() creates
   * a new component wrapping whatever library component is set.
   */
  public static final class Builder {
    public LibraryComponent libraryComponent;

    private Builder() {}

    public FilteringModuleComponent build() {
      // Without this check build would succeed with null inside every provider, and the first
      // get() would fail with a NullPointerException.
      if (libraryComponent == null) {
        throw new IllegalStateException(LibraryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFilteringModuleComponent(this);
    }
  }

  /**
   * Forwards to getBlockedAppRepository(); Preconditions.checkNotNull throws a
   * NullPointerException with the given message if the library component returns null, so the
   * block app module never receives a null repository.
   */
  private static class BlockedAppRepositoryProvider implements Provider<BlockedAppRepository> {
    private final LibraryComponent libraryComponent;

    BlockedAppRepositoryProvider(LibraryComponent libraryComponent) {
      this.libraryComponent = libraryComponent;
    }

    @Override
    public BlockedAppRepository get() {
      return Preconditions.checkNotNull(
          libraryComponent.getBlockedAppRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for getDevicePolicyManager(); a null result surfaces here, on the first injection
   * of a camera or uninstall module, not at build time.
   */
  private static class DevicePolicyManagerProvider implements Provider<DevicePolicyManager> {
    private final LibraryComponent libraryComponent;

    DevicePolicyManagerProvider(LibraryComponent libraryComponent) {
      this.libraryComponent = libraryComponent;
    }

    @Override
    public DevicePolicyManager get() {
      return Preconditions.checkNotNull(
          libraryComponent.getDevicePolicyManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getLibPreferences() on every get(), with the same null rejection, for all four
   * injectors that need preferences.
   */
  private static class LibPreferencesProvider implements Provider<LibPreferences> {
    private final LibraryComponent libraryComponent;

    LibPreferencesProvider(LibraryComponent libraryComponent) {
      this.libraryComponent = libraryComponent;
    }

    @Override
    public LibPreferences get() {
      return Preconditions.checkNotNull(
          libraryComponent.getLibPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getVpnConfigRepository(); only the VPN config injector uses it.
   */
  private static class VpnConfigRepositoryProvider implements Provider<VpnConfigRepository> {
    private final LibraryComponent libraryComponent;

    VpnConfigRepositoryProvider(LibraryComponent libraryComponent) {
      this.libraryComponent = libraryComponent;
    }

    @Override
    public VpnConfigRepository get() {
      return Preconditions.checkNotNull(
          libraryComponent.getVpnConfigRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to dnsCache(), the one library getter without a get prefix.
   */
  private static class DnsCacheProvider implements Provider<DnsCache> {
    private final LibraryComponent libraryComponent;

    DnsCacheProvider(LibraryComponent libraryComponent) {
      this.libraryComponent = libraryComponent;
    }

    @Override
    public DnsCache get() {
      return Preconditions.checkNotNull(
          libraryComponent.dnsCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getComponentNameGenerator(), serving both the automatic setup injector and this
   * component's own getter.
   */
  private static class ComponentNameGeneratorProvider
      implements Provider<ComponentNameGenerator> {
    private final LibraryComponent libraryComponent;

    ComponentNameGeneratorProvider(LibraryComponent libraryComponent) {
      this.libraryComponent = libraryComponent;
    }

    @Override
    public ComponentNameGenerator get() {
      return Preconditions.checkNotNull(
          libraryComponent.getComponentNameGenerator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getAppContext() with the same null rejection.
   */
  private static class ContextProvider implements Provider<Context> {
    private final LibraryComponent libraryComponent;

    ContextProvider(LibraryComponent libraryComponent) {
      this.libraryComponent = libraryComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          libraryComponent.getAppContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getAccessibilityStatusChecker() with the same null rejection.
   */
  private static class AccessibilityStatusCheckerProvider
      implements Provider<AccessibilityStatusChecker> {
    private final LibraryComponent libraryComponent;

    AccessibilityStatusCheckerProvider(LibraryComponent libraryComponent) {
      this.libraryComponent = libraryComponent;
    }

    @Override
    public AccessibilityStatusChecker get() {
      return Preconditions.checkNotNull(
          libraryComponent.getAccessibilityStatusChecker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
