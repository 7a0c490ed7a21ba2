/*
 * Dagger factory that supplies the MoreInfoType held by an AppControlsMoreInfoContract.Module
 * instance, i.e. the value given to the module's constructor.
 */
package com.fenlazo.cni.contentfiltering.screens.moreinfo;

import com.fenlazo.cni.contentfiltering.ContentFilteringRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppControlsMoreInfoContract_Module_ProvidesMoreInfoTypeFactory
    implements Factory<ContentFilteringRouter.MoreInfoType> {
  private final AppControlsMoreInfoContract.Module module;

  public AppControlsMoreInfoContract_Module_ProvidesMoreInfoTypeFactory(
      AppControlsMoreInfoContract.Module module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final ContentFilteringRouter.MoreInfoType get() {
    // The field is read on every call, so a null type throws a NullPointerException with this
    // message when it is injected, not when the module is built.
    return Preconditions.checkNotNull(module.moreInfoType, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContentFilteringRouter.MoreInfoType> create(AppControlsMoreInfoContract.Module module) {
    return new AppControlsMoreInfoContract_Module_ProvidesMoreInfoTypeFactory(module);
  }
}
