/*
 * Builds ConfigChecker objects from three providers: a Context, a VpnConfigRepository and a
 * ComponentNameGenerator. The constructor stores the providers, and the null asserts only run when
 * Java assertions are enabled. Each get() call queries every provider and passes the results to a
 * new ConfigChecker, so this factory keeps no instance of its own. The static create method just
 * wraps the constructor.
 */
package com.fenlazo.contentfiltering;

import android.content.Context;

import com.fenlazo.contentfiltering.accessibility.listeners.VpnConfigRepository;
import com.fenlazo.contentfiltering.utils.ComponentNameGenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigChecker_Factory implements Factory<ConfigChecker> {
  private final Provider<Context> contextProvider;

  private final Provider<VpnConfigRepository> vpnConfigRepositoryProvider;

  private final Provider<ComponentNameGenerator> componentNameGeneratorProvider;

  public ConfigChecker_Factory(
      Provider<Context> contextProvider,
      Provider<VpnConfigRepository> vpnConfigRepositoryProvider,
      Provider<ComponentNameGenerator> componentNameGeneratorProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert vpnConfigRepositoryProvider != null;
    this.vpnConfigRepositoryProvider = vpnConfigRepositoryProvider;
    assert componentNameGeneratorProvider != null;
    this.componentNameGeneratorProvider = componentNameGeneratorProvider;
  }

  @Override
  public ConfigChecker get() {
    // Providers are queried in the same order as the ConfigChecker constructor parameters:
    // context, then the repository, then the name generator.
    return new ConfigChecker(
        contextProvider.get(), vpnConfigRepositoryProvider.get(), componentNameGeneratorProvider.get());
  }

  public static Factory<ConfigChecker> create(
      Provider<Context> contextProvider,
      Provider<VpnConfigRepository> vpnConfigRepositoryProvider,
      Provider<ComponentNameGenerator> componentNameGeneratorProvider) {
    return new ConfigChecker_Factory(
        contextProvider, vpnConfigRepositoryProvider, componentNameGeneratorProvider);
  }
}
