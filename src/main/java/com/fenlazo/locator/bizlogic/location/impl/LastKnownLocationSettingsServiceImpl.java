/*
 * Derives a user's location settings from the last-known info that OverviewDataManager returns for
 * the user id. The info passes first through a predicate on whether settings exist and then
 * through the getter that extracts them.
 */
package com.fenlazo.locator.bizlogic.location.impl;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.location.LastKnownLocationSettingsService;
import com.fenlazo.locator.data.entity.LastKnownInfo;
import com.fenlazo.locator.data.entity.LocationSettings;
import com.fenlazo.locator.data.manager.OverviewDataManager;

import io.reactivex.c.i;
import io.reactivex.m;

import javax.inject.Inject;

public class LastKnownLocationSettingsServiceImpl implements LastKnownLocationSettingsService {

    private final OverviewDataManager overviewDataManager;
    private final CurrentGroupAndUserService currentGroupAndUserService;

    @Inject
    public LastKnownLocationSettingsServiceImpl(OverviewDataManager overviewDataManager, CurrentGroupAndUserService currentGroupAndUserService) {
        this.overviewDataManager = overviewDataManager;
        this.currentGroupAndUserService = currentGroupAndUserService;
    }

    @Override
    public final m<LocationSettings> getLastKnownLocationSettings(String userId) {

        // The predicate returns false exactly when getLastKnownLocationSettings is null, the one
        // case in which the getter passed next would hand back null.
        return overviewDataManager.getLastKnownInfo(userId)
                .a((i<LastKnownInfo>) lastKnownInfo -> lastKnownInfo.getLastKnownLocationSettings() != null)
                .f(LastKnownInfo::getLastKnownLocationSettings);
    }
}
