/*
 * Singleton pass-through to OttNetworking for two operations: getting a user for a group from a
 * name and phone number, and removing a managed user. Both return the networking layer's reactive
 * result unchanged.
 */
package com.fenlazo.locator.data.manager.impl;

import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.manager.OttDataManager;
import com.fenlazo.locator.data.network.rest.OttNetworking;

import io.reactivex.b_2;
import io.reactivex.s;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OttDataManagerImpl implements OttDataManager {

    private OttNetworking ottNetworking;

    @Inject
    public OttDataManagerImpl(OttNetworking ottNetworking) {
        this.ottNetworking = ottNetworking;
    }

    @Override
    public final s<User> getUserForGroup(Group group, String name, String phoneNumber) {
        return ottNetworking.getUserForGroup(group, name, phoneNumber);
    }

    @Override
    public final b_2 removeManagedUser(String userId, String groupId) {
        // Arguments are forwarded in the same order, userId then groupId.
        return ottNetworking.removeManagedUser(userId, groupId);
    }
}
