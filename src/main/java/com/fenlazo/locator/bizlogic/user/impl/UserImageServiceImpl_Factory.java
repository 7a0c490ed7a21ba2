/*
 * Dagger factory for UserImageServiceImpl. It stores four providers, for the users API, the user
 * data manager, the access-token validator and the image storage provider, either through its
 * constructor or through the static create method. Each call to get pulls one instance from every
 * provider and builds a new service. This class keeps no service instance between calls.
 */
package com.fenlazo.locator.bizlogic.user.impl;

import com.fenlazo.locator.bizlogic.media.ImageStorageProvider;
import com.fenlazo.locator.data.manager.UserDataManager;
import com.fenlazo.locator.data.network.rest.impl.AccessTokenValidator;
import com.fenlazo.ring.gateway.api.UsersApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserImageServiceImpl_Factory implements Factory<UserImageServiceImpl> {
  private final Provider<UsersApi> usersApiProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<AccessTokenValidator> accessTokenValidatorProvider;

  private final Provider<ImageStorageProvider> imageStorageProviderProvider;

  public UserImageServiceImpl_Factory(
      Provider<UsersApi> usersApiProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<AccessTokenValidator> accessTokenValidatorProvider,
      Provider<ImageStorageProvider> imageStorageProviderProvider) {
    // Each provider is asserted non-null only when the JVM runs with assertions enabled; with
    // assertions off, a null provider is stored and the first get call fails with a
    // NullPointerException.
    assert usersApiProvider != null;
    this.usersApiProvider = usersApiProvider;
    assert userDataManagerProvider != null;
    this.userDataManagerProvider = userDataManagerProvider;
    assert accessTokenValidatorProvider != null;
    this.accessTokenValidatorProvider = accessTokenValidatorProvider;
    assert imageStorageProviderProvider != null;
    this.imageStorageProviderProvider = imageStorageProviderProvider;
  }

  @Override
  public final UserImageServiceImpl get() {
    // Arguments follow the service constructor's order of users API, data manager, token
    // validator, storage provider; since two of them are distinct types, reordering that
    // constructor without updating this call fails to compile.
    return new UserImageServiceImpl(
        usersApiProvider.get(),
        userDataManagerProvider.get(),
        accessTokenValidatorProvider.get(),
        imageStorageProviderProvider.get());
  }

  /**
   * Static entry point that gives the same result as the constructor, typed as the Factory
   * interface.
   */
  public static Factory<UserImageServiceImpl> create(
      Provider<UsersApi> usersApiProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<AccessTokenValidator> accessTokenValidatorProvider,
      Provider<ImageStorageProvider> imageStorageProviderProvider) {
    return new UserImageServiceImpl_Factory(
        usersApiProvider,
        userDataManagerProvider,
        accessTokenValidatorProvider,
        imageStorageProviderProvider);
  }
}
