/*
 * Assembles the activity component from a Builder, wiring a cached provider for the builder's
 * activity.
 */
package com.fenlazo.cni.dependencyinjection;

import android.app.Activity;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<Activity> activityProvider;

  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck runs the wrapped factory at most once, with thread-safe initialization, and
    // returns that first result on later calls.
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ProvidesActivityFactory.create(builder.activityModule));
  }


  public static final class Builder {
    /**
     * Source of the activity for initialize, read once at construction.
     */
    private ActivityModule activityModule;

    private Builder() {}

  }
}
