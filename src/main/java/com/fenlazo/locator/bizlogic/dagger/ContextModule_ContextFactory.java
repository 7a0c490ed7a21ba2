/*
 * Wraps the static application-context accessor in a Factory of Context. The accessor is read
 * again on every get call, so the result always reflects its current value.
 */
package com.fenlazo.locator.bizlogic.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ContextFactory implements Factory<Context> {
  private final ContextModule contextModule;

  public ContextModule_ContextFactory(ContextModule contextModule) {
    assert contextModule != null;
    this.contextModule = contextModule;
  }

  @Override
  public Context get() {
    // If the accessor returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(
        ContextModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ContextModule contextModule) {
    return new ContextModule_ContextFactory(contextModule);
  }
}
