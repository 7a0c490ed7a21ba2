/*
 * Exposes the logout listener stored in AppModule to the graph by reading that field directly.
 */
package com.fenlazo.contentfiltering.app.dagger;

import com.fenlazo.contentfiltering.app.application.CFChildHackApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLogoutListenerFactory implements Factory<CFChildHackApplication.LogoutListener> {
  private final AppModule module;

  public AppModule_ProvideLogoutListenerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final CFChildHackApplication.LogoutListener get() {
    // The field is read on each call, so a listener assigned after construction is what later
    // calls return; a null field throws here.
    return Preconditions.checkNotNull(
        module.logoutListener, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CFChildHackApplication.LogoutListener> create(AppModule module) {
    return new AppModule_ProvideLogoutListenerFactory(module);
  }

  /** Proxies {@link AppModule#logoutListener}. */
  public static CFChildHackApplication.LogoutListener proxyProvideLogoutListener(AppModule instance) {
    // Returns the raw field, null included.
    return instance.logoutListener;
  }
}
