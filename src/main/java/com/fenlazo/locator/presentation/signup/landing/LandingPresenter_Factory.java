/*
 * Supplies LandingPresenter through Dagger's Factory interface. create stores a members injector
 * and an AuthenticationService provider. Each get asks that provider for the service, constructs a
 * new presenter with it and runs the members injector on the new instance.
 */
package com.fenlazo.locator.presentation.signup.landing;

import com.fenlazo.locator.bizlogic.auth.AuthenticationService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates a new presenter on each get call, then applies the members injector to it.
 */
public final class LandingPresenter_Factory implements Factory<LandingPresenter> {
  private final MembersInjector<LandingPresenter> membersInjector;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  public LandingPresenter_Factory(
      MembersInjector<LandingPresenter> membersInjector,
      Provider<AuthenticationService> authenticationServiceProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert authenticationServiceProvider != null;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  @Override
  public final LandingPresenter get() {
    // No instance is cached, so two calls give two presenters, each holding whatever service the
    // provider returns at that moment.
    return MembersInjectors.injectMembers(
        membersInjector, new LandingPresenter(authenticationServiceProvider.get()));
  }

  public static Factory<LandingPresenter> create(
      MembersInjector<LandingPresenter> membersInjector,
      Provider<AuthenticationService> authenticationServiceProvider) {
    return new LandingPresenter_Factory(membersInjector, authenticationServiceProvider);
  }
}
