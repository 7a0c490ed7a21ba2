package com.fenlazo.locator.bizlogic.user;

import com.fenlazo.locator.data.entity.User;

import io.reactivex.Completable;

/**
 * Service for editing managed devices.
 * 
 *
 */

public interface EditUserService {
    /**
     * update the name of the user
     * 
     * @param user the notifying user
     * @param name new user alias
     * @return completable
     */
    Completable updateUserName(User user, String name);
    
    /**
     * update the avatar of the user
     * 
     * @param user the notifying user
     * @param role id of image asset resource to use  
     * @return completable
     */
    Completable updateUserAvatar(User user, int role);
    
    /**
     * remove a user from any group they may be in
     * 
     * @param user - the user to remove
     * @return completable
     */
    Completable removeUser(User user);
}
