/*
 * Extends CurrentUserDataManager with setters for the current user and for that user's id, and
 * exposes the id through an m.
 */
package com.fenlazo.locator.data.stores;

import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.manager.CurrentUserDataManager;

import io.reactivex.m;

/**
 * Manages current user
 */
public interface CurrentUserStore extends CurrentUserDataManager {

    void setCurrentUser(User currentUser);

    void setCurrentUserId(String currentUserId);

    /**
     * Get UserId of current user
     */
    m<String> getCurrentUserId();

}
