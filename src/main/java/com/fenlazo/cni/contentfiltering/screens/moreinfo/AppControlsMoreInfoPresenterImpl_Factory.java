/*
 * Dagger factory that builds a new AppControlsMoreInfoPresenterImpl on every get(). It pulls the
 * asset id, display name, more info type and DeviceManager from their providers in constructor
 * order. The members injector is then applied to the new instance before it is returned. The
 * static create method only wraps the five dependencies in a new factory.
 */
package com.fenlazo.cni.contentfiltering.screens.moreinfo;

import com.fenlazo.cni.contentfiltering.ContentFilteringRouter;
import com.fenlazo.cni.retrofit.contentfiltering.DeviceManager;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppControlsMoreInfoPresenterImpl_Factory implements Factory<AppControlsMoreInfoPresenterImpl> {
  private final MembersInjector<AppControlsMoreInfoPresenterImpl> membersInjector;

  /**
   * The two Provider<String> fields map by position onto the constructor's assetId and
   * displayName; swapping them would compile and fetch the wrong device for Android unenroll.
   */
  private final Provider<String> assetIdProvider;

  private final Provider<String> displayNameProvider;

  /**
   * Its value goes straight into the constructor; a null here reaches the presenter and fails only
   * when onViewStart switches on it.
   */
  private final Provider<ContentFilteringRouter.MoreInfoType> moreInfoTypeProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  public AppControlsMoreInfoPresenterImpl_Factory(
      MembersInjector<AppControlsMoreInfoPresenterImpl> membersInjector,
      Provider<String> assetIdProvider,
      Provider<String> displayNameProvider,
      Provider<ContentFilteringRouter.MoreInfoType> moreInfoTypeProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    // These checks run only with JVM assertions enabled; without them a null provider fails with a
    // NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert assetIdProvider != null;
    this.assetIdProvider = assetIdProvider;
    assert displayNameProvider != null;
    this.displayNameProvider = displayNameProvider;
    assert moreInfoTypeProvider != null;
    this.moreInfoTypeProvider = moreInfoTypeProvider;
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public final AppControlsMoreInfoPresenterImpl get() {
    // Each provider is read once per call, in constructor order, so the presenter sees one
    // consistent set of values.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AppControlsMoreInfoPresenterImpl(
            assetIdProvider.get(),
            displayNameProvider.get(),
            moreInfoTypeProvider.get(),
            deviceManagerProvider.get()));
  }

  public static Factory<AppControlsMoreInfoPresenterImpl> create(
      MembersInjector<AppControlsMoreInfoPresenterImpl> membersInjector,
      Provider<String> assetIdProvider,
      Provider<String> displayNameProvider,
      Provider<ContentFilteringRouter.MoreInfoType> moreInfoTypeProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new AppControlsMoreInfoPresenterImpl_Factory(
        membersInjector,
        assetIdProvider,
        displayNameProvider,
        moreInfoTypeProvider,
        deviceManagerProvider);
  }
}
