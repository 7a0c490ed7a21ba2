/*
 * Exposes the Context held in AppModule's context field to the graph, reading the field directly
 * rather than calling a provider method.
 */
package com.fenlazo.contentfiltering.app.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final Context get() {
    // Reads the field at each call and throws with the message below when it is null.
    return Preconditions.checkNotNull(
        module.context, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }

  /** Proxies {@link AppModule#context}. */
  public static Context proxyProvideContext(AppModule instance) {
    return instance.context;
  }
}
