/*
 * View contract for the blocked-app screen, which is handed the blocked package name.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.blockedapp;

import com.c.a.a.e;

public class BlockedAppContract {
    public interface View extends e {
        void setBlockedAppPackage(final String appPackage);
    }
}
