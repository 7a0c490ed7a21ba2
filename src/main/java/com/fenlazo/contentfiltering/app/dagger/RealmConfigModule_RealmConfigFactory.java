/*
 * Supplies a RealmConfiguration by calling the module's realmConfig() on every get() and rejecting
 * a null result with NullPointerException.
 */
package com.fenlazo.contentfiltering.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

public final class RealmConfigModule_RealmConfigFactory implements Factory<RealmConfiguration> {
  private final RealmConfigModule realmConfigModule;

  public RealmConfigModule_RealmConfigFactory(RealmConfigModule realmConfigModule) {
    // The assert runs only when Java assertions are enabled; otherwise a null module fails at the
    // first get().
    assert realmConfigModule != null;
    this.realmConfigModule = realmConfigModule;
  }

  @Override
  public RealmConfiguration get() {
    return  Preconditions.checkNotNull(
        realmConfigModule.realmConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealmConfiguration> create(RealmConfigModule realmConfigModule) {
    return new RealmConfigModule_RealmConfigFactory(realmConfigModule);
  }
}
