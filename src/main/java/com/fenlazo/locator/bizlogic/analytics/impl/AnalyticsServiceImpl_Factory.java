/*
 * Supplies AnalyticsServiceImpl for dependency injection; create returns one shared stateless
 * INSTANCE, whose get builds a new service on every call.
 */
package com.fenlazo.locator.bizlogic.analytics.impl;

import dagger.internal.Factory;

public final class AnalyticsServiceImpl_Factory implements Factory<AnalyticsServiceImpl> {
  private static final AnalyticsServiceImpl_Factory INSTANCE = new AnalyticsServiceImpl_Factory();

  @Override
  public final AnalyticsServiceImpl get() {
    return new AnalyticsServiceImpl();
  }

  public static Factory<AnalyticsServiceImpl> create() {
    return INSTANCE;
  }
}
