package com.fenlazo.contentfiltering.app.utils.debug;

import android.app.Application;

import com.squareup.a.a_2;

/**
 * A no-op version of {@link LeakCanaryHelper} with LeakCanary disabled.
 *
 */
class LeakCanaryHelperImpl implements LeakCanaryHelper {

    @Override
    public a_2 initialize(Application application) {
        // Returns a_2.dut without using the application, so nothing is registered.
        return a_2.dut;
    }

    @Override
    public void setEnable(boolean isEnabled) {
    }
}
