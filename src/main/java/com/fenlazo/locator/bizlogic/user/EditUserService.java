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
     * update the year of birth of the user
     * 
     * @param user the notifying user
     * @param yearOfBirth the year of birth
     * @return completable
     */
    Completable updateBirthYear(User user, int yearOfBirth);
    
    /**
     * remove the photo of the user
     * 
     * @param user - the user whose photo to remove
     * @return completable
     */
    Completable removePhoto(User user);
}
