/*
 * Fills the four injected fields of a DeviceAdminManualController from the providers it was built
 * with. injectMembers sets all four at once and asks each provider for a value on every call. Each
 * static inject method sets one field from a provider passed in. create is a plain shortcut for
 * the constructor.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.manualsetup.deviceadmin;

import com.fenlazo.contentfiltering.app.analytics.ProvisioningEvents;
import com.fenlazo.contentfiltering.app.screens.routing.Navigator;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;
import com.fenlazo.contentfiltering.modules.AutomaticSetupModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceAdminManualController_MembersInjector implements MembersInjector<DeviceAdminManualController> {
  private final Provider<AutomaticSetupModule> automaticSetupModuleProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<DataStore> dataStoreProvider;
  private final Provider<ProvisioningEvents> analyticsEventProvider;

  public DeviceAdminManualController_MembersInjector(Provider<AutomaticSetupModule> automaticSetupModuleProvider, Provider<Navigator> navigatorProvider, Provider<DataStore> dataStoreProvider, Provider<ProvisioningEvents> analyticsEventProvider) {
    // Each provider is checked before it is stored, but these asserts run only when Java
    // assertions are enabled; otherwise a null provider fails later, at get().
    assert automaticSetupModuleProvider != null;
    this.automaticSetupModuleProvider = automaticSetupModuleProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert analyticsEventProvider != null;
    this.analyticsEventProvider = analyticsEventProvider;
  }

  @Override
  public void injectMembers(DeviceAdminManualController instance) {
    // A null controller is rejected with a clear message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.automaticSetupModule = automaticSetupModuleProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.dataStore = dataStoreProvider.get();
    instance.analyticsEvent = analyticsEventProvider.get();
  }

  public static MembersInjector<DeviceAdminManualController> create(Provider<AutomaticSetupModule> automaticSetupModuleProvider, Provider<Navigator> navigatorProvider, Provider<DataStore> dataStoreProvider, Provider<ProvisioningEvents> analyticsEventProvider) {
    return new DeviceAdminManualController_MembersInjector(automaticSetupModuleProvider, navigatorProvider, dataStoreProvider, analyticsEventProvider);
  }

  /**
   * These single-field setters do not check the instance for null as injectMembers does, so a null
   * controller fails with a plain NullPointerException.
   */
  public static void injectAutomaticSetupModule(DeviceAdminManualController instance, Provider<AutomaticSetupModule> automaticSetupModuleProvider) {
    instance.automaticSetupModule = automaticSetupModuleProvider.get();
  }

  public static void injectNavigator(DeviceAdminManualController instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectDataStore(DeviceAdminManualController instance, Provider<DataStore> dataStoreProvider) {
    instance.dataStore = dataStoreProvider.get();
  }

  public static void injectAnalyticsEvent(DeviceAdminManualController instance, Provider<ProvisioningEvents> analyticsEventProvider) {
    instance.analyticsEvent = analyticsEventProvider.get();
  }
}
