/*
 * Exposes the user ID held by the UserActivityModule as a Factory of String, reading it from the
 * module each time get is called.
 */
package com.fenlazo.locator.bizlogic.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserActivityModule_ProvideUserIdFactory implements Factory<String> {
  private final UserActivityModule userActivityModule;

  public UserActivityModule_ProvideUserIdFactory(UserActivityModule userActivityModule) {
    assert userActivityModule != null;
    this.userActivityModule = userActivityModule;
  }

  @Override
  public String get() {
    // A null user ID from the module causes a NullPointerException with this message rather than a
    // null injection.
    return Preconditions.checkNotNull(
        userActivityModule.getUserId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
