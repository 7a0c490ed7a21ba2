/*
 * Dagger factory that yields a Router. It pulls an Activity, a container ViewGroup and a
 * saved-state Bundle from three providers and hands them to ConductorActivityModule.createRouter.
 * The static create method builds the factory, and proxyProvideRouter calls the module method
 * directly for code that already holds the three arguments.
 */
package com.fenlazo.contentfiltering.app.dagger;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConductorActivityModule_ProvideRouterFactory implements Factory<Router> {
  private final ConductorActivityModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<ViewGroup> viewGroupProvider;

  private final Provider<Bundle> bundleProvider;

  public ConductorActivityModule_ProvideRouterFactory(
      ConductorActivityModule module,
      Provider<Activity> activityProvider,
      Provider<ViewGroup> viewGroupProvider,
      Provider<Bundle> bundleProvider) {
    // These asserts fire only when the JVM runs with assertions enabled; otherwise a null provider
    // fails later, at the first get.
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert viewGroupProvider != null;
    this.viewGroupProvider = viewGroupProvider;
    assert bundleProvider != null;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Router get() {
    // Nothing is cached here, so every get reads the three providers again and attaches a router
    // anew. A null result becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        ConductorActivityModule.createRouter(
            activityProvider.get(), viewGroupProvider.get(), bundleProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Router> create(
      ConductorActivityModule module,
      Provider<Activity> activityProvider,
      Provider<ViewGroup> viewGroupProvider,
      Provider<Bundle> bundleProvider) {
    return new ConductorActivityModule_ProvideRouterFactory(
        module, activityProvider, viewGroupProvider, bundleProvider);
  }

  /** Proxies {@link ConductorActivityModule#createRouter(Activity, ViewGroup, Bundle)}. */
  public static Router proxyProvideRouter(
      ConductorActivityModule instance,
      Activity activity,
      ViewGroup viewGroup,
      Bundle bundle) {
    // Unlike get, this path applies no null check to the result.
    return ConductorActivityModule.createRouter(activity, viewGroup, bundle);
  }
}
