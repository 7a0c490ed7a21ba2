/*
 * Fills the injected fields of ContentFilteringService from four providers. The DnsCache is
 * handled first by the WebShieldAccessibilityService_MembersInjector helper, and then
 * libPreferences, configHolder and eventProcessor are assigned directly. Direct assignment works
 * because these fields are protected and this class is in the same package. A null instance is
 * rejected with a NullPointerException before any field is touched. Each provider is queried once
 * per injection, so whether two services share an instance depends on the provider. The null
 * asserts in the constructor only run when Java assertions are enabled.
 */
package com.fenlazo.contentfiltering.accessibility;

import com.fenlazo.contentfiltering.ConfigHolder;
import com.fenlazo.contentfiltering.utils.persistence.LibPreferences;
import com.fenlazo.contentfiltering.vpn.DnsCache;
import com.fenlazo.contentfiltering.webshield.WebShieldAccessibilityService_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentFilteringService_MembersInjector implements MembersInjector<ContentFilteringService> {
  private final Provider<DnsCache> dnsCacheProvider;

  private final Provider<LibPreferences> libPreferencesProvider;

  private final Provider<ConfigHolder> configHolderProvider;

  private final Provider<AccessibilityEventProcessor> eventProcessorProvider;

  public ContentFilteringService_MembersInjector(
      Provider<DnsCache> dnsCacheProvider,
      Provider<LibPreferences> libPreferencesProvider,
      Provider<ConfigHolder> configHolderProvider,
      Provider<AccessibilityEventProcessor> eventProcessorProvider) {
    assert dnsCacheProvider != null;
    this.dnsCacheProvider = dnsCacheProvider;
    assert libPreferencesProvider != null;
    this.libPreferencesProvider = libPreferencesProvider;
    assert configHolderProvider != null;
    this.configHolderProvider = configHolderProvider;
    assert eventProcessorProvider != null;
    this.eventProcessorProvider = eventProcessorProvider;
  }

  @Override
  public void injectMembers(ContentFilteringService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The DnsCache comes first because the helper takes the provider itself rather than a value.
    WebShieldAccessibilityService_MembersInjector.injectDnsCache(instance, dnsCacheProvider);
    instance.libPreferences = libPreferencesProvider.get();
    instance.configHolder = configHolderProvider.get();
    instance.eventProcessor = eventProcessorProvider.get();
  }

  /**
   * Static shortcut to the constructor, with the parameters in the same order.
   */
  public static MembersInjector<ContentFilteringService> create(
      Provider<DnsCache> dnsCacheProvider,
      Provider<LibPreferences> libPreferencesProvider,
      Provider<ConfigHolder> configHolderProvider,
      Provider<AccessibilityEventProcessor> eventProcessorProvider) {
    return new ContentFilteringService_MembersInjector(
        dnsCacheProvider, libPreferencesProvider, configHolderProvider, eventProcessorProvider);
  }
}
