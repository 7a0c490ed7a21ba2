/*
 * Dagger factory that builds a ChildWithLinkPresenter on each get call. It pulls both services
 * from their providers and passes the new instance through the members injector. The static create
 * method is the entry point the component uses.
 */
package com.fenlazo.locator.presentation.signup.childwithlink;

import com.fenlazo.locator.bizlogic.auth.AuthenticationService;
import com.fenlazo.locator.bizlogic.deeplink.DeepLinkParamsService;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildWithLinkPresenter_Factory implements Factory<ChildWithLinkPresenter> {
  private final MembersInjector<ChildWithLinkPresenter> membersInjector;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<DeepLinkParamsService> deepLinkParamsServiceProvider;

  public ChildWithLinkPresenter_Factory(
      MembersInjector<ChildWithLinkPresenter> membersInjector,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<DeepLinkParamsService> deepLinkParamsServiceProvider) {
    // These assertions reject null arguments only when Java assertions are enabled; otherwise a
    // null is stored and fails later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert authenticationServiceProvider != null;
    this.authenticationServiceProvider = authenticationServiceProvider;
    assert deepLinkParamsServiceProvider != null;
    this.deepLinkParamsServiceProvider = deepLinkParamsServiceProvider;
  }

  @Override
  public ChildWithLinkPresenter get() {
    // No caching: every call constructs a new presenter and asks both providers again, so any
    // sharing of services depends on those providers.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ChildWithLinkPresenter(
            authenticationServiceProvider.get(), deepLinkParamsServiceProvider.get()));
  }

  /**
   * Same as the constructor; DaggerChildWithLinkView_Injector calls it with a no-op members
   * injector.
   */
  public static Factory<ChildWithLinkPresenter> create(
      MembersInjector<ChildWithLinkPresenter> membersInjector,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<DeepLinkParamsService> deepLinkParamsServiceProvider) {
    return new ChildWithLinkPresenter_Factory(
        membersInjector, authenticationServiceProvider, deepLinkParamsServiceProvider);
  }
}
