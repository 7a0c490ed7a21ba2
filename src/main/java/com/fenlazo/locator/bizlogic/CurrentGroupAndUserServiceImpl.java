/*
 * Supplies the current group and user by passing each request to its data manager, and pairs the
 * two into a GroupAndUser. The pairing and the access check build on the two single getters and
 * hold no state of their own.
 */
package com.fenlazo.locator.bizlogic;

import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.manager.CurrentGroupDataManager;
import com.fenlazo.locator.data.manager.CurrentUserDataManager;

import io.reactivex.m;
import io.reactivex.z;

import javax.inject.Inject;

/**
 * Implementation of CurrentGroupAndUserService
 */
public class CurrentGroupAndUserServiceImpl implements CurrentGroupAndUserService {

    private final CurrentGroupDataManager currentGroupDataManager;
    private final CurrentUserDataManager currentUserDataManager;


    @Inject
    public CurrentGroupAndUserServiceImpl(CurrentGroupDataManager currentGroupDataManager, CurrentUserDataManager currentUserDataManager) {
        this.currentGroupDataManager = currentGroupDataManager;
        this.currentUserDataManager = currentUserDataManager;
    }

    @Override
    public m<Group> getCurrentGroup() {
        return currentGroupDataManager.getCurrentGroup();
    }

    @Override
    public m<User> getCurrentUser() {
        return currentUserDataManager.getCurrentUser();
    }

    @Override
    public m<GroupAndUser> getCurrentGroupAndUser() {
        // Both single getters are handed to m.a together with the GroupAndUser constructor, which
        // receives the group first and the user second.
        return m.a(getCurrentGroup(), getCurrentUser(), GroupAndUser::new);
    }

    /**
     * Matches by equals on the current group's id, so a null groupId never matches; Boolean.FALSE
     * is the value handed to bd.
     */
    @Override
    public final z<Boolean> hasAccessToGroup(String groupId) {
        // Access is granted only to the current group.
        return getCurrentGroup()
                .f((io.reactivex.c.g<Group, Boolean>) group -> group.getId().equals(groupId))
                .bd(Boolean.FALSE);
    }
}
