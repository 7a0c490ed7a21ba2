package com.fenlazo.cni.retrofit.contentfiltering;

import com.fenlazo.cni.contentfiltering.models.Device;
import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.ring.gateway.model.DeviceStatus;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Shares the device manager with the enrollment steps, which reach its fields directly.
 */
@Singleton
public class EnrollmentManager {
    public final CurrentGroupAndUserService currentGroupAndUserService;
    public final DeviceManager deviceManager;
    final UserFinderService userFinderService;

    @Inject
    public EnrollmentManager(DeviceManager deviceManager,
                             CurrentGroupAndUserService currentGroupAndUserService,
                             UserFinderService userFinderService) {
        this.deviceManager = deviceManager;
        this.currentGroupAndUserService = currentGroupAndUserService;
        this.userFinderService = userFinderService;
    }

    /**
     * Null is treated as not enrolled; only the ENROLLED status counts, so any other status
     * returns false.
     */
    public static boolean isEnrolled(Device device) {
        return device != null && DeviceStatus.ENROLLED == device.getStatus();
    }
}
