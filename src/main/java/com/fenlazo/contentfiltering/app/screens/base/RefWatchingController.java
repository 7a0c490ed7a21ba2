/*
 * Controller base that passes itself to CFChildHackApplication.watch once destroyed. The call
 * comes from onDestroy or from onChangeEnded, whichever sees the destruction.
 */
package com.fenlazo.contentfiltering.app.screens.base;

import android.os.Bundle;

import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;
import com.c.a.a.d;
import com.c.a.a.e;
import com.fenlazo.contentfiltering.app.application.CFChildHackApplication;

abstract class RefWatchingController<V extends e, P extends d<V>> extends ButterKnifeController<V, P> {

    private boolean shouldWatch;

    protected RefWatchingController() {}

    protected RefWatchingController(Bundle args) {
        super(args);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy watches only when the most recent completed change set shouldWatch.
        if(shouldWatch) {
            CFChildHackApplication.watch(this);
        }
    }

    @Override
    protected void onChangeEnded(ControllerChangeHandler changeHandler, ControllerChangeType changeType) {
        super.onChangeEnded(changeHandler, changeType);
        // Recomputed at the end of every change as the negation of the change type's aoX flag. A
        // change that ends after destruction watches regardless of this flag.
        shouldWatch = !changeType.aoX;
        if(isDestroyed()) {
            CFChildHackApplication.watch(this);
        }
    }

}
