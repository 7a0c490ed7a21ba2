/*
 * Dagger factory that builds ChildDashboardPresenter. It keeps one Provider per constructor
 * parameter, and each get() asks every provider for a value, constructs a new presenter in
 * constructor order, and runs the members injector on it before returning it. create is a static
 * wrapper around the constructor with the same arguments. The presenter's DeviceManager and
 * DataChangedListenerService are not among the providers, because the presenter fetches those
 * itself.
 */
package com.fenlazo.locator.presentation.child;

import com.fenlazo.locator.android.receivers.LocationStateChangedReceiver;
import com.fenlazo.locator.bizlogic.ChildDashboardPreferencesService;
import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.OverviewService;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.location.LocalDeviceLocationStateService;
import com.fenlazo.locator.bizlogic.location.LocationStreamController;
import com.fenlazo.locator.bizlogic.location.LocationSubscriberService;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildDashboardPresenter_Factory implements Factory<ChildDashboardPresenter> {
  /**
   * Applied to each new presenter in get() through MembersInjectors.injectMembers.
   */
  private final MembersInjector<ChildDashboardPresenter> membersInjector;

  /**
   * Each provider field backs exactly one presenter constructor argument, and get() reads them in
   * that constructor's order.
   */
  private final Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private final Provider<UserFinderService> userFinderServiceProvider;

  private final Provider<LocationStreamController> locationStreamControllerProvider;

  private final Provider<LocationSubscriberService> locationSubscriberServiceProvider;

  private final Provider<LocalDeviceLocationStateService>
      localDeviceLocationStateServiceProvider;

  private final Provider<OverviewService> overviewServiceProvider;

  private final Provider<LocationStateChangedReceiver>
      locationStateChangedReceiverProvider;

  private final Provider<ProfileImageGetter> profileImageGetterProvider;

  private final Provider<CurrentUserPropertiesService>
      currentUserPropertiesServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<ChildDashboardPreferencesService>
      childDashboardPreferencesServiceProvider;

  /**
   * No provider is called here; values are first requested in get().
   */
  public ChildDashboardPresenter_Factory(
      MembersInjector<ChildDashboardPresenter> membersInjector,
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider,
      Provider<UserFinderService> userFinderServiceProvider,
      Provider<LocationStreamController> locationStreamControllerProvider,
      Provider<LocationSubscriberService> locationSubscriberServiceProvider,
      Provider<LocalDeviceLocationStateService>
          localDeviceLocationStateServiceProvider,
      Provider<OverviewService> overviewServiceProvider,
      Provider<LocationStateChangedReceiver>
          locationStateChangedReceiverProvider,
      Provider<ProfileImageGetter> profileImageGetterProvider,
      Provider<CurrentUserPropertiesService>
          currentUserPropertiesServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ChildDashboardPreferencesService>
          childDashboardPreferencesServiceProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails with a NullPointerException when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert currentGroupAndUserServiceProvider != null;
    this.currentGroupAndUserServiceProvider = currentGroupAndUserServiceProvider;
    assert userFinderServiceProvider != null;
    this.userFinderServiceProvider = userFinderServiceProvider;
    assert locationStreamControllerProvider != null;
    this.locationStreamControllerProvider = locationStreamControllerProvider;
    assert locationSubscriberServiceProvider != null;
    this.locationSubscriberServiceProvider = locationSubscriberServiceProvider;
    assert localDeviceLocationStateServiceProvider != null;
    this.localDeviceLocationStateServiceProvider = localDeviceLocationStateServiceProvider;
    assert overviewServiceProvider != null;
    this.overviewServiceProvider = overviewServiceProvider;
    assert locationStateChangedReceiverProvider != null;
    this.locationStateChangedReceiverProvider = locationStateChangedReceiverProvider;
    assert profileImageGetterProvider != null;
    this.profileImageGetterProvider = profileImageGetterProvider;
    assert currentUserPropertiesServiceProvider != null;
    this.currentUserPropertiesServiceProvider = currentUserPropertiesServiceProvider;
    assert analyticsServiceProvider != null;
    this.analyticsServiceProvider = analyticsServiceProvider;
    assert childDashboardPreferencesServiceProvider != null;
    this.childDashboardPreferencesServiceProvider = childDashboardPreferencesServiceProvider;
  }

  /**
   * Every call builds a fresh presenter; whether its services are shared between presenters
   * depends on what each provider returns.
   */
  @Override
  public final ChildDashboardPresenter get() {
    // injectMembers runs the injector on the newly constructed presenter and returns that same
    // instance, which is what get() hands back.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ChildDashboardPresenter(
            currentGroupAndUserServiceProvider.get(),
            userFinderServiceProvider.get(),
            locationStreamControllerProvider.get(),
            locationSubscriberServiceProvider.get(),
            localDeviceLocationStateServiceProvider.get(),
            overviewServiceProvider.get(),
            locationStateChangedReceiverProvider.get(),
            profileImageGetterProvider.get(),
            currentUserPropertiesServiceProvider.get(),
            analyticsServiceProvider.get(),
            childDashboardPreferencesServiceProvider.get()));
  }

  /**
   * Static entry point with the same arguments as the constructor, returned as the Factory
   * interface so callers depend only on that type.
   */
  public static Factory<ChildDashboardPresenter> create(
      MembersInjector<ChildDashboardPresenter> membersInjector,
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider,
      Provider<UserFinderService> userFinderServiceProvider,
      Provider<LocationStreamController> locationStreamControllerProvider,
      Provider<LocationSubscriberService> locationSubscriberServiceProvider,
      Provider<LocalDeviceLocationStateService>
          localDeviceLocationStateServiceProvider,
      Provider<OverviewService> overviewServiceProvider,
      Provider<LocationStateChangedReceiver>
          locationStateChangedReceiverProvider,
      Provider<ProfileImageGetter> profileImageGetterProvider,
      Provider<CurrentUserPropertiesService>
          currentUserPropertiesServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ChildDashboardPreferencesService>
          childDashboardPreferencesServiceProvider) {
    // Arguments pass straight through in the same order; the constructor's asserts are the only
    // checks.
    return new ChildDashboardPresenter_Factory(
        membersInjector,
        currentGroupAndUserServiceProvider,
        userFinderServiceProvider,
        locationStreamControllerProvider,
        locationSubscriberServiceProvider,
        localDeviceLocationStateServiceProvider,
        overviewServiceProvider,
        locationStateChangedReceiverProvider,
        profileImageGetterProvider,
        currentUserPropertiesServiceProvider,
        analyticsServiceProvider,
        childDashboardPreferencesServiceProvider);
  }
}
