/*
 * Provides the photo prefix held by a PhotoPickerModule, reading the module's getter on every get
 * call.
 */
package com.fenlazo.locator.presentation.photopicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoPickerModule_GetPhotoPrefixFactory implements Factory<String> {
  private final PhotoPickerModule module;

  public PhotoPickerModule_GetPhotoPrefixFactory(PhotoPickerModule module) {  assert module != null;
    this.module = module;
  }

  /**
   * A null prefix is rejected here with NullPointerException instead of reaching the presenter.
   */
  @Override
  public final String get() {  return Preconditions.checkNotNull(module.getPhotoPrefix(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(PhotoPickerModule module) {    return new PhotoPickerModule_GetPhotoPrefixFactory(module);
  }
}
