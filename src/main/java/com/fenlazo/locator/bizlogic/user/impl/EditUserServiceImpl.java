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
     * update the year of birth of the user
     * 
     * @param user the notifying user
     * @param yearOfBirth the year of birth
     * @return completable
     */
    @Override
    public final Completable updateBirthYear(User user, int yearOfBirth) {
        return Completable.wrap(userDataManager.setUserYearOfBirth(user, yearOfBirth));
    }

    /**
     * remove the photo of the user
     * 
     * @param user - the user whose photo to remove
     * @return completable
     */
    @Override
    public final Completable removePhoto(User user) {
        // The photo is removed by clearing the user's image id; nothing else is changed here.
        return Completable.wrap(userDataManager.setUserImage(user, null));
    }
}
