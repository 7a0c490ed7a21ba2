/*
 * Creates a user account in the current group and removes a managed user from it.
 * createUserAccount first asks UserFinderService for a user matching the given mdn, turns such a
 * user into an EntityAlreadyExistsException, then reads the current group and hands it with the
 * name and number to OttDataManager.getUserForGroup. removeUser also reads the current group
 * first, because OttDataManager needs that group's id together with the user id.
 */
package com.fenlazo.locator.bizlogic.user.impl;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.exception.EntityAlreadyExistsException;
import com.fenlazo.locator.bizlogic.user.UserCreationService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.manager.OttDataManager;

import io.reactivex.b_2;
import io.reactivex.d.b.a_2;
import io.reactivex.m;
import io.reactivex.q;
import io.reactivex.z;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserCreationServiceImpl implements UserCreationService {
    private CurrentGroupAndUserService currentGroupAndUserService;
    private UserFinderService userFinderService;
    OttDataManager ottDataManager;

    @Inject
    public UserCreationServiceImpl(CurrentGroupAndUserService currentGroupAndUserService,
                                   UserFinderService userFinderService,
                                   OttDataManager ottDataManager) {
        this.currentGroupAndUserService = currentGroupAndUserService;
        this.userFinderService = userFinderService;
        this.ottDataManager = ottDataManager;
    }

    /**
     * Only the mdn is used for the duplicate check, so two accounts with the same flicName but
     * different numbers are both accepted; flicName is only passed on to getUserForGroup.
     */
    @Override
    public final z<User> createUserAccount(String flicName, String mdn) {
        // an existing user with this number is an error; otherwise continue with the current group
        return userFinderService.findUserByName(mdn)
                .a((User unUsed) -> entityAlreadyExists())
                .f(a_2.K(Group.class))
                .c(currentGroupAndUserService.getCurrentGroup())
                .c(group -> ottDataManager.getUserForGroup((Group) group, flicName, mdn))
                .MP();
    }

    /**
     * A new EntityAlreadyExistsException is built on every call, so each rejected creation carries
     * its own exception instance.
     */
    private static q entityAlreadyExists() {
        return m.aa(new EntityAlreadyExistsException());
    }

    /**
     * The managed user is removed from the current group.
     */
    @Override
    public final b_2 removeUser(String userId) {
        // The group arrives as the lambda argument and is cast to Group; only its id is passed to
        // removeManagedUser, together with the caller's userId.
        return currentGroupAndUserService.getCurrentGroup().e(currentGroup -> ottDataManager.removeManagedUser(userId, ((Group) currentGroup).getId()));

    }

}
