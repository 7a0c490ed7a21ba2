/*
 * Contract for fetching the AdminInfo that belongs to a group id.
 */
package com.fenlazo.locator.data.manager;

import com.fenlazo.locator.data.entity.AdminInfo;

import io.reactivex.m;

public interface AdminInfoDataManager {
    m<AdminInfo> getAdminInfo(String groupId);
}
