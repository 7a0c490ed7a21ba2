/*
 * Builds AccessibilityStatusChecker objects from a Context provider and a ComponentNameGenerator
 * provider. The constructor stores both providers, and the null asserts only run when Java
 * assertions are enabled. Each get() call queries both providers and constructs a new checker, so
 * this factory caches nothing itself. The static create method simply forwards to the constructor.
 */
package com.fenlazo.contentfiltering.accessibility;

import android.content.Context;

import com.fenlazo.contentfiltering.utils.ComponentNameGenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessibilityStatusChecker_Factory implements Factory<AccessibilityStatusChecker> {
  private final Provider<Context> contextProvider;

  private final Provider<ComponentNameGenerator> componentNameGeneratorProvider;

  public AccessibilityStatusChecker_Factory(
      Provider<Context> contextProvider,
      Provider<ComponentNameGenerator> componentNameGeneratorProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert componentNameGeneratorProvider != null;
    this.componentNameGeneratorProvider = componentNameGeneratorProvider;
  }

  @Override
  public AccessibilityStatusChecker get() {
    // The context comes first, then the generator, matching the order of the checker's constructor
    // parameters.
    return new AccessibilityStatusChecker(
        contextProvider.get(), componentNameGeneratorProvider.get());
  }

  public static Factory<AccessibilityStatusChecker> create(
      Provider<Context> contextProvider,
      Provider<ComponentNameGenerator> componentNameGeneratorProvider) {
    return new AccessibilityStatusChecker_Factory(contextProvider, componentNameGeneratorProvider);
  }
}
