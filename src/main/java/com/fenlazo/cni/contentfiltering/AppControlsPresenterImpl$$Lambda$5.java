/*
 * Decides from a fetched Device whether its pending invite is still open. It reads the enrollment
 * time stored for that device id, then sets the presenter to INVITED or INVITE_EXPIRED.
 */
package com.fenlazo.cni.contentfiltering;

import com.fenlazo.cni.contentfiltering.models.Device;
import com.fenlazo.cni.retrofit.contentfiltering.DeviceManager;

import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Treats the invite as expired when more than an hour has passed since the stored enrollment time.
 */
final class AppControlsPresenterImpl$$Lambda$5 implements Consumer {
    private final AppControlsPresenterImpl presenter;

    AppControlsPresenterImpl$$Lambda$5(AppControlsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        AppControlsPresenterImpl presenter = this.presenter;
        Device device = (Device) obj;
        DeviceManager deviceManager = presenter.deviceManager;
        String id = device.getId();
        Map<String, Long> enrollmentTimeoutMap = deviceManager.dataStore.getEnrollmentTimeoutMap();
        Long enrollmentTime;
        // A missing map, or no entry for this id, counts as not expired, so the flow shows
        // INVITED.
        if (enrollmentTimeoutMap != null) {
            enrollmentTime = enrollmentTimeoutMap.get(id);
        } else {
            enrollmentTime = null;
        }
        Boolean expired;
        if (enrollmentTime != null) {
            Long now = System.currentTimeMillis();
            Object[] args = {enrollmentTime, now};
            // The comparison is strict. With an enrollment time of 1,000,000 ms the limit is
            // 4,600,000 ms: now = 4,600,000 stays INVITED, while 4,600,001 becomes INVITE_EXPIRED.
            // This uses wall-clock time, so changing the device clock changes the result.
            expired = TimeUnit.HOURS.toMillis(1L) + enrollmentTime < now;
        } else {
            expired = false;
        }
        if (expired) {
            presenter.setFlowState(AppControlsPresenterImpl.FlowState.INVITE_EXPIRED);
        } else {
            presenter.setFlowState(AppControlsPresenterImpl.FlowState.INVITED);
        }
    }
}
