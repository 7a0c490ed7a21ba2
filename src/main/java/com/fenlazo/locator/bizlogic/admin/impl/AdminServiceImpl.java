/*
 * Answers admin questions about the current group by combining CurrentGroupAndUserService with
 * AdminInfoDataManager. isAdmin accepts only the current group's id and then defers to
 * isCurrentUserOwner, so here being admin means owning the group.
 */
package com.fenlazo.locator.bizlogic.admin.impl;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.admin.AdminService;
import com.fenlazo.locator.data.entity.AdminInfo;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.manager.AdminInfoDataManager;

import io.reactivex.m;
import io.reactivex.z;

import javax.inject.Inject;

/**
 * Implementation for AdminService interface.
 */
public class AdminServiceImpl implements AdminService {

    private CurrentGroupAndUserService currentGroupAndUserService;
    private AdminInfoDataManager adminInfoDataManager;

    @Inject
    public AdminServiceImpl(CurrentGroupAndUserService currentGroupAndUserService, AdminInfoDataManager adminInfoDataManager) {
        this.currentGroupAndUserService = currentGroupAndUserService;
        this.adminInfoDataManager = adminInfoDataManager;
    }

    @Deprecated
    @Override
    public final m<AdminInfo> getAdminInfo(String groupId) {
        // Delegates straight to the manager with any groupId, without checking it against the
        // current group as isAdmin does.
        return adminInfoDataManager.getAdminInfo(groupId);
    }

    @Override
    public final z<Boolean> isAdmin(String groupId) {
        return currentGroupAndUserService.getCurrentGroup()
                .g(group -> {
                    // For example, with current group "g1", isAdmin("g2") throws from inside the
                    // lambda passed to g, while isAdmin("g1") goes on to d.
                    if (!group.getId().equals(groupId)) {
                        throw new UnsupportedOperationException("calling isAdmin of a different group not supported");
                    }
                })
                .d(group ->  isCurrentUserOwner());
    }

    @Override
    public final z<Boolean> isCurrentUserOwner() {
        return currentGroupAndUserService.getCurrentGroupAndUser()
                .f(groupAndUser -> {
                    Group group = groupAndUser.getGroup();
                    User user = groupAndUser.getUser();
                    // Both must be present and the user's id must equal the group's owner id: user
                    // "u1" with owner "u1" gives true, owner "u2" gives false; Boolean.FALSE is
                    // the value handed to bd.
                    return group != null
                            && user != null
                            && user.getId().equals(group.getOwnerUserId());
                })
                .bd(Boolean.FALSE);
    }
}
