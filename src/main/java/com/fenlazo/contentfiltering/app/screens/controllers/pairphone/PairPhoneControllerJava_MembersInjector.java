/*
 * Fills the controller's analytics events from a provider in one of two ways. injectMembers first
 * rejects a null controller. The static injectAnalyticsEvent takes the provider as an argument and
 * does no null check on the controller.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.pairphone;

import com.fenlazo.contentfiltering.app.analytics.ProvisioningEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets PairPhoneControllerJava's analytics events from their provider.
 */
public final class PairPhoneControllerJava_MembersInjector
    implements MembersInjector<PairPhoneControllerJava> {
  private final Provider<ProvisioningEvents> analyticsEventProvider;

  public PairPhoneControllerJava_MembersInjector(Provider<ProvisioningEvents> analyticsEventProvider) {
    assert analyticsEventProvider != null;
    this.analyticsEventProvider = analyticsEventProvider;
  }

  public static MembersInjector<PairPhoneControllerJava> create(
      Provider<ProvisioningEvents> analyticsEventProvider) {
    return new PairPhoneControllerJava_MembersInjector(analyticsEventProvider);
  }

  @Override
  public void injectMembers(PairPhoneControllerJava instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticsEvent = analyticsEventProvider.get();
  }

  /**
   * A null instance here fails with a plain NullPointerException on the field write rather than
   * the explicit message.
   */
  public static void injectAnalyticsEvent(
      PairPhoneControllerJava instance, Provider<ProvisioningEvents> analyticsEventProvider) {
    instance.analyticsEvent = analyticsEventProvider.get();
  }
}
