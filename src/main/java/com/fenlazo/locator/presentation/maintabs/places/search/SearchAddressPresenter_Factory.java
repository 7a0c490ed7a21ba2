/*
 * Creates a new SearchAddressPresenter on every get call. It reads the address and GeocodeUtil
 * from their providers at that moment, then runs the members injector over the instance. The
 * injector class passes a no-op members injector, so the constructed presenter is returned
 * unchanged. The constructor's null checks are asserts, so they apply only when assertions are
 * enabled.
 */
package com.fenlazo.locator.presentation.maintabs.places.search;

import com.fenlazo.locator.presentation.util.GeocodeUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchAddressPresenter_Factory implements Factory<SearchAddressPresenter> {
  private final MembersInjector<SearchAddressPresenter> presenterMembersInjector;
  private final Provider<String> addressProvider;
  private final Provider<GeocodeUtil> geocodeUtilProvider;

  public SearchAddressPresenter_Factory(
      MembersInjector<SearchAddressPresenter> presenterMembersInjector,
      Provider<String> addressProvider,
      Provider<GeocodeUtil> geocodeUtilProvider) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert addressProvider != null;
    this.addressProvider = addressProvider;
    assert geocodeUtilProvider != null;
    this.geocodeUtilProvider = geocodeUtilProvider;
  }

  @Override
  public SearchAddressPresenter get() {
    // Both providers are queried per call, so each presenter receives whatever values they supply
    // at creation time.
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new SearchAddressPresenter(addressProvider.get(), geocodeUtilProvider.get()));
  }

  /**
   * Static entry point used when the injector initializes its providers.
   */
  public static Factory<SearchAddressPresenter> create(
      MembersInjector<SearchAddressPresenter> presenterMembersInjector,
      Provider<String> addressProvider,
      Provider<GeocodeUtil> geocodeUtilProvider) {
    return new SearchAddressPresenter_Factory(presenterMembersInjector, addressProvider, geocodeUtilProvider);
  }
}
