/*
 * Sets the controller's two injected fields from providers, asking each provider once per
 * injectMembers call, so whatever a provider returns at that moment is what gets stored. The
 * controller must exist before injection; the factory in this package calls this right after
 * construction.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.pairingcomplete;

import com.fenlazo.contentfiltering.app.analytics.ProvisioningEvents;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills PairingCompleteController's data store and analytics events from their providers.
 */
public final class PairingCompleteController_MembersInjector
    implements MembersInjector<PairingCompleteController> {
  private final Provider<DataStore> dataStoreProvider;

  private final Provider<ProvisioningEvents> analyticsEventProvider;

  public PairingCompleteController_MembersInjector(
      Provider<DataStore> dataStoreProvider, Provider<ProvisioningEvents> analyticsEventProvider) {
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert analyticsEventProvider != null;
    this.analyticsEventProvider = analyticsEventProvider;
  }

  public static MembersInjector<PairingCompleteController> create(
      Provider<DataStore> dataStoreProvider, Provider<ProvisioningEvents> analyticsEventProvider) {
    return new PairingCompleteController_MembersInjector(dataStoreProvider, analyticsEventProvider);
  }

  @Override
  public void injectMembers(PairingCompleteController instance) {
    // A null target is rejected with a NullPointerException before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so they must stay non-private and in this package.
    instance.dataStore = dataStoreProvider.get();
    instance.analyticsEvent = analyticsEventProvider.get();
  }
}
