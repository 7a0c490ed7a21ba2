/*
 * Adapts ApplicationModule.provideCachedManagers to the Factory interface: each get pulls a
 * DeviceManager from its provider and returns a fresh one-element set.
 */
package com.fenlazo.cni.dependencyinjection;

import com.fenlazo.cni.retrofit.contentfiltering.CachedManager;
import com.fenlazo.cni.retrofit.contentfiltering.DeviceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCachedManagersFactory implements Factory<Set<CachedManager>> {
  private final ApplicationModule module;
  /**
   * Queried once per get, so whether successive sets hold the same DeviceManager depends on how
   * this provider is scoped.
   */
  private final Provider<DeviceManager> deviceManagerProvider;

  public ApplicationModule_ProvideCachedManagersFactory(
      ApplicationModule module, Provider<DeviceManager> deviceManagerProvider) {
    assert module != null;
    this.module = module;
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public Set<CachedManager> get() {
    // The module method is static, so the stored module is not consulted here; the null check
    // turns a null result into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        ApplicationModule.provideCachedManagers(deviceManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Set<CachedManager>> create(
      ApplicationModule module, Provider<DeviceManager> deviceManagerProvider) {
    return new ApplicationModule_ProvideCachedManagersFactory(module, deviceManagerProvider);
  }
}
