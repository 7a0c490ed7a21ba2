/*
 * Exposes the user activity ID held by the UserActivityModule as a Factory of String, reading it
 * from the module on each get call.
 */
package com.fenlazo.locator.bizlogic.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserActivityModule_ProvideUserActivityIdFactory implements Factory<String> {
  private final UserActivityModule userActivityModule;

  public UserActivityModule_ProvideUserActivityIdFactory(UserActivityModule userActivityModule) {
    assert userActivityModule != null;
    this.userActivityModule = userActivityModule;
  }

  @Override
  public String get() {
    // If the module returns a null activity ID, checkNotNull throws a NullPointerException with
    // this message instead of injecting null.
    return Preconditions.checkNotNull(
        userActivityModule.getUserActivityId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
