/*
 * Builds CallUserPresenter instances for the injector. Each get() pulls a fresh user id and
 * UserFinderService from the providers, constructs a new presenter and passes it through the
 * members injector before returning it.
 */
package com.fenlazo.locator.presentation.dashboard.calluser;

import com.fenlazo.locator.bizlogic.user.UserFinderService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CallUserPresenter_Factory implements Factory<CallUserPresenter> {
  private final MembersInjector<CallUserPresenter> membersInjector;

  private final Provider<String> userIdProvider;

  private final Provider<UserFinderService> userFinderServiceProvider;

  public CallUserPresenter_Factory(
      MembersInjector<CallUserPresenter> membersInjector,
      Provider<String> userIdProvider,
      Provider<UserFinderService> userFinderServiceProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and only fails once get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert userFinderServiceProvider != null;
    this.userFinderServiceProvider = userFinderServiceProvider;
  }

  @Override
  public CallUserPresenter get() {
    // A new presenter is made on every call, so a caller that needs one shared instance must keep
    // it itself.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CallUserPresenter(userIdProvider.get(), userFinderServiceProvider.get()));
  }

  public static Factory<CallUserPresenter> create(
      MembersInjector<CallUserPresenter> membersInjector,
      Provider<String> userIdProvider,
      Provider<UserFinderService> userFinderServiceProvider) {
    return new CallUserPresenter_Factory(
        membersInjector, userIdProvider, userFinderServiceProvider);
  }
}
