/*
 * Creates DataChangedListenerServiceImpl for the dependency graph from a single EventSubscriber
 * provider, building a new service on each get().
 */
package com.fenlazo.locator.bizlogic;

import com.fenlazo.locator.data.network.pubsub.EventSubscriber;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataChangedListenerServiceImpl_Factory implements Factory<DataChangedListenerServiceImpl> {
  private final Provider<EventSubscriber> eventSubscriberProvider;

  public DataChangedListenerServiceImpl_Factory(
      Provider<EventSubscriber> eventSubscriberProvider) {
    // Checked only when the JVM runs with assertions enabled.
    assert eventSubscriberProvider != null;
    this.eventSubscriberProvider = eventSubscriberProvider;
  }

  @Override
  public DataChangedListenerServiceImpl get() {
    // The subscriber is fetched from the provider at each call, not once at construction.
    return new DataChangedListenerServiceImpl(eventSubscriberProvider.get());
  }

  public static Factory<DataChangedListenerServiceImpl> create(
        Provider<EventSubscriber> eventSubscriberProvider) {
    return new DataChangedListenerServiceImpl_Factory(eventSubscriberProvider);
  }
}
