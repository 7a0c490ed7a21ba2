/*
 * Fills the three injected fields of CfVpnService from their providers. Injection must target an
 * existing instance, because the system creates the service rather than a constructor call. Each
 * injectMembers call pulls values from the providers, and a null instance raises
 * NullPointerException.
 */
package com.fenlazo.contentfiltering.vpn;

import com.fenlazo.contentfiltering.accessibility.listeners.VpnConfigRepository;
import com.fenlazo.contentfiltering.utils.persistence.LibPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CfVpnService_MembersInjector implements MembersInjector<CfVpnService> {
  private final Provider<LibPreferences> preferencesProvider;

  private final Provider<VpnConfigRepository> vpnConfigRepositoryProvider;

  private final Provider<DnsCache> dnsCacheProvider;

  @Override
  public void injectMembers(CfVpnService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.vpnConfigRepository = vpnConfigRepositoryProvider.get();
    instance.dnsCache = dnsCacheProvider.get();
  }

  public CfVpnService_MembersInjector(Provider<LibPreferences> preferencesProvider,
      Provider<VpnConfigRepository> vpnConfigRepositoryProvider,
      Provider<DnsCache> dnsCacheProvider) {
    // These assertions only reject null providers when the JVM runs with assertions enabled.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert vpnConfigRepositoryProvider != null;
    this.vpnConfigRepositoryProvider = vpnConfigRepositoryProvider;
    assert dnsCacheProvider != null;
    this.dnsCacheProvider = dnsCacheProvider;
  }

  public static MembersInjector<CfVpnService> create(
      Provider<LibPreferences> preferencesProvider,
      Provider<VpnConfigRepository> vpnConfigRepositoryProvider,
      Provider<DnsCache> dnsCacheProvider) {
    return new CfVpnService_MembersInjector(
        preferencesProvider, vpnConfigRepositoryProvider, dnsCacheProvider);
  }
}
