/*
 * Extends CurrentGroupDataManager with a setter for the current group's id.
 */
package com.fenlazo.locator.data.stores;

import com.fenlazo.locator.data.manager.CurrentGroupDataManager;

/**
 * Manages current group 
 */
public interface CurrentGroupStore  extends CurrentGroupDataManager {

    void setCurrentGroupId(String currentGroupId);
}
