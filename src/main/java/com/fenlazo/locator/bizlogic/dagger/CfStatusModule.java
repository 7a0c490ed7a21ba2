/*
 * Holds a provisioning flag that is fixed when the module is built and returns it unchanged, so
 * the whole graph sees one constant value.
 */
package com.fenlazo.locator.bizlogic.dagger;

import com.fenlazo.locator.dagger.annotations.Primitive;

public class CfStatusModule {

    private final boolean isProvisioned;

    public CfStatusModule(boolean isProvisioned) {
        this.isProvisioned = isProvisioned;
    }

    @Primitive
    public boolean getProvisioningStatus() {
        return isProvisioned;
    }
}
