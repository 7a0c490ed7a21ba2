/*
 * Builds the dependency graph for the places banner and hands out its PlacesBannerPresenter. Five
 * business services come from a single ServicesComponent through nested adapter classes, each
 * turning one component accessor into a Provider that rejects null. The constructor wires those
 * providers into the presenter factory, and presenter() asks that factory for an instance,
 * resolving the services at call time.
 */
package com.fenlazo.locator.presentation.maintabs.places.placesbanner;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.location.LocationStateSubscriberService;
import com.fenlazo.locator.bizlogic.location.LocationSubscriberService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;

import dagger.internal.MembersInjectors;
import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component implementation for PlacesBannerView.Injector, created from a Builder whose only
 * input is the ServicesComponent.
 */
public final class DaggerPlacesBannerView_Injector implements PlacesBannerView.Injector {
  /**
   * All five service providers below are thin adapters over the same ServicesComponent.
   */
  private Provider<LocationSubscriberService> locationSubscriberServiceProvider;

  private Provider<LocationStateSubscriberService> locationStateSubscriberServiceProvider;

  private Provider<UserFinderService> userFinderServiceProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  /**
   * Captures the five service providers when the constructor runs, so it must be created after
   * them.
   */
  private Provider<PlacesBannerPresenter> placesBannerPresenterProvider;

  /**
   * All service providers are assigned before the presenter factory because the factory keeps the
   * references it receives.
   */
  DaggerPlacesBannerView_Injector(Builder builder) {
    // Only checked when assertions are enabled.
    assert builder != null;
    // The adapter stores the component without calling it, so a null servicesComponent only fails
    // at the first presenter request.
    this.locationSubscriberServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_locationSubscriberService(
            builder.servicesComponent);
    this.locationStateSubscriberServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_locationStateSubscriberService(
            builder.servicesComponent);
    this.userFinderServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_userFinderService(
            builder.servicesComponent);
    this.analyticsServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_analyticsService(
            builder.servicesComponent);
    this.currentGroupAndUserServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_currentGroupAndUserService(
            builder.servicesComponent);
    // noOp() means no member injection on the presenter. The provider arguments are positional and
    // must follow the factory's parameter order.
    this.placesBannerPresenterProvider =
        PlacesBannerPresenter_Factory.create(
            MembersInjectors.<PlacesBannerPresenter>noOp(),
            locationSubscriberServiceProvider,
            locationStateSubscriberServiceProvider,
            userFinderServiceProvider,
            analyticsServiceProvider,
            currentGroupAndUserServiceProvider);
  }

  /**
   * Returns an empty Builder; code in this package sets servicesComponent directly before
   * construction.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public final PlacesBannerPresenter presenter() {
    return placesBannerPresenterProvider.get();
  }

  /**
   * Nothing checks that servicesComponent was set before the constructor runs.
   */
  public static final class Builder {
    ServicesComponent servicesComponent;

    private Builder() {}
  }

  /**
   * Each nested class adapts one ServicesComponent accessor to a Provider.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_locationSubscriberService
      implements Provider<LocationSubscriberService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_locationSubscriberService(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public LocationSubscriberService get() {
      // Throws NullPointerException with this message if the component returns null, on every
      // get().
      return Preconditions.checkNotNull(
          servicesComponent.locationSubscriberService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_locationStateSubscriberService
      implements Provider<LocationStateSubscriberService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_locationStateSubscriberService(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public LocationStateSubscriberService get() {
      // Same null check for the location state subscriber service.
      return Preconditions.checkNotNull(
          servicesComponent.locationStateSubscriberService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_userFinderService
      implements Provider<UserFinderService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_userFinderService(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public UserFinderService get() {
      // Same null check for the user finder service.
      return Preconditions.checkNotNull(
          servicesComponent.userFinderService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_analyticsService
      implements Provider<AnalyticsService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_analyticsService(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public AnalyticsService get() {
      // Same null check for the analytics service.
      return Preconditions.checkNotNull(
          servicesComponent.analyticsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_currentGroupAndUserService
      implements Provider<CurrentGroupAndUserService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_currentGroupAndUserService(
        ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public CurrentGroupAndUserService get() {
      // Same null check for the current group and user service.
      return Preconditions.checkNotNull(
          servicesComponent.currentGroupAndUserService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
