/*
 * Exposes the module's provisioning flag as a Factory of Boolean, reading it from the module on
 * each get call.
 */
package com.fenlazo.locator.bizlogic.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CfStatusModule_GetProvisioningStatusFactory
    implements Factory<Boolean> {
  private final CfStatusModule cfStatusModule;

  public CfStatusModule_GetProvisioningStatusFactory(CfStatusModule cfStatusModule) {
    assert cfStatusModule != null;
    this.cfStatusModule = cfStatusModule;
  }

  @Override
  public Boolean get() {
    // The primitive boolean is autoboxed to a non-null Boolean, so this check cannot fail.
    return Preconditions.checkNotNull(
        cfStatusModule.getProvisioningStatus(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
