/*
 * Defines the unpaired device view and its presenter, which extends d typed by that view.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.unpaireddevice;

import com.c.a.a.d;
import com.c.a.a.e;

public class UnpairedDeviceContract {

    public interface DeviceView extends e {

    }

    public interface Presenter extends d<DeviceView> {

    }
}
