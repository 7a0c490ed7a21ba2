/*
 * Builds ContentFiltersPresenter instances from three providers for its constructor arguments,
 * plus a members injector applied afterwards. DaggerContentFiltersView_Injector creates one
 * through create() and calls get() for each presenter request, so every call yields a new
 * presenter with freshly fetched dependencies.
 */
package com.fenlazo.locator.presentation.dashboard.controls.contentfilter;

import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.dagger.ResourceProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContentFiltersPresenter_Factory implements Factory<ContentFiltersPresenter> {
  private final MembersInjector<ContentFiltersPresenter> membersInjector;

  private final Provider<String> userIdProvider;

  private final Provider<UserFinderService> userFinderServiceProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  public ContentFiltersPresenter_Factory(
      MembersInjector<ContentFiltersPresenter> membersInjector, 
      Provider<String> userIdProvider, 
      Provider<UserFinderService> userFinderServiceProvider, 
      Provider<ResourceProvider> resourceProviderProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and first fails when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert userFinderServiceProvider != null;
    this.userFinderServiceProvider = userFinderServiceProvider;
    assert resourceProviderProvider != null;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public final ContentFiltersPresenter get() {    return MembersInjectors.injectMembers(
        membersInjector, new ContentFiltersPresenter(userIdProvider.get(), userFinderServiceProvider.get(), resourceProviderProvider.get()));
  }

  public static Factory<ContentFiltersPresenter> create(MembersInjector<ContentFiltersPresenter> membersInjector, Provider<String> userIdProvider, Provider<UserFinderService> userFinderServiceProvider, Provider<ResourceProvider> resourceProviderProvider) {  
      return new ContentFiltersPresenter_Factory(membersInjector, userIdProvider, userFinderServiceProvider, resourceProviderProvider);
  }
}
