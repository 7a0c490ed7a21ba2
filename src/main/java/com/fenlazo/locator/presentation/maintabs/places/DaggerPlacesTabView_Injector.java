/*
 * Assembles PlacesTabPresenter instances for the places tab from two sources held by a Builder: a
 * UserIdModule that supplies the user id and a ServicesComponent that supplies six services.
 * initialize wraps each source in a Provider and hands them all to PlacesTabPresenter_Factory,
 * whose get builds the presenter. Nothing is resolved up front. Each service is fetched from the
 * ServicesComponent only when the factory asks for it, and that happens on every getPresenter
 * call. Because the service providers store the component without checking it, a null
 * servicesComponent is only noticed when one of their get methods runs.
 */
package com.fenlazo.locator.presentation.maintabs.places;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.admin.AdminService;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule_GetUserIdFactory;
import com.fenlazo.locator.bizlogic.place.PlaceNotificationSettingsService;
import com.fenlazo.locator.bizlogic.place.PlaceService;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPlacesTabView_Injector implements PlacesTabView.Injector {
  private Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private Provider<AdminService> adminServiceProvider;

  private Provider<PlaceService> placeServiceProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<CurrentUserPropertiesService> currentUserPropertiesServiceProvider;

  private Provider<PlaceNotificationSettingsService> placeNotificationSettingsServiceProvider;

  private Provider<String> userIdProvider;

  private Provider<PlacesTabPresenter> presenterProvider;

  /**
   * The assert runs only when Java assertions are enabled. Otherwise a null builder surfaces as a
   * NullPointerException inside initialize, where its fields are read.
   */
  DaggerPlacesTabView_Injector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a Builder with both fields null. The fields and the constructor are package-private,
   * so only code in this package can fill the builder and pass it in.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.userIdProvider = UserIdModule_GetUserIdFactory.create(builder.userIdModule);

    // Each ServicesComponent-backed provider keeps only the component reference and calls the
    // matching service method again on each get, so no service instance is cached here.
    this.currentGroupAndUserServiceProvider =
        new ServicesComponentCurrentGroupAndUserServiceProvider(builder.servicesComponent);

    this.adminServiceProvider = new ServicesComponentAdminServiceProvider(builder.servicesComponent);

    this.placeServiceProvider = new ServicesComponentPlaceServiceProvider(builder.servicesComponent);

    this.analyticsServiceProvider =
        new ServicesComponentAnalyticsServiceProvider(builder.servicesComponent);

    this.currentUserPropertiesServiceProvider =
        new ServicesComponentCurrentUserPropertiesServiceProvider(builder.servicesComponent);

    this.placeNotificationSettingsServiceProvider =
        new ServicesComponentPlaceNotificationSettingsServiceProvider(builder.servicesComponent);

    // This assignment must come after the others. The factory stores the provider references it is
    // given at this moment, so any field still null here would be kept as null and break every
    // later getPresenter.
    this.presenterProvider =
        PlacesTabPresenter_Factory.create(
            MembersInjectors.<PlacesTabPresenter>noOp(),
            userIdProvider,
            currentGroupAndUserServiceProvider,
            adminServiceProvider,
            placeServiceProvider,
            analyticsServiceProvider,
            currentUserPropertiesServiceProvider,
            placeNotificationSettingsServiceProvider);
  }

  @Override
  public PlacesTabPresenter getPresenter() {
    // Each call goes through the factory, which constructs a new PlacesTabPresenter and fetches
    // every dependency again, so callers get a fresh presenter each time.
    return presenterProvider.get();
  }

  public static final class Builder {
    UserIdModule userIdModule;

    ServicesComponent servicesComponent;

    private Builder() {}
  }

  /**
   * All six nested providers follow the same shape. Each delegates to one ServicesComponent method
   * and turns a null result into a NullPointerException with the message below, so a missing
   * service fails when the presenter is built rather than later inside it.
   */
  private static class ServicesComponentAdminServiceProvider
      implements Provider<AdminService> {
    private final ServicesComponent servicesComponent;

    ServicesComponentAdminServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public AdminService get() {
      return Preconditions.checkNotNull(
          servicesComponent.adminService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ServicesComponentAnalyticsServiceProvider
      implements Provider<AnalyticsService> {
    private final ServicesComponent servicesComponent;

    ServicesComponentAnalyticsServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public AnalyticsService get() {
      return Preconditions.checkNotNull(
          servicesComponent.analyticsService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ServicesComponentCurrentGroupAndUserServiceProvider
      implements Provider<CurrentGroupAndUserService> {
    private final ServicesComponent servicesComponent;

    ServicesComponentCurrentGroupAndUserServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public CurrentGroupAndUserService get() {
      return Preconditions.checkNotNull(
          servicesComponent.currentGroupAndUserService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ServicesComponentCurrentUserPropertiesServiceProvider
      implements Provider<CurrentUserPropertiesService> {
    private final ServicesComponent servicesComponent;

    ServicesComponentCurrentUserPropertiesServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public CurrentUserPropertiesService get() {
      return Preconditions.checkNotNull(
          servicesComponent.currentUserPropertiesService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ServicesComponentPlaceNotificationSettingsServiceProvider
      implements Provider<PlaceNotificationSettingsService> {
    private final ServicesComponent servicesComponent;

    ServicesComponentPlaceNotificationSettingsServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public PlaceNotificationSettingsService get() {
      return Preconditions.checkNotNull(
          servicesComponent.placeNotificationSettingsService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ServicesComponentPlaceServiceProvider implements Provider<PlaceService> {
    private final ServicesComponent servicesComponent;

    ServicesComponentPlaceServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public PlaceService get() {
      return Preconditions.checkNotNull(
          servicesComponent.placeService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
