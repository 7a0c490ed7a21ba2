/*
 * Builds LibPreferences for dependency injection. get() takes a Context from the provider, calls
 * the constructor, and runs the members injector on the new object before returning it. Each get()
 * call makes a new instance, and create() only wraps the two providers in a factory.
 */
package com.fenlazo.contentfiltering.utils.persistence;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LibPreferences_Factory implements Factory<LibPreferences> {
  private final MembersInjector<LibPreferences> membersInjector;

  private final Provider<Context> contextProvider;

  public LibPreferences_Factory(MembersInjector<LibPreferences> membersInjector,
      Provider<Context> contextProvider) {
    // These assertions only catch null providers when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LibPreferences get() {
    return MembersInjectors.injectMembers(
        membersInjector, new LibPreferences(contextProvider.get()));
  }

  public static Factory<LibPreferences> create(
      MembersInjector<LibPreferences> membersInjector,
      Provider<Context> contextProvider) {
    return new LibPreferences_Factory(membersInjector, contextProvider);
  }
}
