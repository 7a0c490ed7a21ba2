/*
 * Each get() builds a new PubNubSynchronizedSubscriber from the IPubNub the provider currently
 * supplies, then runs the members injector on it. create() only wraps the two arguments.
 */
package com.fenlazo.locator.data.network.pubsub.impl;

import com.fenlazo.locator.data.network.pubsub.IPubNub;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class PubNubSynchronizedSubscriber_Factory implements Factory<PubNubSynchronizedSubscriber> {
  private final MembersInjector<PubNubSynchronizedSubscriber> membersInjector;
  private final Provider<IPubNub> pubNubProvider;

  public PubNubSynchronizedSubscriber_Factory(
      MembersInjector<PubNubSynchronizedSubscriber> membersInjector, Provider<IPubNub> pubNubProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider goes unnoticed
    // until get() is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert pubNubProvider != null;
    this.pubNubProvider = pubNubProvider;
  }

  @Override
  public final PubNubSynchronizedSubscriber get() {
    return MembersInjectors.injectMembers(
        membersInjector, new PubNubSynchronizedSubscriber(pubNubProvider.get()));
  }

  public static Factory<PubNubSynchronizedSubscriber> create(
      MembersInjector<PubNubSynchronizedSubscriber> membersInjector, Provider<IPubNub> pubNubProvider) {
    return new PubNubSynchronizedSubscriber_Factory(membersInjector, pubNubProvider);
  }
}
