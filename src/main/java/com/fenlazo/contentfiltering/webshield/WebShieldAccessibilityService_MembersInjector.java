/*
 * Injector that fills the protected dnsCache field from a Provider, calling get again on every
 * injection. Whether all services share one cache depends on how the provider is bound.
 */
package com.fenlazo.contentfiltering.webshield;

import com.fenlazo.contentfiltering.vpn.DnsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets WebShieldAccessibilityService's DNS cache; the subclasses' injectors call injectDnsCache.
 */
public final class WebShieldAccessibilityService_MembersInjector
    implements MembersInjector<WebShieldAccessibilityService> {
  private final Provider<DnsCache> dnsCacheProvider;

  public WebShieldAccessibilityService_MembersInjector(Provider<DnsCache> dnsCacheProvider) {
    // assert runs only when assertions are enabled, so a null provider can get past this line and
    // fail later when get is called.
    assert dnsCacheProvider != null;
    this.dnsCacheProvider = dnsCacheProvider;
  }

  public static MembersInjector<WebShieldAccessibilityService> create(
      Provider<DnsCache> dnsCacheProvider) {
    return new WebShieldAccessibilityService_MembersInjector(dnsCacheProvider);
  }

  @Override
  public void injectMembers(WebShieldAccessibilityService instance) {
    // A null instance fails immediately with a message that names the problem.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dnsCache = dnsCacheProvider.get();
  }

  public static void injectDnsCache(
      WebShieldAccessibilityService instance, Provider<DnsCache> dnsCacheProvider) {
    instance.dnsCache = dnsCacheProvider.get();
  }
}
