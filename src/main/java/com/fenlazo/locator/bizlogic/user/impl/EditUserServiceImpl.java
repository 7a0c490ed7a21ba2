package com.fenlazo.locator.bizlogic.user.impl;

import com.fenlazo.locator.bizlogic.user.EditUserService;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.manager.UserDataManager;

import io.reactivex.Completable;

import javax.inject.Inject;

/**
 * Service implementation for editing managed devices.
 * 
 */
public class EditUserServiceImpl implements EditUserService {
    
    private final UserDataManager userDataManager;
    
    @Inject
    public EditUserServiceImpl(UserDataManager userDataManager) {
        this.userDataManager = userDataManager;
    }
    
    /**
     * update the name of the user
     * 
     * @param user the notifying user
     * @param name new user alias
     * @return completable
     */
    @Override
    public final Completable updateUserName(User user, String name) {
        // Only delegates; the new name is stored as the user's alias.
        return Completable.wrap(userDataManager.setUserAlias(user, name));
    }
    
    /**
     * update the avatar of the user
     * 
     * @param user the notifying user
     * @param avatar id of image asset resource to use
     * @return completable
     */
    @Override
    public final Completable updateUserAvatar(User user, int avatar) {
        // The avatar id is passed on through setUserRole, so the int given here is used as the
        // role value.
        return Completable.wrap(userDataManager.setUserRole(user, avatar));
    }

    /**
     * remove a user from any group they may be in
     * 
     * @param user - the user to remove
     * @return completable
     */
    @Override
    public final Completable removeUser(User user) {
        // Removal is expressed as setting the user's nickname to null; nothing else is changed
        // here.
        return Completable.wrap(userDataManager.setUserNickname(user, null));
    }
}
