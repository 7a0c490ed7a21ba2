/*
 * Maps an access token to the server call that adds a managed device, using a group, user and
 * request fixed at construction, so each token the chain yields produces one add call with those
 * same arguments.
 */
package com.fenlazo.cni.retrofit.contentfiltering;

import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.ring.gateway.model.AddManagedDeviceRequest;

import io.reactivex.functions.Function;

final class DeviceManager$$Lambda$0 implements Function {
    private final DeviceManager deviceManager;
    private final Group group;
    private final User user;
    private final AddManagedDeviceRequest request;

    DeviceManager$$Lambda$0(DeviceManager deviceManager, Group group, User user, AddManagedDeviceRequest request) {
        this.deviceManager = deviceManager;
        this.group = group;
        this.user = user;
        this.request = request;
    }

    @Override
    public final Object apply(Object obj) {
        // The token is the first argument to addManagedDevice; the group and user supply only
        // their ids, and the request already holds the user's mdn.
        return this.deviceManager.devicesApi.addManagedDevice((String) obj, this.group.getId(), this.user.getId(), this.request).MN();
    }
}
