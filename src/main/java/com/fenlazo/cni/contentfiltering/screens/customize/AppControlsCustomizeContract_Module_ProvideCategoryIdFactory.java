/*
 * Supplies the category id held by an AppControlsCustomizeContract.Module as a Dagger String
 * binding, reading the module's field on every get() call.
 */
package com.fenlazo.cni.contentfiltering.screens.customize;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppControlsCustomizeContract_Module_ProvideCategoryIdFactory implements Factory<String> {
  private final AppControlsCustomizeContract.Module module;

  public AppControlsCustomizeContract_Module_ProvideCategoryIdFactory(AppControlsCustomizeContract.Module module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    // A module built with a null id makes this throw NullPointerException with the given message.
    // Module("abc") yields "abc".
    return Preconditions.checkNotNull(module.categoryId, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(AppControlsCustomizeContract.Module module) {  
    return new AppControlsCustomizeContract_Module_ProvideCategoryIdFactory(module);
  }
}
