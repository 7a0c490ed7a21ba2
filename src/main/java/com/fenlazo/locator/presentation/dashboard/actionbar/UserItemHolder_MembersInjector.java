/*
 * Sets UserItemHolder's profileImageGetter field from a provider, which
 * DaggerItemViewHolderInjector supplies when it builds this injector.
 */
package com.fenlazo.locator.presentation.dashboard.actionbar;

import com.fenlazo.locator.presentation.ui.ProfileImageGetter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserItemHolder_MembersInjector implements MembersInjector<UserItemHolder> {
  private final Provider<ProfileImageGetter> profileImageGetterProvider;

  public UserItemHolder_MembersInjector(Provider<ProfileImageGetter> profileImageGetterProvider) {
    assert profileImageGetterProvider != null;
    this.profileImageGetterProvider = profileImageGetterProvider;
  }

  @Override
  public final void injectMembers(UserItemHolder instance) {
    // A null instance fails here with NullPointerException, unlike the assert above, which runs
    // only when assertions are enabled. Each call asks the provider again.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.profileImageGetter = profileImageGetterProvider.get();
  }

  public static MembersInjector<UserItemHolder> create(
      Provider<ProfileImageGetter> profileImageGetterProvider) {
    return new UserItemHolder_MembersInjector(profileImageGetterProvider);
  }
}
