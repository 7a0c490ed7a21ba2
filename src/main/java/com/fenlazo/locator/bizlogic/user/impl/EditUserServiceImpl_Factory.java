/*
 * Dagger factory that creates a new EditUserServiceImpl on every get() call, from the
 * UserDataManager provider passed to its constructor.
 */
package com.fenlazo.locator.bizlogic.user.impl;

import com.fenlazo.locator.data.manager.UserDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditUserServiceImpl_Factory implements Factory<EditUserServiceImpl> {
  private final Provider<UserDataManager> userDataManagerProvider;

  public EditUserServiceImpl_Factory(Provider<UserDataManager> userDataManagerProvider) {  
    // This check runs only with JVM assertions enabled; without them a null provider fails in
    // get() instead.
    assert userDataManagerProvider != null;
    this.userDataManagerProvider = userDataManagerProvider;
  }

  @Override
  public final EditUserServiceImpl get() {
    // The manager is fetched from the provider on each call rather than held by this factory.
    return new EditUserServiceImpl(this.userDataManagerProvider.get());
  }

  /**
   * Static shorthand for the constructor.
   */
  public static Factory<EditUserServiceImpl> create(Provider<UserDataManager> userDataManagerProvider) {
    return new EditUserServiceImpl_Factory(userDataManagerProvider);
  }
}
