/*
 * Sets BlockedWebsiteController's BlockEvents field from a provider. injectMembers is what the
 * factory runs on each new controller, and it asks the provider on every call. The static
 * injectAnalyticsEvent makes the same assignment for a given instance and provider.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.blockedwebsite;

import com.fenlazo.contentfiltering.app.analytics.BlockEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlockedWebsiteController_MembersInjector
    implements MembersInjector<BlockedWebsiteController> {
  private final Provider<BlockEvents> blockEventsProvider;

  public BlockedWebsiteController_MembersInjector(Provider<BlockEvents> blockEventsProvider) {
    assert blockEventsProvider != null;
    this.blockEventsProvider = blockEventsProvider;
  }

  public static MembersInjector<BlockedWebsiteController> create(
      Provider<BlockEvents> blockEventsProvider) {
    return new BlockedWebsiteController_MembersInjector(blockEventsProvider);
  }

  @Override
  public void injectMembers(BlockedWebsiteController instance) {
    // A null target is rejected with an explicit message. The static variant has no such check and
    // fails at the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.blockEvents = blockEventsProvider.get();
  }

  public static void injectAnalyticsEvent(
      BlockedWebsiteController instance, Provider<BlockEvents> blockEventsProvider) {
    instance.blockEvents = blockEventsProvider.get();
  }
}
