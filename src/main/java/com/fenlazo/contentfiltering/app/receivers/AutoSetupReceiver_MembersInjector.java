/*
 * Dagger members injector that fills AutoSetupReceiver's dataStore field from a Provider;
 * appComponent.inject in the receiver relies on it.
 */
package com.fenlazo.contentfiltering.app.receivers;

import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoSetupReceiver_MembersInjector implements MembersInjector<AutoSetupReceiver> {
  private final Provider<DataStore> dataStoreProvider;

  public AutoSetupReceiver_MembersInjector(Provider<DataStore> dataStoreProvider) {
    // Checked only when Java assertions are enabled.
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<AutoSetupReceiver> create(Provider<DataStore> dataStoreProvider) {
    return new AutoSetupReceiver_MembersInjector(dataStoreProvider);
  }

  @Override
  public final void injectMembers(AutoSetupReceiver instance) {
    // Rejects a null target with an explicit message before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataStore = dataStoreProvider.get();
  }

  public static void injectDataStore(AutoSetupReceiver instance, Provider<DataStore> dataStoreProvider) {
    // Static variant with no null check on instance. Each call asks the provider for a value, so
    // whether one DataStore is shared depends on the provider's scope.
    instance.dataStore = dataStoreProvider.get();
  }
}
