/*
 * Declares one call that switches the followed user to the given id.
 */
package com.fenlazo.locator.presentation.dashboard;

/**
 * A controller or presenter that follows one user and can be told to follow another.
 */
public interface SwappableUserId {
    void setNewUserId(String userId);
}
