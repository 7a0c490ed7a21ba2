/*
 * Fills the three injected fields of a VpnConfigModule (repository, preferences and DNS cache)
 * from Dagger providers. create wraps the providers in an injector, and injectMembers pulls one
 * object from each provider and assigns it to the module. These fields must be set before
 * VpnConfigModule's onComponentCreated reads the preferences and configures the repository.
 */
package com.fenlazo.contentfiltering.modules;

import com.fenlazo.contentfiltering.accessibility.listeners.VpnConfigRepository;
import com.fenlazo.contentfiltering.utils.persistence.LibPreferences;
import com.fenlazo.contentfiltering.vpn.DnsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VpnConfigModule_MembersInjector implements MembersInjector<VpnConfigModule> {
  private final Provider<VpnConfigRepository> repositoryProvider;

  private final Provider<LibPreferences> libPreferencesProvider;

  private final Provider<DnsCache> dnsCacheProvider;

  public VpnConfigModule_MembersInjector(
      Provider<VpnConfigRepository> repositoryProvider,
      Provider<LibPreferences> libPreferencesProvider,
      Provider<DnsCache> dnsCacheProvider) {
    // These asserts only check anything when the JVM runs with assertions enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert libPreferencesProvider != null;
    this.libPreferencesProvider = libPreferencesProvider;
    assert dnsCacheProvider != null;
    this.dnsCacheProvider = dnsCacheProvider;
  }

  public static MembersInjector<VpnConfigModule> create(
      Provider<VpnConfigRepository> repositoryProvider,
      Provider<LibPreferences> libPreferencesProvider,
      Provider<DnsCache> dnsCacheProvider) {
    return new VpnConfigModule_MembersInjector(
        repositoryProvider, libPreferencesProvider, dnsCacheProvider);
  }

  @Override
  public void injectMembers(VpnConfigModule instance) {
    // A null module is rejected up front, before any provider is asked for an object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether modules share one object depends on how each
    // provider is scoped.
    instance.vpnConfigRepository = repositoryProvider.get();
    instance.libPreferences = libPreferencesProvider.get();
    instance.dnsCache = dnsCacheProvider.get();
  }
}
