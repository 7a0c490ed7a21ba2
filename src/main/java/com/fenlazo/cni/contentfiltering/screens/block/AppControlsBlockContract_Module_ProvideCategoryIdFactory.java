/*
 * Supplies the screen's category id to Dagger: each get() reads module.categoryId at call time and
 * returns it, and Preconditions.checkNotNull throws a NullPointerException with the given message
 * if that field is null.
 */
package com.fenlazo.cni.contentfiltering.screens.block;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppControlsBlockContract_Module_ProvideCategoryIdFactory
  implements Factory<String> {
  private final AppControlsBlockContract.Module module;
  
  public AppControlsBlockContract_Module_ProvideCategoryIdFactory(AppControlsBlockContract.Module module) {
    assert module != null;
    this.module = module;
  }
  
  @Override 
  public final String get() {  
    return Preconditions.checkNotNull(module.categoryId, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(AppControlsBlockContract.Module module) {  
    return new AppControlsBlockContract_Module_ProvideCategoryIdFactory(module);
  }
}
