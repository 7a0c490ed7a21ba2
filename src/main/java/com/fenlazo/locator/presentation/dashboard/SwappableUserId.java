package com.fenlazo.locator.presentation.dashboard;

/**
 * A screen part that follows one user and can be moved to another without being rebuilt.
 */
public interface SwappableUserId {

    void setNewUserId(String id);
}
