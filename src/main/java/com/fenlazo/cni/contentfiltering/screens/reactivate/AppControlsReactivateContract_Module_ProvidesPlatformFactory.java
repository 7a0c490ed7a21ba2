/*
 * Supplies the Platform stored in a Module, reading the field again on every get so the module's
 * current value is returned each time.
 */
package com.fenlazo.cni.contentfiltering.screens.reactivate;

import com.fenlazo.ring.gateway.model.Platform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppControlsReactivateContract_Module_ProvidesPlatformFactory implements Factory<Platform> {
  private final AppControlsReactivateContract.Module module;

  public AppControlsReactivateContract_Module_ProvidesPlatformFactory(AppControlsReactivateContract.Module module) {  
    // Assertions run only when enabled in the VM; otherwise a null module fails later, inside get.
    assert module != null;
    this.module = module;
  }

  @Override 
  public final Platform get() {    
    // A module built with a null platform makes this throw NullPointerException with this message
    // instead of returning null.
    return Preconditions.checkNotNull(module.platform, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Platform> create(AppControlsReactivateContract.Module module) {  
    return new AppControlsReactivateContract_Module_ProvidesPlatformFactory(module);
  }
}
