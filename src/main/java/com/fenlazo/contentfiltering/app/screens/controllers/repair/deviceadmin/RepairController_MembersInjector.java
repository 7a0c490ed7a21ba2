/*
 * Sets the setup module, navigator and data store fields of a RepairController from three
 * providers held since construction. injectMembers() checks the instance for null, then takes one
 * value from each provider in that order and assigns it. Unlike the RepairControllerJava injector,
 * it has no per-field static methods.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.repair.deviceadmin;

import com.fenlazo.contentfiltering.app.screens.routing.Navigator;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;
import com.fenlazo.contentfiltering.modules.AutomaticSetupModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepairController_MembersInjector implements MembersInjector<RepairController> {
  private final Provider<AutomaticSetupModule> automaticSetupModuleProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<DataStore> dataStoreProvider;

  public RepairController_MembersInjector(
      Provider<AutomaticSetupModule> automaticSetupModuleProvider, 
      Provider<Navigator> navigatorProvider, 
      Provider<DataStore> dataStoreProvider) {
    assert automaticSetupModuleProvider != null;
    this.automaticSetupModuleProvider = automaticSetupModuleProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<RepairController> create(
      Provider<AutomaticSetupModule> automaticSetupModuleProvider, 
      Provider<Navigator> navigatorProvider, 
      Provider<DataStore> dataStoreProvider) {
    return new RepairController_MembersInjector(
        automaticSetupModuleProvider, navigatorProvider, dataStoreProvider);
  }

  @Override
  public final void injectMembers(RepairController instance) {
    // Rejects null up front, so no provider is called for a missing instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider throws, the fields assigned before it remain set.
    instance.automaticSetupModule = automaticSetupModuleProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.dataStore = dataStoreProvider.get();
  }
}
