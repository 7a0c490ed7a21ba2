/*
 * Injects members into an AccessibilityService. The only member injected is the DnsCache, and that
 * work is delegated to WebShieldAccessibilityService_MembersInjector. A null instance is rejected
 * with a NullPointerException before any injection happens.
 */
package com.fenlazo.contentfiltering.accessibility;

import com.fenlazo.contentfiltering.vpn.DnsCache;
import com.fenlazo.contentfiltering.webshield.WebShieldAccessibilityService_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccessibilityService_MembersInjector implements MembersInjector<AccessibilityService> {
  private final Provider<DnsCache> dnsCacheProvider;

  public AccessibilityService_MembersInjector(Provider<DnsCache> dnsCacheProvider) {
    assert dnsCacheProvider != null;
    this.dnsCacheProvider = dnsCacheProvider;
  }

  @Override
  public void injectMembers(AccessibilityService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    WebShieldAccessibilityService_MembersInjector.injectDnsCache(instance, dnsCacheProvider);
  }
}
