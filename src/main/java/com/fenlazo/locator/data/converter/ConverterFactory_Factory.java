/*
 * Dagger factory for ConverterFactory: create always returns the same shared factory object, but
 * each get call constructs a new ConverterFactory.
 */
package com.fenlazo.locator.data.converter;

import dagger.internal.Factory;

public final class ConverterFactory_Factory implements Factory<ConverterFactory> {
  private static final ConverterFactory_Factory INSTANCE = new ConverterFactory_Factory();

  @Override
  public ConverterFactory get() {
    return new ConverterFactory();
  }

  public static Factory<ConverterFactory> create() {
    return INSTANCE;
  }
}
