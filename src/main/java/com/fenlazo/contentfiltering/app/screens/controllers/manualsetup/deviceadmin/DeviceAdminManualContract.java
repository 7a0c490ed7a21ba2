package com.fenlazo.contentfiltering.app.screens.controllers.manualsetup.deviceadmin;

import com.c.a.a.e;

/**
 * Contract for the device admin manual setup screen.
 *
 */

public class DeviceAdminManualContract {

    /**
     * Adds nothing beyond the base view type, so the screen needs no view methods besides those of
     * the base.
     */
    public interface View extends e {
    }
}
