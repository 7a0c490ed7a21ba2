/*
 * Copies one ProfileImageGetter and one ResourceProvider into a FamilyListItemViewHolder's
 * package-private fields. It draws them from the two providers passed in at creation.
 */
package com.fenlazo.locator.presentation.maintabs.home.family;

import com.fenlazo.locator.dagger.ResourceProvider;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamilyListItemViewHolder_MembersInjector
    implements MembersInjector<FamilyListItemViewHolder> {
  private final Provider<ProfileImageGetter> profileImageGetterProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  public FamilyListItemViewHolder_MembersInjector(
      Provider<ProfileImageGetter> profileImageGetterProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    // The asserts only check when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later in injectMembers.
    assert profileImageGetterProvider != null;
    this.profileImageGetterProvider = profileImageGetterProvider;
    assert resourceProviderProvider != null;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  public static MembersInjector<FamilyListItemViewHolder> create(
      Provider<ProfileImageGetter> profileImageGetterProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new FamilyListItemViewHolder_MembersInjector(
        profileImageGetterProvider, resourceProviderProvider);
  }

  @Override
  public void injectMembers(FamilyListItemViewHolder instance) {
    // A null target is rejected up front with an explicit message, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() on both providers, so every instance receives whatever those
    // providers return at that moment.
    instance.profileImageGetter = profileImageGetterProvider.get();
    instance.resourceProvider = resourceProviderProvider.get();
  }
}
