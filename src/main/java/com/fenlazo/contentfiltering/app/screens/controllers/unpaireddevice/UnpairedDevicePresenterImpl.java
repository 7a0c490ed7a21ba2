/*
 * Presenter for the unpaired device view, adding nothing to BasePresenterImpl; its injectable
 * no-argument constructor lets the component create it.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.unpaireddevice;

import com.fenlazo.contentfiltering.app.screens.base.BasePresenterImpl;

import javax.inject.Inject;

public class UnpairedDevicePresenterImpl extends BasePresenterImpl<UnpairedDeviceContract.DeviceView>
        implements UnpairedDeviceContract.Presenter {

    @Inject
    public UnpairedDevicePresenterImpl() {

    }
}
