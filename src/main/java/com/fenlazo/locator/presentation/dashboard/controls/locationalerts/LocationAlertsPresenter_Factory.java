/*
 * Constructs LocationAlertsPresenter instances from six providers matching its constructor, plus a
 * members injector applied afterwards. DaggerLocationAlertsView_Injector creates it through
 * create(). Every get() call fetches each dependency again and returns a new presenter, so
 * presenters share only what the providers themselves return. The enrollment state manager is not
 * among the providers because the presenter obtains it itself.
 */
package com.fenlazo.locator.presentation.dashboard.controls.locationalerts;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.place.PlaceNotificationSettingsService;
import com.fenlazo.locator.bizlogic.place.PlaceService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.dagger.ResourceProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocationAlertsPresenter_Factory implements Factory<LocationAlertsPresenter> {
  private final MembersInjector<LocationAlertsPresenter> membersInjector;

  private final Provider<String> userIdProvider;

  private final Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private final Provider<UserFinderService> userFinderServiceProvider;

  private final Provider<PlaceService> placeServiceProvider;

  private final Provider<PlaceNotificationSettingsService> placeNotificationSettingsServiceProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  public LocationAlertsPresenter_Factory(
      MembersInjector<LocationAlertsPresenter> membersInjector, 
      Provider<String> userIdProvider, 
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider, 
      Provider<UserFinderService> userFinderServiceProvider, 
      Provider<PlaceService> placeServiceProvider, 
      Provider<PlaceNotificationSettingsService> placeNotificationSettingsServiceProvider, 
      Provider<ResourceProvider> resourceProviderProvider) {  
    // Each assert guards one provider but runs only with assertions enabled; without them a null
    // provider is kept and first fails when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert currentGroupAndUserServiceProvider != null;
    this.currentGroupAndUserServiceProvider = currentGroupAndUserServiceProvider;
    assert userFinderServiceProvider != null;
    this.userFinderServiceProvider = userFinderServiceProvider;
    assert placeServiceProvider != null;
    this.placeServiceProvider = placeServiceProvider;
    assert placeNotificationSettingsServiceProvider != null;
    this.placeNotificationSettingsServiceProvider = placeNotificationSettingsServiceProvider;
    assert resourceProviderProvider != null;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public final LocationAlertsPresenter get() {    return MembersInjectors.injectMembers(
        membersInjector, new LocationAlertsPresenter(userIdProvider.get(), currentGroupAndUserServiceProvider.get(), userFinderServiceProvider.get(), placeServiceProvider.get(), placeNotificationSettingsServiceProvider.get(), resourceProviderProvider.get()));
  }

  /**
   * Static entry point used by the component; it only forwards to the constructor, so the same
   * non-null expectations apply to every argument.
   */
  public static Factory<LocationAlertsPresenter> create(MembersInjector<LocationAlertsPresenter> membersInjector, Provider<String> userIdProvider, Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider, Provider<UserFinderService> userFinderServiceProvider, Provider<PlaceService> placeServiceProvider, Provider<PlaceNotificationSettingsService> placeNotificationSettingsServiceProvider, Provider<ResourceProvider> resourceProviderProvider) {  
      return new LocationAlertsPresenter_Factory(membersInjector, userIdProvider, currentGroupAndUserServiceProvider, userFinderServiceProvider, placeServiceProvider, placeNotificationSettingsServiceProvider, resourceProviderProvider);
  }
}
