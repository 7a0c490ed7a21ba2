/*
 * Fills the three injected fields of a RepairControllerJava (setup module, navigator and data
 * store) from the providers given at construction. injectMembers() sets all three in one call and
 * rejects a null instance with a NullPointerException. The static inject methods each set one
 * field from a provider passed in directly, without that check. Each field is filled by calling
 * get() on its provider at injection time, so whether instances are shared depends on those
 * providers.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.repair.deviceadmin;

import com.fenlazo.contentfiltering.app.screens.routing.Navigator;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;
import com.fenlazo.contentfiltering.modules.AutomaticSetupModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepairControllerJava_MembersInjector implements MembersInjector<RepairControllerJava> {
  private final Provider<AutomaticSetupModule> automaticSetupModuleProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<DataStore> dataStoreProvider;

  public RepairControllerJava_MembersInjector(
      Provider<AutomaticSetupModule> automaticSetupModuleProvider, 
      Provider<Navigator> navigatorProvider, 
      Provider<DataStore> dataStoreProvider) {
    // These assertions check anything only when assertions are enabled at runtime.
    assert automaticSetupModuleProvider != null;
    this.automaticSetupModuleProvider = automaticSetupModuleProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<RepairControllerJava> create(
      Provider<AutomaticSetupModule> automaticSetupModuleProvider, 
      Provider<Navigator> navigatorProvider, 
      Provider<DataStore> dataStoreProvider) {
    return new RepairControllerJava_MembersInjector(
        automaticSetupModuleProvider, navigatorProvider, dataStoreProvider);
  }

  @Override
  public final void injectMembers(RepairControllerJava instance) {
    // The explicit check gives a clear message instead of a bare NullPointerException at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are called in this order, so if a later get() throws, the earlier fields stay set
    // on the instance.
    instance.automaticSetupModule = automaticSetupModuleProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.dataStore = dataStoreProvider.get();
  }

  /**
   * A null instance here fails with a plain NullPointerException at the assignment, since no check
   * precedes it.
   */
  public static void injectAutomaticSetupModule(
      RepairControllerJava instance, Provider<AutomaticSetupModule> automaticSetupModuleProvider) {
    instance.automaticSetupModule = automaticSetupModuleProvider.get();
  }

  public static void injectNavigator(
      RepairControllerJava instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectDataStore(
      RepairControllerJava instance, Provider<DataStore> dataStoreProvider) {
    instance.dataStore = dataStoreProvider.get();
  }
}
