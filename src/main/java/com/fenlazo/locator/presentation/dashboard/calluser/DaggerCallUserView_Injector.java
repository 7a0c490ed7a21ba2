/*
 * Builds the dependencies behind CallUserView's presenter. A Builder receives the UserIdModule and
 * ServicesComponent, and initialize turns them into providers for the user id and the
 * UserFinderService. A CallUserPresenter_Factory then combines those providers into the presenter
 * provider. Both Builder fields must be set before the constructor runs, because initialize reads
 * them immediately.
 */
package com.fenlazo.locator.presentation.dashboard.calluser;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule_GetUserIdFactory;
import com.fenlazo.locator.bizlogic.user.UserFinderService;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCallUserView_Injector implements CallUserView.Injector {

  private Provider<String> userIdProvider;

  private Provider<UserFinderService> userFinderServiceProvider;

  private Provider<CallUserPresenter> presenterProvider;

  DaggerCallUserView_Injector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.userIdProvider = UserIdModule_GetUserIdFactory.create(builder.userIdModule);
    this.userFinderServiceProvider = new ServicesComponentUserFinderServiceProvider(builder.servicesComponent);
    this.presenterProvider =
        CallUserPresenter_Factory.create(
            MembersInjectors.<CallUserPresenter>noOp(),
            userIdProvider,
            userFinderServiceProvider);
  }

  @Override
  public CallUserPresenter providePresenter() {
    // Each call yields a new presenter, because the factory constructs one per get().
    return presenterProvider.get();
  }

  public static final class Builder {
    UserIdModule userIdModule;
    ServicesComponent servicesComponent;

    /**
     * The private constructor leaves builder() as the only way to get a Builder, and its
     * package-private fields are set directly by CallUserView.
     */
    private Builder() {}
  }

  private static class ServicesComponentUserFinderServiceProvider implements Provider<UserFinderService> {
    private final ServicesComponent servicesComponent;

    ServicesComponentUserFinderServiceProvider(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public UserFinderService get() {
      // Throws with this message if the component hands back null; the component is asked again
      // for every presenter built.
      return Preconditions.checkNotNull(servicesComponent.userFinderService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
