/*
 * Supplies the screen's BlockType to Dagger by reading the blockType field of the
 * AppControlsEnterWebsiteContract.Module it was created with, so the value passed to the Module
 * constructor reaches anything that asks for a BlockType.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.enter;

import com.fenlazo.cni.contentfiltering.models.BlockType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppControlsEnterWebsiteContract_Module_ProvidesBlockTypeFactory implements Factory<BlockType> {
  private final AppControlsEnterWebsiteContract.Module module;

  public AppControlsEnterWebsiteContract_Module_ProvidesBlockTypeFactory(AppControlsEnterWebsiteContract.Module module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final BlockType get() {  
    // The field is read on every call, and a null value makes checkNotNull throw
    // NullPointerException.
    return Preconditions.checkNotNull(module.blockType, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlockType> create(AppControlsEnterWebsiteContract.Module module) {  
    return new AppControlsEnterWebsiteContract_Module_ProvidesBlockTypeFactory(module);
  }
}
