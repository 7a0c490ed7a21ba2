/*
 * Wires the providers that ContentFiltersPresenter needs and returns a presenter on request.
 * initialize chains the user id from UserIdModule, the user finder service from the services
 * component and a ContextResourceProvider built on the context module into
 * ContentFiltersPresenter_Factory. The builder's fields are read once, during construction, so
 * they must be set before the constructor runs. getPresenter then calls the factory, which
 * constructs a new presenter on every call.
 */
package com.fenlazo.locator.presentation.dashboard.controls.contentfilter;

import android.content.Context;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.bizlogic.dagger.ContextModule_ContextFactory;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule_GetUserIdFactory;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.dagger.ResourceProvider;
import com.fenlazo.locator.dagger.impl.ContextResourceProvider;
import com.fenlazo.locator.dagger.impl.ContextResourceProvider_Factory;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerContentFiltersView_Injector implements ContentFiltersView.Injector {
  private Provider<String> userIdProvider;

  private Provider<UserFinderService> userFinderServiceProvider;

  private Provider<Context> contextProvider;

  private Provider<ContextResourceProvider> contextResourceProviderProvider;

  private Provider<ResourceProvider> resourceProviderProvider;

  private Provider<ContentFiltersPresenter> presenterProvider;

  DaggerContentFiltersView_Injector(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: contextProvider must exist before ContextResourceProvider_Factory is created
   * from it, and all three dependency providers must exist before the presenter factory that
   * receives them.
   */
  private void initialize(final Builder builder) {  
    this.userIdProvider = UserIdModule_GetUserIdFactory.create(builder.userIdModule);
    this.userFinderServiceProvider = new UserFinderServiceFactory(builder.servicesComponent);
    this.contextProvider = ContextModule_ContextFactory.create(builder.contextModule);
    this.contextResourceProviderProvider = ContextResourceProvider_Factory.create(contextProvider);
    // ContextResourceProvider serves as the ResourceProvider implementation. The raw Provider cast
    // lets its provider stand where a Provider<ResourceProvider> is expected, because Java generic
    // types are not covariant.
    this.resourceProviderProvider = (Provider) contextResourceProviderProvider;
    this.presenterProvider = ContentFiltersPresenter_Factory.create(MembersInjectors.<ContentFiltersPresenter>noOp(), userIdProvider, userFinderServiceProvider, resourceProviderProvider);
  }

  @Override
  public final ContentFiltersPresenter getPresenter() {    return presenterProvider.get();  }

  /**
   * No build method or validation lives here; ContentFiltersView assigns these package-private
   * fields directly and checks them itself.
   */
  public static final class Builder {
    UserIdModule userIdModule;

    ServicesComponent servicesComponent;

    ContextModule contextModule;

    private Builder() {  
    }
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
