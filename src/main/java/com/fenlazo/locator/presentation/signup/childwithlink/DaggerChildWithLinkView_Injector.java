/*
 * Dagger component that supplies ChildWithLinkPresenter to ChildWithLinkView. The builder carries
 * a ServicesComponent. The initialize method wraps that component's authentication and deep-link
 * accessors in providers and chains them into ChildWithLinkPresenter_Factory. getPresenter
 * delegates to that factory, so each call returns a new presenter and reads both services from
 * ServicesComponent again.
 */
package com.fenlazo.locator.presentation.signup.childwithlink;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.auth.AuthenticationService;
import com.fenlazo.locator.bizlogic.deeplink.DeepLinkParamsService;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaggerChildWithLinkView_Injector implements ChildWithLinkView.Injector {
  private Provider<AuthenticationService> authenticationServiceProvider;

  private Provider<DeepLinkParamsService> deepLinkParamsServiceProvider;

  private Provider<ChildWithLinkPresenter> presenterProvider;

  /**
   * Package-private; ChildWithLinkView assigns builder.servicesComponent directly before calling
   * this, because Builder has no setter.
   */
  DaggerChildWithLinkView_Injector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The providers keep a reference to the component rather than the services, so nothing is
    // fetched until a presenter is built.
    this.authenticationServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_authenticationService(
            builder.servicesComponent);

    this.deepLinkParamsServiceProvider =
        new com_fenlazo_locator_bizlogic_ServicesComponent_deepLinkParamsService(
            builder.servicesComponent);

    this.presenterProvider =
        ChildWithLinkPresenter_Factory.create(
            MembersInjectors.<ChildWithLinkPresenter>noOp(),
            authenticationServiceProvider,
            deepLinkParamsServiceProvider);
  }

  @Override
  public ChildWithLinkPresenter getPresenter() {
    return presenterProvider.get();
  }

  /**
   * There is no build method; callers assign servicesComponent, then pass the builder to the
   * component constructor.
   */
  public static final class Builder {
    ServicesComponent servicesComponent;

    private Builder() {}
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_authenticationService
      implements Provider<AuthenticationService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_authenticationService(
        final ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public AuthenticationService get() {
      // A null service from the component throws NullPointerException with this message before
      // reaching the presenter.
      return Preconditions.checkNotNull(
          servicesComponent.authenticationService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_fenlazo_locator_bizlogic_ServicesComponent_deepLinkParamsService
      implements Provider<DeepLinkParamsService> {
    private final ServicesComponent servicesComponent;

    com_fenlazo_locator_bizlogic_ServicesComponent_deepLinkParamsService(
        final ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public DeepLinkParamsService get() {
      // The same null check as for the authentication service, applied to the deep-link service.
      return Preconditions.checkNotNull(
          servicesComponent.deepLinkParamsService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
