package com.fenlazo.locator.data.manager;

import com.fenlazo.locator.data.entity.Group;

import io.reactivex.m;

/**
 * Contract for reading the current group, taking no arguments.
 */
public interface CurrentGroupDataManager {
    m<Group> getCurrentGroup();
}
