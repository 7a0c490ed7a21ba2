/*
 * Builds PhotoPickerPresenter instances for injection: it stores one provider per constructor
 * argument plus a members injector, and each get asks every provider for a value, constructs a new
 * presenter with those values in constructor order, then runs the members injector on it. No
 * instance is kept, so each get returns a distinct presenter.
 */
package com.fenlazo.locator.presentation.photopicker;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.user.EditUserService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.bizlogic.user.UserImageService;
import com.fenlazo.locator.dagger.ResourceProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PhotoPickerPresenter_Factory implements Factory<PhotoPickerPresenter> {
  private final MembersInjector<PhotoPickerPresenter> membersInjector;

  private final Provider<String> userIdProvider;

  private final Provider<String> photoPrefixProvider;

  private final Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private final Provider<UserFinderService> userFinderServiceProvider;

  private final Provider<EditUserService> editUserServiceProvider;

  private final Provider<UserImageService> userImageServiceProvider;

  private final Provider<BitmapDecoder> bitmapDecoderProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Each assert checks for null only when Java assertions are enabled; with them off a null
   * provider is accepted here and fails later at get.
   */
  public PhotoPickerPresenter_Factory(MembersInjector<PhotoPickerPresenter> membersInjector, Provider<String> userIdProvider, Provider<String> photoPrefixProvider, Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider, Provider<UserFinderService> userFinderServiceProvider, Provider<EditUserService> editUserServiceProvider, Provider<UserImageService> userImageServiceProvider, Provider<BitmapDecoder> bitmapDecoderProvider, Provider<ResourceProvider> resourceProvider) {  assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert photoPrefixProvider != null;
    this.photoPrefixProvider = photoPrefixProvider;
    assert currentGroupAndUserServiceProvider != null;
    this.currentGroupAndUserServiceProvider = currentGroupAndUserServiceProvider;
    assert userFinderServiceProvider != null;
    this.userFinderServiceProvider = userFinderServiceProvider;
    assert editUserServiceProvider != null;
    this.editUserServiceProvider = editUserServiceProvider;
    assert userImageServiceProvider != null;
    this.userImageServiceProvider = userImageServiceProvider;
    assert bitmapDecoderProvider != null;
    this.bitmapDecoderProvider = bitmapDecoderProvider;
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Values are fetched in argument order, userId before photoPrefix; both are Strings, so swapping
   * them would still compile but mix up the id and the prefix. MembersInjectors.injectMembers runs
   * the injector on the new presenter and returns it, so with the no-op injector the presenter
   * comes back unchanged.
   */
  @Override
  public final PhotoPickerPresenter get() {    return MembersInjectors.injectMembers(
        membersInjector, new PhotoPickerPresenter(
        userIdProvider.get(), photoPrefixProvider.get(), currentGroupAndUserServiceProvider.get(), userFinderServiceProvider.get(), editUserServiceProvider.get(), userImageServiceProvider.get(), bitmapDecoderProvider.get(), resourceProvider.get()));
  }

  /**
   * Static entry point used by the component; it only forwards every argument to the constructor.
   */
  public static Factory<PhotoPickerPresenter> create(MembersInjector<PhotoPickerPresenter> membersInjector, Provider<String> userIdProvider, Provider<String> photoPrefixProvider, Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider, Provider<UserFinderService> userFinderServiceProvider, Provider<EditUserService> editUserServiceProvider, Provider<UserImageService> userImageServiceProvider, Provider<BitmapDecoder> bitmapDecoderProvider, Provider<ResourceProvider> resourceProvider) {    return new PhotoPickerPresenter_Factory(membersInjector, userIdProvider, photoPrefixProvider, currentGroupAndUserServiceProvider, userFinderServiceProvider, editUserServiceProvider, userImageServiceProvider, bitmapDecoderProvider, resourceProvider);
  }
}
