/*
 * Wires the dependencies of LocationAlertsPresenter and hands out presenters on request. Four
 * services come from the ServicesComponent through nested Provider classes, the user id comes from
 * UserIdModule, and resources come from a ContextResourceProvider built on the ContextModule's
 * context. initialize links all of these into LocationAlertsPresenter_Factory. The Builder's
 * fields are read once, during construction, so they must be populated before the constructor is
 * called. Each getPresenter call constructs a fresh presenter through the factory.
 */
package com.fenlazo.locator.presentation.dashboard.controls.locationalerts;

import android.content.Context;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.bizlogic.dagger.ContextModule_ContextFactory;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule_GetUserIdFactory;
import com.fenlazo.locator.bizlogic.place.PlaceNotificationSettingsService;
import com.fenlazo.locator.bizlogic.place.PlaceService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.dagger.ResourceProvider;
import com.fenlazo.locator.dagger.impl.ContextResourceProvider;
import com.fenlazo.locator.dagger.impl.ContextResourceProvider_Factory;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLocationAlertsView_Injector implements LocationAlertsView.Injector {
  private Provider<String> userIdProvider;

  private Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private Provider<UserFinderService> userFinderServiceProvider;

  private Provider<PlaceService> placeServiceProvider;

  private Provider<PlaceNotificationSettingsService> placeNotificationSettingsServiceProvider;

  private Provider<Context> contextProvider;

  private Provider<ContextResourceProvider> contextResourceProviderProvider;

  private Provider<ResourceProvider> resourceProviderProvider;

  private Provider<LocationAlertsPresenter> presenterProvider;

  /**
   * Package-private: callers get a Builder from builder(), set its fields and pass it here; the
   * assert checks the builder only when assertions are enabled.
   */
  DaggerLocationAlertsView_Injector(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Providers are created in dependency order: the context before the resource provider built on
   * it, and every dependency before the presenter factory. The factory's argument order must match
   * LocationAlertsPresenter's constructor: user id, current group service, user finder, places,
   * notification settings, resources. Each service provider holds the same ServicesComponent.
   */
  private void initialize(final Builder builder) {  
    this.userIdProvider = UserIdModule_GetUserIdFactory.create(builder.userIdModule);
    this.currentGroupAndUserServiceProvider = new CurrentGroupAndUserServiceFactory(builder.servicesComponent);
    this.userFinderServiceProvider = new UserFinderServiceFactory(builder.servicesComponent);
    this.placeServiceProvider = new PlaceServiceFactory(builder.servicesComponent);
    this.placeNotificationSettingsServiceProvider = new PlaceNotificationSettingsServiceFactory(builder.servicesComponent);
    this.contextProvider = ContextModule_ContextFactory.create(builder.contextModule);
    this.contextResourceProviderProvider = ContextResourceProvider_Factory.create(contextProvider);
    // The raw cast lets the ContextResourceProvider provider serve as Provider<ResourceProvider>,
    // because Java generic types are not covariant; ContextResourceProvider is the
    // ResourceProvider used here.
    this.resourceProviderProvider = (Provider) contextResourceProviderProvider;
    this.presenterProvider = LocationAlertsPresenter_Factory.create(MembersInjectors.<LocationAlertsPresenter>noOp(), userIdProvider, currentGroupAndUserServiceProvider, userFinderServiceProvider, placeServiceProvider, placeNotificationSettingsServiceProvider, resourceProviderProvider);
  }

  @Override
  public final LocationAlertsPresenter getPresenter() {    return presenterProvider.get();  }

  /**
   * No build method or validation exists; code in this package assigns the three package-private
   * fields directly before calling the constructor.
   */
  public static final class Builder {
    ServicesComponent servicesComponent;

    UserIdModule userIdModule;

    ContextModule contextModule;

    private Builder() {  
    }
  }

  /**
   * Bridges the component's currentGroupAndUserService() into a Provider. Like the other three
   * nested classes, it queries the component on every get and rejects a null result with
   * checkNotNull.
   */
  private static class CurrentGroupAndUserServiceFactory implements Provider<CurrentGroupAndUserService> {
    private final ServicesComponent servicesComponent;

    CurrentGroupAndUserServiceFactory(ServicesComponent servicesComponent) {  
      this.servicesComponent = servicesComponent;
    }

    @Override
    public CurrentGroupAndUserService get() {    return Preconditions.checkNotNull(servicesComponent.currentGroupAndUserService(), "Cannot return null from a non-@Nullable component method");  }
  }

  private static class PlaceNotificationSettingsServiceFactory implements Provider<PlaceNotificationSettingsService> {
    private final ServicesComponent servicesComponent;

    PlaceNotificationSettingsServiceFactory(ServicesComponent servicesComponent) {  
      this.servicesComponent = servicesComponent;
    }

    @Override
    public PlaceNotificationSettingsService get() {    return Preconditions.checkNotNull(servicesComponent.placeNotificationSettingsService(), "Cannot return null from a non-@Nullable component method");  }
  }

  private static class PlaceServiceFactory implements Provider<PlaceService> {
    private final ServicesComponent servicesComponent;

    PlaceServiceFactory(ServicesComponent servicesComponent) {  
      this.servicesComponent = servicesComponent;
    }

    @Override
    public PlaceService get() {    return Preconditions.checkNotNull(servicesComponent.placeService(), "Cannot return null from a non-@Nullable component method");  }
  }

  private static class UserFinderServiceFactory implements Provider<UserFinderService> {
    private final ServicesComponent servicesComponent;

    UserFinderServiceFactory(ServicesComponent servicesComponent) {  
      this.servicesComponent = servicesComponent;
    }

    @Override
    public UserFinderService get() {    return Preconditions.checkNotNull(servicesComponent.userFinderService(), "Cannot return null from a non-@Nullable component method");  }
  }
}
