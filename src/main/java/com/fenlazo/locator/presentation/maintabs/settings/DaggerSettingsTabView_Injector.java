/*
 * Builds SettingsTabPresenter objects from a ServicesComponent. The Builder carries the component,
 * and initialize wraps three of its service accessors in Providers that feed
 * SettingsTabPresenter_Factory. getPresenter asks that factory for a presenter. Each call
 * therefore constructs a new SettingsTabPresenter and asks the component again for each service.
 * The builder's servicesComponent must be set before the constructor runs, because the wrapping
 * providers keep that reference and only call it when their get runs.
 */
package com.fenlazo.locator.presentation.maintabs.settings;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.admin.AdminService;
import com.fenlazo.locator.bizlogic.auth.AuthenticationService;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingsTabView_Injector implements SettingsTabView.Injector {
  private Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private Provider<AdminService> adminServiceProvider;

  private Provider<AuthenticationService> authenticationServiceProvider;

  private Provider<SettingsTabPresenter> settingsTabPresenterProvider;

  /**
   * The assert only fires when the JVM runs with assertions enabled; otherwise a null builder
   * fails with a NullPointerException at the first field read inside initialize.
   */
  DaggerSettingsTabView_Injector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * The three service providers are assigned before the factory is created because create receives
   * their current values, and a null there would trip the factory's asserts. No service is fetched
   * here; the component is touched only when a provider's get runs.
   */
  private void initialize(final Builder builder) {

    this.currentGroupAndUserServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_currentGroupAndUserService(
            builder.servicesComponent);

    this.adminServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_adminService(
            builder.servicesComponent);

    this.authenticationServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_authenticationService(
            builder.servicesComponent);

    this.settingsTabPresenterProvider =
        SettingsTabPresenter_Factory.create(
            MembersInjectors.<SettingsTabPresenter>noOp(),
            currentGroupAndUserServiceProvider,
            adminServiceProvider,
            authenticationServiceProvider);
  }

  @Override
  public final SettingsTabPresenter getPresenter() {
    return settingsTabPresenterProvider.get();
  }

  /**
   * servicesComponent is package-visible and has no setter, so callers in this package assign it
   * directly, as SettingsTabView.createPresenter does.
   */
  public static final class Builder {
    ServicesComponent servicesComponent;

    private Builder() {}
  }

  /**
   * Each of the three nested providers defers to one ServicesComponent accessor at get time and
   * rejects a null result in the same way.
   */
  private static class com_fenlazo_locator_bizlogic_ServicesComponent_adminService implements Provider<AdminService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_adminService(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public AdminService get() {
      // A null from the component becomes a NullPointerException carrying this message instead of
      // being passed into the presenter.
      return Preconditions.checkNotNull(servicesComponent.adminService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_authenticationService implements Provider<AuthenticationService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_authenticationService(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public AuthenticationService get() {
      return Preconditions.checkNotNull(servicesComponent.authenticationService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_currentGroupAndUserService implements Provider<CurrentGroupAndUserService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_currentGroupAndUserService(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public CurrentGroupAndUserService get() {
      return Preconditions.checkNotNull(servicesComponent.currentGroupAndUserService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
