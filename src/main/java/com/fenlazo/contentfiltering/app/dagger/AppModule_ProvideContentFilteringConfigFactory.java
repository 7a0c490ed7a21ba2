/*
 * Assembles ContentFiltering.Config from seven dependencies: a Context and six feature modules,
 * each pulled from its own provider. get() resolves all seven providers and hands the results to
 * the static AppModule.provideContentFilteringConfig, which registers the modules on a Config
 * builder. create and the proxy offer the same path, with providers or with ready objects.
 */
package com.fenlazo.contentfiltering.app.dagger;

import android.content.Context;

import com.fenlazo.contentfiltering.ContentFiltering;
import com.fenlazo.contentfiltering.modules.AutomaticSetupModule;
import com.fenlazo.contentfiltering.modules.BlockAppModule;
import com.fenlazo.contentfiltering.modules.CameraModule;
import com.fenlazo.contentfiltering.modules.LockAppFeaturesModule;
import com.fenlazo.contentfiltering.modules.UninstallModule;
import com.fenlazo.contentfiltering.modules.VpnConfigModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContentFilteringConfigFactory
    implements Factory<ContentFiltering.Config> {
  private final AppModule module;
  /**
   * One provider per argument of provideContentFilteringConfig. The field names follow that
   * method's parameter names, so preventUninstallProvider supplies the LockAppFeaturesModule.
   */
  private final Provider<Context> contextProvider;
  private final Provider<AutomaticSetupModule> automaticSetupProvider;
  private final Provider<CameraModule> cameraModuleProvider;
  private final Provider<UninstallModule> uninstallModuleProvider;
  private final Provider<BlockAppModule> blockAppModuleProvider;
  private final Provider<VpnConfigModule> vpnConfigModuleProvider;
  private final Provider<LockAppFeaturesModule> preventUninstallProvider;

  public AppModule_ProvideContentFilteringConfigFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<AutomaticSetupModule> automaticSetupProvider,
      Provider<CameraModule> cameraModuleProvider,
      Provider<UninstallModule> uninstallModuleProvider,
      Provider<BlockAppModule> blockAppModuleProvider,
      Provider<VpnConfigModule> vpnConfigModuleProvider,
      Provider<LockAppFeaturesModule> preventUninstallProvider) {
    // These asserts are active only when assertions are enabled; without them a null provider is
    // stored and surfaces as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert automaticSetupProvider != null;
    this.automaticSetupProvider = automaticSetupProvider;
    assert cameraModuleProvider != null;
    this.cameraModuleProvider = cameraModuleProvider;
    assert uninstallModuleProvider != null;
    this.uninstallModuleProvider = uninstallModuleProvider;
    assert blockAppModuleProvider != null;
    this.blockAppModuleProvider = blockAppModuleProvider;
    assert vpnConfigModuleProvider != null;
    this.vpnConfigModuleProvider = vpnConfigModuleProvider;
    assert preventUninstallProvider != null;
    this.preventUninstallProvider = preventUninstallProvider;
  }

  @Override
  public final ContentFiltering.Config get() {
    // Java evaluates the arguments left to right. The providers are therefore called in the order
    // context, automatic setup, camera, uninstall, block app, VPN, lock features, which differs
    // from the order addModule registers them in. If the camera, block-app and VPN providers are
    // the unscoped factories of this package, one get() queries the stored configuration three
    // times, once per module.
    return Preconditions.checkNotNull(
        AppModule.provideContentFilteringConfig(
            contextProvider.get(),
            automaticSetupProvider.get(),
            cameraModuleProvider.get(),
            uninstallModuleProvider.get(),
            blockAppModuleProvider.get(),
            vpnConfigModuleProvider.get(),
            preventUninstallProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same providers as the constructor and returns the factory typed as
   * Factory<ContentFiltering.Config>.
   */
  public static Factory<ContentFiltering.Config> create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<AutomaticSetupModule> automaticSetupProvider,
      Provider<CameraModule> cameraModuleProvider,
      Provider<UninstallModule> uninstallModuleProvider,
      Provider<BlockAppModule> blockAppModuleProvider,
      Provider<VpnConfigModule> vpnConfigModuleProvider,
      Provider<LockAppFeaturesModule> preventUninstallProvider) {
    return new AppModule_ProvideContentFilteringConfigFactory(
        module,
        contextProvider,
        automaticSetupProvider,
        cameraModuleProvider,
        uninstallModuleProvider,
        blockAppModuleProvider,
        vpnConfigModuleProvider,
        preventUninstallProvider);
  }

  /**
   * Proxies {@link
   * AppModule#provideContentFilteringConfig(Context,AutomaticSetupModule,CameraModule,UninstallModule,BlockAppModule,VpnConfigModule,LockAppFeaturesModule)}.
   */
  public static ContentFiltering.Config proxyProvideContentFilteringConfig(
      AppModule instance,
      Context context,
      AutomaticSetupModule automaticSetup,
      CameraModule cameraModule,
      UninstallModule uninstallModule,
      BlockAppModule blockAppModule,
      VpnConfigModule vpnConfigModule,
      LockAppFeaturesModule preventUninstall) {
    // Takes already-built modules, so no provider runs and the result is not null-checked;
    // instance is not passed on because the provider is static.
    return AppModule.provideContentFilteringConfig(
        context,
        automaticSetup,
        cameraModule,
        uninstallModule,
        blockAppModule,
        vpnConfigModule,
        preventUninstall);
  }
}
