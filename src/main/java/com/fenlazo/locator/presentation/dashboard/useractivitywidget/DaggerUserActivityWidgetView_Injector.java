/*
 * Builds UserActivityWidgetPresenter instances for UserActivityWidgetView by feeding a user id
 * provider and a user finder provider to UserActivityWidgetPresenter_Factory. The caller sets both
 * Builder fields and passes the builder to the constructor, which wires the providers once in
 * initialize. Each getPresenter call then asks the factory for a new presenter. The user finder
 * service is fetched from the ServicesComponent on every provider call, and a null result throws a
 * NullPointerException.
 */
package com.fenlazo.locator.presentation.dashboard.useractivitywidget;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule_GetUserIdFactory;
import com.fenlazo.locator.bizlogic.user.UserFinderService;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaggerUserActivityWidgetView_Injector implements UserActivityWidgetView.Injector {
  private Provider<String> userIdProvider;

  private Provider<UserFinderService> userFinderServiceProvider;

  private Provider<UserActivityWidgetPresenter> presenterProvider;

  /**
   * The assert only runs when assertions are enabled; otherwise a null builder fails in initialize
   * on the first field read.
   */
  DaggerUserActivityWidgetView_Injector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.userIdProvider = UserIdModule_GetUserIdFactory.create(builder.userIdModule);
    this.userFinderServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_userFinderService(builder.servicesComponent);
    // With a no-op members injector, the factory returns the constructed presenter unchanged.
    this.presenterProvider =
        UserActivityWidgetPresenter_Factory.create(
            MembersInjectors.<UserActivityWidgetPresenter>noOp(), userIdProvider, userFinderServiceProvider);
  }

  @Override
  public final UserActivityWidgetPresenter getPresenter() {
    return presenterProvider.get();
  }

  public static final class Builder {
    UserIdModule userIdModule;

    ServicesComponent servicesComponent;

    private Builder() {}
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_userFinderService
      implements Provider<UserFinderService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_userFinderService(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public UserFinderService get() {
      return Preconditions.checkNotNull(
          servicesComponent.userFinderService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
