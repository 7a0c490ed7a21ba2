/*
 * Sets BlockedAppController's BlockEvents field from a provider. injectMembers is what the factory
 * runs on each new controller, and it asks the provider on every call. The static
 * injectAnalyticsEvent makes the same assignment for a given instance and provider.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.blockedapp;

import com.fenlazo.contentfiltering.app.analytics.BlockEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlockedAppController_MembersInjector
    implements MembersInjector<BlockedAppController> {
  private final Provider<BlockEvents> blockEventsProvider;

  public BlockedAppController_MembersInjector(Provider<BlockEvents> blockEventsProvider) {
    assert blockEventsProvider != null;
    this.blockEventsProvider = blockEventsProvider;
  }

  public static MembersInjector<BlockedAppController> create(
      Provider<BlockEvents> blockEventsProvider) {
    return new BlockedAppController_MembersInjector(blockEventsProvider);
  }

  @Override
  public void injectMembers(BlockedAppController instance) {
    // A null target is rejected with an explicit message. The static variant has no such check and
    // fails at the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.blockEvents = blockEventsProvider.get();
  }

  public static void injectAnalyticsEvent(
      BlockedAppController instance, Provider<BlockEvents> blockEventsProvider) {
    instance.blockEvents = blockEventsProvider.get();
  }
}
