package com.fenlazo.locator.data.manager;

import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.User;

import io.reactivex.b_2;
import io.reactivex.s;

/**
 * Contract for removing a managed user from a group, and for getting a group's user from a name
 * and phone number.
 */
public interface OttDataManager {
    b_2 removeManagedUser(String userId, String groupId);
    s<User> getUserForGroup(Group group, String name, String phoneNumber);
}
