/*
 * Sets the two injected fields of a PlaceNotificationsViewHolder, profileImageGetter and
 * resourceProvider, by asking each supplied Provider for a value on every injectMembers call.
 */
package com.fenlazo.locator.presentation.places.notificationsettings;

import com.fenlazo.locator.dagger.ResourceProvider;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaceNotificationsViewHolder_MembersInjector implements MembersInjector<PlaceNotificationsViewHolder> {
  private final Provider<ProfileImageGetter> profileImageGetterProvider;
  private final Provider<ResourceProvider> resourceProviderProvider;

  public PlaceNotificationsViewHolder_MembersInjector(Provider<ProfileImageGetter> profileImageGetterProvider, Provider<ResourceProvider> resourceProviderProvider) {
    // These asserts only check when assertions are enabled; otherwise a null provider is stored
    // and fails later, in injectMembers.
    assert profileImageGetterProvider != null;
    this.profileImageGetterProvider = profileImageGetterProvider;
    assert resourceProviderProvider != null;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public final void injectMembers(PlaceNotificationsViewHolder holder) {
    // A null holder fails here with a clear message instead of at the first field write.
    if (holder == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    holder.profileImageGetter = profileImageGetterProvider.get();
    holder.resourceProvider = resourceProviderProvider.get();
  }

  /**
   * Static shorthand for the constructor.
   */
  public static MembersInjector<PlaceNotificationsViewHolder> create(Provider<ProfileImageGetter> profileImageGetterProvider, Provider<ResourceProvider> resourceProviderProvider) {
    return new PlaceNotificationsViewHolder_MembersInjector(profileImageGetterProvider, resourceProviderProvider);
  }
}
