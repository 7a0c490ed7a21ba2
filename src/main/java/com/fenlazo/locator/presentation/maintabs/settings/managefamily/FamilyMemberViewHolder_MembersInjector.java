/*
 * Injects a ProfileImageGetter into a FamilyMemberViewHolder by calling its provider once per
 * injectMembers call. DaggerManageFamilyInjector creates this injector and uses it for every
 * inject(viewHolder) request.
 */
package com.fenlazo.locator.presentation.maintabs.settings.managefamily;

import com.fenlazo.locator.presentation.ui.ProfileImageGetter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamilyMemberViewHolder_MembersInjector
    implements MembersInjector<FamilyMemberViewHolder> {
  private final Provider<ProfileImageGetter> profileImageGetterProvider;

  public FamilyMemberViewHolder_MembersInjector(
      Provider<ProfileImageGetter> profileImageGetterProvider) {
    assert profileImageGetterProvider != null;
    this.profileImageGetterProvider = profileImageGetterProvider;
  }

  @Override
  public final void injectMembers(FamilyMemberViewHolder instance) {
    // A null holder is rejected with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs once per injected holder, so whether holders share one getter is up to the
    // provider.
    instance.profileImageGetter = profileImageGetterProvider.get();
  }

  public static MembersInjector<FamilyMemberViewHolder> create(
      Provider<ProfileImageGetter> profileImageGetterProvider) {
    return new FamilyMemberViewHolder_MembersInjector(profileImageGetterProvider);
  }
}
