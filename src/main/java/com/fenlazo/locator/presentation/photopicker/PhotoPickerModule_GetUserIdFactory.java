/*
 * Provides the user id held by a PhotoPickerModule, reading the module's getter again on each get
 * call.
 */
package com.fenlazo.locator.presentation.photopicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoPickerModule_GetUserIdFactory implements Factory<String> {
  private final PhotoPickerModule module;

  public PhotoPickerModule_GetUserIdFactory(PhotoPickerModule module) {  assert module != null;
    this.module = module;
  }

  /**
   * A null user id fails here with NullPointerException rather than reaching the presenter.
   */
  @Override
  public final String get() {  return Preconditions.checkNotNull(module.getUserId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(PhotoPickerModule module) {    return new PhotoPickerModule_GetUserIdFactory(module);
  }
}
