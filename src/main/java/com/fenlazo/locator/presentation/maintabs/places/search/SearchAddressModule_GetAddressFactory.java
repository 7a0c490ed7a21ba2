/*
 * Feeds the module's address string into the injection graph, reading it from the module on every
 * get call.
 */
package com.fenlazo.locator.presentation.maintabs.places.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchAddressModule_GetAddressFactory implements Factory<String> {
  private final SearchAddressModule module;

  public SearchAddressModule_GetAddressFactory(SearchAddressModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    // A null address from the intent fails here with a NullPointerException instead of reaching
    // the presenter.
    return Preconditions.checkNotNull(module.getAddress(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(SearchAddressModule module) {
    return new SearchAddressModule_GetAddressFactory(module);
  }
}
