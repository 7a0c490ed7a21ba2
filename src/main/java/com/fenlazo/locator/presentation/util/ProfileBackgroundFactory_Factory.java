/*
 * Supplies ProfileBackgroundFactory objects through one shared factory instance. Each get call
 * builds a new object with the no-argument constructor, which reads resources from the application
 * context.
 */
package com.fenlazo.locator.presentation.util;

import dagger.internal.Factory;

public final class ProfileBackgroundFactory_Factory
    implements Factory<ProfileBackgroundFactory> {
  private static final ProfileBackgroundFactory_Factory INSTANCE =
      new ProfileBackgroundFactory_Factory();

  @Override
  public ProfileBackgroundFactory get() {
    return new ProfileBackgroundFactory();
  }

  public static Factory<ProfileBackgroundFactory> create() {
    return INSTANCE;
  }
}
