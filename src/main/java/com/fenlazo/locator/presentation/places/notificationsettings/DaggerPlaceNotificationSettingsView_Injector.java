/*
 * Assembles a PlaceNotificationSettingsPresenter from three inputs held by the builder: the place
 * id module, the user id module and a ServicesComponent. initialize wraps each input in a
 * Provider: the ids come from module factories, and each service comes from a small adapter that
 * asks the ServicesComponent when get is called. These providers are passed in a fixed order to
 * the presenter factory, and getPresenter simply calls get on the resulting provider. No module or
 * component is resolved at construction time, so a missing input shows up only when the presenter
 * is first requested.
 */
package com.fenlazo.locator.presentation.places.notificationsettings;

import static dagger.internal.Preconditions.checkNotNull;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.admin.AdminService;
import com.fenlazo.locator.bizlogic.dagger.PlaceIdModule;
import com.fenlazo.locator.bizlogic.dagger.PlaceIdModule_GetPlaceIdFactory;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule_GetUserIdFactory;
import com.fenlazo.locator.bizlogic.location.LocateAbilityService;
import com.fenlazo.locator.bizlogic.place.PlaceNotificationSettingsService;
import com.fenlazo.locator.bizlogic.place.PlaceService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerPlaceNotificationSettingsView_Injector implements PlaceNotificationSettingsView.Injector {
  /**
   * Each provider field is assigned once in initialize and not changed afterwards.
   */
  private Provider<String> placeIdProvider;

  private Provider<String> userIdProvider;

  private Provider<PlaceNotificationSettingsService> placeNotificationSettingsServiceProvider;

  private Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private Provider<UserFinderService> userFinderServiceProvider;

  private Provider<PlaceService> placeServiceProvider;

  private Provider<AdminService> adminServiceProvider;

  private Provider<LocateAbilityService> locateAbilityServiceProvider;

  private Provider<PlaceNotificationSettingsPresenter> presenterProvider;

  DaggerPlaceNotificationSettingsView_Injector(Builder builder) {
    // The assert runs only when JVM assertions are enabled, and the builder's own fields are not
    // checked here at all.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The place id and the user id are each read through their own module's factory when the
    // presenter is built.
    this.placeIdProvider = PlaceIdModule_GetPlaceIdFactory.create(builder.placeIdModule);
    this.userIdProvider = UserIdModule_GetUserIdFactory.create(builder.userIdModule);
    // Each adapter only stores the component reference, so a null servicesComponent causes a
    // NullPointerException only when get is first called.
    this.placeNotificationSettingsServiceProvider = new com_fenlazo_locator_bizlogic_ServicesComponent_placeNotificationSettingsService(builder.servicesComponent);
    this.currentGroupAndUserServiceProvider = new com_fenlazo_locator_bizlogic_ServicesComponent_currentGroupAndUserService(builder.servicesComponent);
    this.userFinderServiceProvider = new com_fenlazo_locator_bizlogic_ServicesComponent_userFinderService(builder.servicesComponent);
    this.placeServiceProvider = new com_fenlazo_locator_bizlogic_ServicesComponent_placeService(builder.servicesComponent);
    this.adminServiceProvider = new com_fenlazo_locator_bizlogic_ServicesComponent_adminService(builder.servicesComponent);
    this.locateAbilityServiceProvider = new com_fenlazo_locator_bizlogic_ServicesComponent_locateAbilityService(builder.servicesComponent);
    // The argument order must match the factory's parameter order, with the place id before the
    // user id. The noOp members injector means no fields of the presenter are injected after
    // construction.
    this.presenterProvider = PlaceNotificationSettingsPresenter_Factory.create(MembersInjectors.<PlaceNotificationSettingsPresenter>noOp(), placeIdProvider, userIdProvider, placeNotificationSettingsServiceProvider, currentGroupAndUserServiceProvider, userFinderServiceProvider, placeServiceProvider, adminServiceProvider, locateAbilityServiceProvider);
  }

  @Override
  public PlaceNotificationSettingsPresenter getPresenter() {
    // The presenter is built through the provider chain each time this is called, and at that
    // point every service adapter calls into the ServicesComponent.
    return presenterProvider.get();
  }

  /**
   * There is a private constructor and no setters, so callers obtain it through builder() and
   * assign its package-private fields directly from the same package.
   */
  public static final class Builder {
    ServicesComponent servicesComponent;

    PlaceIdModule placeIdModule;

    UserIdModule userIdModule;

    private Builder() {
    }
  }

  /**
   * Adapts the component's placeNotificationSettingsService() to a Provider. A null result makes
   * checkNotNull throw a NullPointerException with the given message.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_placeNotificationSettingsService implements Provider<PlaceNotificationSettingsService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_placeNotificationSettingsService(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public PlaceNotificationSettingsService get() {
      return checkNotNull(servicesComponent.placeNotificationSettingsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same pattern as above: get calls the component each time and rejects a null current group
   * and user service.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_currentGroupAndUserService implements Provider<CurrentGroupAndUserService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_currentGroupAndUserService(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public CurrentGroupAndUserService get() {
      return checkNotNull(servicesComponent.currentGroupAndUserService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same pattern, for the user finder service.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_userFinderService implements Provider<UserFinderService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_userFinderService(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public UserFinderService get() {
      return checkNotNull(servicesComponent.userFinderService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same pattern, for the place service.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_placeService implements Provider<PlaceService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_placeService(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public PlaceService get() {
      return checkNotNull(servicesComponent.placeService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same pattern, for the admin service.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_adminService implements Provider<AdminService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_adminService(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public AdminService get() {
      return checkNotNull(servicesComponent.adminService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same pattern, for the locate ability service.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_locateAbilityService implements Provider<LocateAbilityService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_locateAbilityService(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public LocateAbilityService get() {
      return checkNotNull(servicesComponent.locateAbilityService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
