/*
 * Declares the forced-upgrade screen's View, which has no methods, and a Presenter whose only
 * action is deactivateApp.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.forcedupgrade;

import com.c.a.a.d;
import com.c.a.a.e;

public class ForcedUpgradeContract {
    public interface View extends e {

    }

    public interface Presenter extends d<View> {
        void deactivateApp();
    }
}
