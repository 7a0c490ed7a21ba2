/*
 * Dagger members injector that sets ConductorActivity.shakeHandler from a Provider. injectMembers
 * throws NullPointerException for a null activity and calls the provider on every injection.
 * Whether each call returns a new or a shared ShakeHandler depends on how the provider is bound.
 */
package com.fenlazo.locator.presentation.base;

import com.fenlazo.locator.bizlogic.debug.ShakeHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConductorActivity_MembersInjector implements MembersInjector<ConductorActivity> {
  private final Provider<ShakeHandler> shakeHandlerProvider;

  public ConductorActivity_MembersInjector(Provider<ShakeHandler> shakeHandlerProvider) {
    // The assert only runs when assertions are enabled, so a null provider can otherwise pass and
    // fail later in injectMembers.
    assert shakeHandlerProvider != null;
    this.shakeHandlerProvider = shakeHandlerProvider;
  }

  @Override
  public void injectMembers(ConductorActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.shakeHandler = shakeHandlerProvider.get();
  }

  public static MembersInjector<ConductorActivity> create(Provider<ShakeHandler> shakeHandlerProvider) {
    return new ConductorActivity_MembersInjector(shakeHandlerProvider);
  }
}
