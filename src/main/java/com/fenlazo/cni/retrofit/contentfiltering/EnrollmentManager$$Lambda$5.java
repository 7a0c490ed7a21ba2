/*
 * Turns a group and user into a newly added managed device. It sends an add request carrying the
 * user's mdn along with the current access token, wraps the response as an AddedDevice, and
 * persists it.
 */
package com.fenlazo.cni.retrofit.contentfiltering;

import com.fenlazo.cni.contentfiltering.models.AddedDevice;
import com.fenlazo.cni.persistence.PersistenceManager;
import com.fenlazo.locator.bizlogic.GroupAndUser;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.ring.gateway.model.AddManagedDeviceRequest;
import com.fenlazo.ring.gateway.model.AddManagedDeviceResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class EnrollmentManager$$Lambda$5 implements Function {
    private final EnrollmentManager enrollmentManager;

    public EnrollmentManager$$Lambda$5(EnrollmentManager enrollmentManager) {
        this.enrollmentManager = enrollmentManager;
    }

    @Override
    public final Object apply(Object obj) {
        EnrollmentManager enrollmentManager = this.enrollmentManager;
        GroupAndUser groupAndUser = (GroupAndUser) obj;
        DeviceManager deviceManager = enrollmentManager.deviceManager;
        Group group = groupAndUser.getGroup();
        User user = groupAndUser.getUser();
        // The request holds only the mdn, while the group and user ids travel as separate call
        // arguments in DeviceManager$$Lambda$0.
        AddManagedDeviceRequest request = new AddManagedDeviceRequest().mdn(user.getMdn());
        // The token from getOrError feeds DeviceManager$$Lambda$0, and each
        // AddManagedDeviceResponse it yields is converted with the AddedDevice constructor.
        Observable<AddedDevice> addedDevices = deviceManager.accessTokenValidator.getOrError().c((Function<String, Observable<AddManagedDeviceResponse>>) new DeviceManager$$Lambda$0(deviceManager, group, user, request)).l(AddedDevice::new);
        PersistenceManager persistenceManager = deviceManager.persistenceManager;
        // DeviceManager$$Lambda$2 writes each AddedDevice to storage. It is not put in
        // deviceCache, whose values are Device objects only.
        return addedDevices.j(DeviceManager$$Lambda$2.of(persistenceManager)).MP();
    }
}
