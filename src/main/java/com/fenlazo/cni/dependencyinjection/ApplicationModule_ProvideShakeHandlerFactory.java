/*
 * Serves ShakeHandler requests by taking a ShakeHandlerImpl from its provider and passing it
 * through ApplicationModule.bindShakeHandler, which returns it unchanged.
 */
package com.fenlazo.cni.dependencyinjection;

import com.fenlazo.locator.bizlogic.debug.ShakeHandler;
import com.fenlazo.locator.debugmenu.debug.impl.ShakeHandlerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideShakeHandlerFactory implements Factory<ShakeHandler> {
  private final ApplicationModule module;
  /**
   * Read on every get, so each call yields whatever instance this provider gives, new or shared.
   */
  private final Provider<ShakeHandlerImpl> shakeHandlerImplProvider;

  public ApplicationModule_ProvideShakeHandlerFactory(
      ApplicationModule module, Provider<ShakeHandlerImpl> shakeHandlerImplProvider) {
    assert module != null;
    this.module = module;
    assert shakeHandlerImplProvider != null;
    this.shakeHandlerImplProvider = shakeHandlerImplProvider;
  }

  @Override
  public ShakeHandler get() {
    // A null implementation from the provider fails here with NullPointerException rather than
    // reaching the caller.
    return Preconditions.checkNotNull(
        ApplicationModule.bindShakeHandler(shakeHandlerImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation entry, equivalent to calling the constructor with the same two arguments.
   */
  public static Factory<ShakeHandler> create(
      ApplicationModule module, Provider<ShakeHandlerImpl> shakeHandlerImplProvider) {
    return new ApplicationModule_ProvideShakeHandlerFactory(module, shakeHandlerImplProvider);
  }
}
