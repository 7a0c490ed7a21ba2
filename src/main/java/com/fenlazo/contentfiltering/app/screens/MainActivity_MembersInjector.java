/*
 * Fills MainActivity's four injected fields from Providers. injectMembers calls get() on each
 * provider at injection time, so whether instances are shared depends on the provider. The static
 * inject methods each set a single field, which allows fields to be injected one at a time.
 */
package com.fenlazo.contentfiltering.app.screens;

import com.fenlazo.contentfiltering.app.analytics.ProvisioningEvents;
import com.fenlazo.contentfiltering.app.manager.DeviceManager;
import com.fenlazo.contentfiltering.app.screens.routing.Navigator;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DataStore> dataStoreProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ProvisioningEvents> analyticsEventProvider;

  public MainActivity_MembersInjector(
      Provider<DataStore> dataStoreProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ProvisioningEvents> analyticsEventProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null provider fails
    // later, at injection.
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert analyticsEventProvider != null;
    this.analyticsEventProvider = analyticsEventProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DataStore> dataStoreProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ProvisioningEvents> analyticsEventProvider) {
    return new MainActivity_MembersInjector(
        dataStoreProvider, deviceManagerProvider, navigatorProvider, analyticsEventProvider);
  }

  @Override
  public final void injectMembers(MainActivity instance) {
    // A null activity is rejected explicitly instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order. If any provider throws, the remaining fields stay
    // unset.
    instance.dataStore = dataStoreProvider.get();
    instance.deviceManager = deviceManagerProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.analyticsEvent = analyticsEventProvider.get();
  }

  /**
   * Each call fetches a new value from the provider and overwrites whatever the field held.
   */
  public static void injectDataStore(MainActivity instance, Provider<DataStore> dataStoreProvider) {
    instance.dataStore = dataStoreProvider.get();
  }

  public static void injectDeviceManager(
      MainActivity instance, Provider<DeviceManager> deviceManagerProvider) {
    instance.deviceManager = deviceManagerProvider.get();
  }

  public static void injectNavigator(MainActivity instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectAnalyticsEvent(
      MainActivity instance, Provider<ProvisioningEvents> analyticsEventProvider) {
    instance.analyticsEvent = analyticsEventProvider.get();
  }
}
