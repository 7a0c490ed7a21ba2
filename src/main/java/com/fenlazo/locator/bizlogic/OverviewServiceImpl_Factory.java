/*
 * Creates OverviewServiceImpl for the dependency graph, asking its provider for an
 * OverviewDataManager each time get() builds a new service.
 */
package com.fenlazo.locator.bizlogic;

import com.fenlazo.locator.data.manager.OverviewDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverviewServiceImpl_Factory implements Factory<OverviewServiceImpl> {
  private final Provider<OverviewDataManager> overviewDataManagerProvider;

  public OverviewServiceImpl_Factory(Provider<OverviewDataManager> overviewDataManagerProvider) {
    // Checked only when assertions are enabled.
    assert overviewDataManagerProvider != null;
    this.overviewDataManagerProvider = overviewDataManagerProvider;
  }

  @Override
  public OverviewServiceImpl get() {
    return new OverviewServiceImpl(overviewDataManagerProvider.get());
  }

  public static Factory<OverviewServiceImpl> create(
        Provider<OverviewDataManager> overviewDataManagerProvider) {
    // Wraps the provider exactly as the constructor does.
    return new OverviewServiceImpl_Factory(overviewDataManagerProvider);
  }
}
