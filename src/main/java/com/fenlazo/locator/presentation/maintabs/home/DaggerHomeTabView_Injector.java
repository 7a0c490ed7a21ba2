/*
 * Wires up the home tab's dependencies by hand: it turns a user id module and a ServicesComponent
 * into a HomeTabPresenter. initialize chains providers so that the service providers feed
 * MapFamilyListInteractor_Factory and the LocationStateChangedReceiver injector. Those two, plus
 * the user id, feed HomeTabPresenter_Factory. The Builder's two fields must be set before
 * construction, because initialize reads them only once. getPresenter then asks the final provider
 * for a presenter.
 */
package com.fenlazo.locator.presentation.maintabs.home;

import static dagger.internal.Preconditions.checkNotNull;

import com.fenlazo.locator.android.receivers.LocationStateChangedReceiver;
import com.fenlazo.locator.android.receivers.LocationStateChangedReceiver_Factory;
import com.fenlazo.locator.android.receivers.LocationStateChangedReceiver_MembersInjector;
import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule_GetUserIdFactory;
import com.fenlazo.locator.bizlogic.location.LocalDeviceLocationStateService;
import com.fenlazo.locator.bizlogic.location.LocateAbilityService;
import com.fenlazo.locator.bizlogic.location.LocationStatePublisherService;
import com.fenlazo.locator.bizlogic.user.FilterSortUserService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerHomeTabView_Injector implements HomeTabView.Injector {
  /**
   * One user id provider is shared. The interactor factory and the presenter factory both get it.
   */
  private Provider<String> userIdProvider;

  private Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private Provider<FilterSortUserService> filterSortUserServiceProvider;

  private Provider<UserFinderService> userFinderServiceProvider;

  private Provider<LocateAbilityService> locateAbilityServiceProvider;

  private Provider<MapFamilyListInteractor> mapFamilyListInteractorProvider;

  private Provider<LocationStateChangedReceiver> locationStateChangedReceiverProvider;

  /**
   * Supplies the receiver's two location-state services. LocationStateChangedReceiver_Factory
   * takes this injector rather than the services directly.
   */
  private MembersInjector<LocationStateChangedReceiver> locationStateChangedReceiverMembersInjector;

  private Provider<LocationStatePublisherService> locationStatePublisherServiceProvider;

  private Provider<LocalDeviceLocationStateService> localDeviceLocationStateServiceProvider;

  private Provider<HomeTabPresenter> homeTabPresenterProvider;

  /**
   * The assert runs only when JVM assertions are enabled. Otherwise a null builder fails with a
   * NullPointerException inside initialize.
   */
  DaggerHomeTabView_Injector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Assignment order matters: every provider is assigned before it is passed into a factory.
   * Moving a factory line above the provider it takes would capture a null field.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.userIdProvider = UserIdModule_GetUserIdFactory.create(builder.userIdModule);
    this.currentGroupAndUserServiceProvider =
        new CurrentGroupAndUserServiceProvider(builder.servicesComponent);
    this.filterSortUserServiceProvider =
        new FilterSortUserServiceProvider(builder.servicesComponent);
    this.userFinderServiceProvider = new UserFinderServiceProvider(builder.servicesComponent);
    this.locateAbilityServiceProvider = new LocateAbilityServiceProvider(builder.servicesComponent);
    this.mapFamilyListInteractorProvider =
        MapFamilyListInteractor_Factory.create(
            userIdProvider,
            currentGroupAndUserServiceProvider,
            filterSortUserServiceProvider,
            userFinderServiceProvider,
            locateAbilityServiceProvider);
    this.locationStatePublisherServiceProvider =
          new LocationStatePublisherServiceProvider(builder.servicesComponent);
    this.localDeviceLocationStateServiceProvider =
            new LocalDeviceLocationStateServiceProvider(builder.servicesComponent);

    this.locationStateChangedReceiverMembersInjector =
            LocationStateChangedReceiver_MembersInjector.create(
                    locationStatePublisherServiceProvider, localDeviceLocationStateServiceProvider);
    this.locationStateChangedReceiverProvider =
            LocationStateChangedReceiver_Factory.create(locationStateChangedReceiverMembersInjector);

    // A no-op members injector is used, so the presenter gets its dependencies only through its
    // constructor.
    this.homeTabPresenterProvider =
        HomeTabPresenter_Factory.create(
            MembersInjectors.<HomeTabPresenter>noOp(), userIdProvider, mapFamilyListInteractorProvider, locationStateChangedReceiverProvider);
  }

  /**
   * HomeTabPresenter_Factory.get builds a new HomeTabPresenter each time, so each call here
   * returns a separate instance.
   */
  @Override
  public HomeTabPresenter getPresenter() {
    return homeTabPresenterProvider.get();
  }

  /**
   * Has no setters and no build method. The caller assigns the package-private fields directly and
   * passes the builder to the injector's constructor.
   */
  public static final class Builder {
    UserIdModule userIdModule;

    ServicesComponent servicesComponent;

    private Builder() {}
  }

  /**
   * Reads the service from the component on every get rather than caching it. Dagger's
   * checkNotNull throws a NullPointerException with the message shown if the component returns
   * null. The five providers below follow the same pattern for their own services.
   */
  private static class CurrentGroupAndUserServiceProvider
      implements Provider<CurrentGroupAndUserService> {
    private final ServicesComponent servicesComponent;

    CurrentGroupAndUserServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public CurrentGroupAndUserService get() {
      return checkNotNull(
          servicesComponent.currentGroupAndUserService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FilterSortUserServiceProvider implements Provider<FilterSortUserService> {
    private final ServicesComponent servicesComponent;

    FilterSortUserServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public FilterSortUserService get() {
      return checkNotNull(
          servicesComponent.filterSortUserService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserFinderServiceProvider implements Provider<UserFinderService> {
    private final ServicesComponent servicesComponent;

    UserFinderServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public UserFinderService get() {
      return checkNotNull(
          servicesComponent.userFinderService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocateAbilityServiceProvider implements Provider<LocateAbilityService> {
    private final ServicesComponent servicesComponent;

    LocateAbilityServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public LocateAbilityService get() {
      return checkNotNull(
          servicesComponent.locateAbilityService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only through the receiver's members injector, together with the local device state
   * provider below.
   */
  private static class LocationStatePublisherServiceProvider implements Provider<LocationStatePublisherService> {
    private final ServicesComponent servicesComponent;

    LocationStatePublisherServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public LocationStatePublisherService get() {
      return checkNotNull(
              servicesComponent.locationStatePublisherService(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocalDeviceLocationStateServiceProvider implements Provider<LocalDeviceLocationStateService> {
    private final ServicesComponent servicesComponent;

    LocalDeviceLocationStateServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public LocalDeviceLocationStateService get() {
      return checkNotNull(
              servicesComponent.localDeviceLocationStateService(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

}
