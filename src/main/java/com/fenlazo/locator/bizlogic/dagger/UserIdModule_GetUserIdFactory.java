/*
 * Exposes the UserIdModule's user ID as a Factory of String, asking the module again on every get
 * call.
 */
package com.fenlazo.locator.bizlogic.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserIdModule_GetUserIdFactory
    implements Factory<String> {
  private final UserIdModule userIdModule;

  public UserIdModule_GetUserIdFactory(UserIdModule userIdModule) {
    assert userIdModule != null;
    this.userIdModule = userIdModule;
  }

  @Override
  public String get() {
    // If the module was built with a null user ID, every get throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        userIdModule.getUserId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(UserIdModule userIdModule) {
    return new UserIdModule_GetUserIdFactory(userIdModule);
  }
}
