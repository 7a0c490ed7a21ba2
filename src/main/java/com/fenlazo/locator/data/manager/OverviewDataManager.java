package com.fenlazo.locator.data.manager;

import com.fenlazo.locator.data.entity.AppInfo;
import com.fenlazo.locator.data.entity.LastKnownInfo;
import com.fenlazo.locator.data.entity.Overview;

import io.reactivex.m;
import io.reactivex.z;

/**
 * Contract for loading the combined Overview, the application info, and one user's last known info
 * by user id.
 */
public interface OverviewDataManager {
    z<Overview> getAllData();
    m<AppInfo> getApplicationInfo();
    m<LastKnownInfo> getLastKnownInfo(String userId);
}
