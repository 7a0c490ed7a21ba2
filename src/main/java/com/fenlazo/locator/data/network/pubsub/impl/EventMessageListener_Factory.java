/*
 * Creates an EventMessageListener for dependency injection by calling its constructor with fresh
 * values from the three providers and then running the members injector on the new instance, which
 * get() returns. create() is the static way to build the factory from the same four arguments.
 */
package com.fenlazo.locator.data.network.pubsub.impl;

import com.fenlazo.locator.data.converter.ConverterFactory;
import com.fenlazo.locator.data.manager.CurrentUserDataManager;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventMessageListener_Factory implements Factory<EventMessageListener> {
  private final MembersInjector<EventMessageListener> membersInjector;
  private final Provider<ConnectionHelper> connectionHelperProvider;
  private final Provider<CurrentUserDataManager> currentUserDataManagerProvider;
  private final Provider<ConverterFactory> converterFactoryProvider;

  public EventMessageListener_Factory(MembersInjector<EventMessageListener> membersInjector,
      Provider<ConnectionHelper> connectionHelperProvider,
      Provider<CurrentUserDataManager> currentUserDataManagerProvider,
      Provider<ConverterFactory> converterFactoryProvider) {
    // These asserts only take effect when Java assertions are enabled; otherwise a null argument
    // is stored and fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert connectionHelperProvider != null;
    this.connectionHelperProvider = connectionHelperProvider;
    assert currentUserDataManagerProvider != null;
    this.currentUserDataManagerProvider = currentUserDataManagerProvider;
    assert converterFactoryProvider != null;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public final EventMessageListener get() {
    // Member injection runs on the fully constructed object, after all three providers have been
    // called.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EventMessageListener(
            connectionHelperProvider.get(),
            currentUserDataManagerProvider.get(),
            converterFactoryProvider.get()));
  }

  public static Factory<EventMessageListener> create(MembersInjector<EventMessageListener> membersInjector,
      Provider<ConnectionHelper> connectionHelperProvider,
      Provider<CurrentUserDataManager> currentUserDataManagerProvider,
      Provider<ConverterFactory> converterFactoryProvider) {
    return new EventMessageListener_Factory(membersInjector, connectionHelperProvider, currentUserDataManagerProvider, converterFactoryProvider);
  }
}
