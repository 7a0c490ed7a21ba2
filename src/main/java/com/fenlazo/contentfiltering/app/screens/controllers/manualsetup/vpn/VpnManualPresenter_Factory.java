/*
 * Creates a VpnManualPresenter by passing a navigator, a data store and analytics events from
 * their providers to its constructor, then runs the members injector on the new object. Each get()
 * asks every provider again and returns a new presenter.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.manualsetup.vpn;

import com.fenlazo.contentfiltering.app.analytics.ProvisioningEvents;
import com.fenlazo.contentfiltering.app.screens.routing.Navigator;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VpnManualPresenter_Factory implements Factory<VpnManualPresenter> {
  private final MembersInjector<VpnManualPresenter> membersInjector;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<ProvisioningEvents> analyticsEventProvider;

  public VpnManualPresenter_Factory(MembersInjector<VpnManualPresenter> membersInjector, Provider<Navigator> navigatorProvider, Provider<DataStore> dataStoreProvider, Provider<ProvisioningEvents> analyticsEventProvider) {
    // These null checks on the injector and the providers run only when Java assertions are
    // enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert analyticsEventProvider != null;
    this.analyticsEventProvider = analyticsEventProvider;
  }

  @Override
  public VpnManualPresenter get() {
    // Constructor arguments are supplied first and member injection comes second, so any injected
    // fields are set only after the constructor has run, and the constructor must not read them.
    return MembersInjectors.injectMembers(
        membersInjector, new VpnManualPresenter(navigatorProvider.get(), dataStoreProvider.get(), analyticsEventProvider.get()));
  }

  public static Factory<VpnManualPresenter> create(MembersInjector<VpnManualPresenter> membersInjector, Provider<Navigator> navigatorProvider, Provider<DataStore> dataStoreProvider, Provider<ProvisioningEvents> analyticsEventProvider) {
    return new VpnManualPresenter_Factory(membersInjector, navigatorProvider, dataStoreProvider, analyticsEventProvider);
  }
}
