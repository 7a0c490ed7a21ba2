/*
 * Dagger factory that builds a DataStore from a Context provider and then runs member injection on
 * it; create is a static shortcut to the constructor.
 */
package com.fenlazo.contentfiltering.app.utils.persistence;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DataStore_Factory implements Factory<DataStore> {
  private final MembersInjector<DataStore> membersInjector;

  private final Provider<Context> contextProvider;

  public DataStore_Factory(
      MembersInjector<DataStore> membersInjector, Provider<Context> contextProvider) {
    // These null checks run only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore get() {
    // No instance is kept here, so each get() builds a new DataStore from whatever Context the
    // provider returns at that moment.
    return MembersInjectors.injectMembers(
        membersInjector, new DataStore(contextProvider.get()));
  }

  public static Factory<DataStore> create(
      MembersInjector<DataStore> membersInjector, Provider<Context> contextProvider) {
    return new DataStore_Factory(membersInjector, contextProvider);
  }
}
