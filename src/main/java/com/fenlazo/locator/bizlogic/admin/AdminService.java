package com.fenlazo.locator.bizlogic.admin;

import com.fenlazo.locator.data.entity.AdminInfo;

import io.reactivex.m;
import io.reactivex.z;

public interface AdminService {
    /**
     * Admin info for the given group; may complete empty.
     */
    m<AdminInfo> getAdminInfo(String groupId);

    /**
     * Returns if the current user is an admin for the group id
     * @param groupId The id of the group.
     * @return true if user is an admin in the group.
     */
    z<Boolean> isAdmin(String groupId);

    /**
     * Returns if the current user is the owner of the current group.
     * @return true if user is the owner of the current group
     */
    z<Boolean> isCurrentUserOwner();
}
