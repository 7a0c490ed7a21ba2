/*
 * Dagger factory for UserCreationServiceImpl. The constructor or the static create method stores
 * three providers. Each call to get asks every provider for an instance and builds a new service
 * from them. The factory keeps no service of its own, so any reuse of the @Singleton instance
 * depends on whatever wraps this factory.
 */
package com.fenlazo.locator.bizlogic.user.impl;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.data.manager.OttDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCreationServiceImpl_Factory implements Factory<UserCreationServiceImpl> {
  private final Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private final Provider<UserFinderService> userFinderServiceProvider;

  private final Provider<OttDataManager> ottDataManagerProvider;

  public UserCreationServiceImpl_Factory(
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider,
      Provider<UserFinderService> userFinderServiceProvider,
      Provider<OttDataManager> ottDataManagerProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled;
    // otherwise a null is stored and fails later with a NullPointerException inside get.
    assert currentGroupAndUserServiceProvider != null;
    this.currentGroupAndUserServiceProvider = currentGroupAndUserServiceProvider;
    assert userFinderServiceProvider != null;
    this.userFinderServiceProvider = userFinderServiceProvider;
    assert ottDataManagerProvider != null;
    this.ottDataManagerProvider = ottDataManagerProvider;
  }

  @Override
  public final UserCreationServiceImpl get() {
    // Provider results are passed in the service constructor's parameter order, so a change to
    // that constructor's signature must be matched here.
    return new UserCreationServiceImpl(
        currentGroupAndUserServiceProvider.get(),
        userFinderServiceProvider.get(),
        ottDataManagerProvider.get());
  }

  /**
   * Same result as calling the constructor, but returned as the Factory interface type.
   */
  public static Factory<UserCreationServiceImpl> create(
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider,
      Provider<UserFinderService> userFinderServiceProvider,
      Provider<OttDataManager> ottDataManagerProvider) {
    return new UserCreationServiceImpl_Factory(
        currentGroupAndUserServiceProvider,
        userFinderServiceProvider,
        ottDataManagerProvider);
  }
}
