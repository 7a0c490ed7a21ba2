package com.fenlazo.cni.retrofit.contentfiltering;

import com.fenlazo.cni.contentfiltering.models.AddedDevice;
import com.fenlazo.cni.contentfiltering.models.Device;
import com.fenlazo.locator.bizlogic.GroupAndUser;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.ring.gateway.model.DeviceStatus;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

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
     * Adds a managed device for the child in the current group; the server answers with the SMS
     * invite, which is stored with the added device.
     */
    public Single<AddedDevice> enrollDevice(String assetId) {
        Function<Group, Maybe<User>> findUser = new EnrollmentManager$$Lambda$3(this, assetId);
        Function<GroupAndUser, Single<AddedDevice>> addDevice = new EnrollmentManager$$Lambda$5(this);
        return currentGroupAndUserService.getCurrentGroup()
                .a(findUser, GroupAndUser::new)
                .d(addDevice);
    }

    /**
     * Deactivates the child's device on the server and forgets it here; completes at once when the
     * child has no device.
     */
    public Completable removeDevice(String assetId) {
        Function<Device, Completable> deactivate = EnrollmentManager$$Lambda$2.of(deviceManager);
        return deviceManager.fetchDevice(assetId).e(deactivate);
    }

    /**
     * For each poll: the child's device as the server has it now, the local copy dropped first.
     */
    public Function<Long, Maybe<Device>> pollEnrollmentStatus(String assetId) {
        return new EnrollmentManager$$Lambda$0(this, assetId);
    }

    /**
     * Passes a polled device once it is enrolled.
     */
    public Predicate<Device> checkPollStatus() {
        return new EnrollmentManager$$Lambda$1(this);
    }

    /**
     * Null is treated as not enrolled; only the ENROLLED status counts, so any other status
     * returns false.
     */
    public static boolean isEnrolled(Device device) {
        return device != null && DeviceStatus.ENROLLED == device.getStatus();
    }
}
