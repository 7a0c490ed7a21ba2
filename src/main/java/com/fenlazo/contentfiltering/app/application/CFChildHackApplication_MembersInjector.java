/*
 * Dagger members injector for CFChildHackApplication. injectMembers copies one value from each of
 * three providers into its dataStore, appVersionChecker and filteringConfig fields. The static
 * inject methods each set a single field from a given provider. The writes go straight to
 * protected fields, which Java allows because this class shares their package.
 */
package com.fenlazo.contentfiltering.app.application;

import com.fenlazo.contentfiltering.ContentFiltering;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CFChildHackApplication_MembersInjector implements MembersInjector<CFChildHackApplication> {
  private final Provider<DataStore> dataStoreProvider;
  private final Provider<AppVersionChecker> appVersionCheckerProvider;
  private final Provider<ContentFiltering.Config> filteringConfigProvider;

  public CFChildHackApplication_MembersInjector(
      Provider<DataStore> dataStoreProvider,
      Provider<AppVersionChecker> appVersionCheckerProvider,
      Provider<ContentFiltering.Config> filteringConfigProvider) {
    // Java assertions run only when enabled, so these null checks may not run and a null provider
    // would fail at injection time instead.
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert appVersionCheckerProvider != null;
    this.appVersionCheckerProvider = appVersionCheckerProvider;
    assert filteringConfigProvider != null;
    this.filteringConfigProvider = filteringConfigProvider;
  }

  public static MembersInjector<CFChildHackApplication> create(
      Provider<DataStore> dataStoreProvider,
      Provider<AppVersionChecker> appVersionCheckerProvider,
      Provider<ContentFiltering.Config> filteringConfigProvider) {
    return new CFChildHackApplication_MembersInjector(
        dataStoreProvider, appVersionCheckerProvider, filteringConfigProvider);
  }

  @Override
  public void injectMembers(CFChildHackApplication instance) {
    // A null target throws NullPointerException with a message before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried once per injection, so injecting again may replace the fields with
    // new instances, depending on provider scope.
    instance.dataStore = dataStoreProvider.get();
    instance.appVersionChecker = appVersionCheckerProvider.get();
    instance.filteringConfig = filteringConfigProvider.get();
  }

  /**
   * Sets only dataStore; the other two fields keep their current values.
   */
  public static void injectDataStore(
      CFChildHackApplication instance, Provider<DataStore> dataStoreProvider) {
    instance.dataStore = dataStoreProvider.get();
  }

  /**
   * Sets only appVersionChecker from the given provider.
   */
  public static void injectAppVersionChecker(
      CFChildHackApplication instance, Provider<AppVersionChecker> appVersionCheckerProvider) {
    instance.appVersionChecker = appVersionCheckerProvider.get();
  }

  /**
   * Sets only filteringConfig, which init later passes to ContentFiltering.setConfig.
   */
  public static void injectFilteringConfig(
      CFChildHackApplication instance, Provider<ContentFiltering.Config> filteringConfigProvider) {
    instance.filteringConfig = filteringConfigProvider.get();
  }
}
