/*
 * Decides, from a user's last known event timestamp, whether that user can still be located and
 * what their heartbeat state is. Both checks fetch the user's last known info from the overview
 * data manager and drop entries without a timestamp. They then compare the elapsed time with fixed
 * windows at the moment the value arrives. checkLocateAbility does no lookup and always yields
 * false.
 */
package com.fenlazo.locator.bizlogic.location.impl;

import com.fenlazo.locator.bizlogic.location.LocateAbilityService;
import com.fenlazo.locator.data.entity.LastKnownInfo;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.manager.AdminInfoDataManager;
import com.fenlazo.locator.data.manager.OverviewDataManager;
import com.fenlazo.util.android.time.AppTime;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Service that determines a user's locatability state.
 *
 */
public class LocateAbilityServiceImpl implements LocateAbilityService {
    /**
     * 30 days is 2,592,000,000 ms and 2 days is 172,800,000 ms; both are computed once, when the
     * class loads.
     */
    private static final long activeWindowMillis = TimeUnit.DAYS.toMillis(30L);
    private static final long heartbeatActiveMillis = TimeUnit.DAYS.toMillis(2L);

    private final AdminInfoDataManager adminInfoManager;
    private final OverviewDataManager overviewManager;

    @Inject
    public LocateAbilityServiceImpl(AdminInfoDataManager adminInfoManager, OverviewDataManager overviewManager) {
        this.adminInfoManager = adminInfoManager;
        this.overviewManager = overviewManager;
    }

    @Override
    public final Single<Boolean> hasLocateAbility(User user) {
        // Check that the location has been published in the last 30 days.
        return overviewManager.getLastKnownInfo(user.getId())
                .filter(info -> (info.getLastKnownEventTimestamp() != null))
                .map(LastKnownInfo::getLastKnownEventTimestamp)
                .map(timestamp -> {
                    long thirtyDaysAgo = AppTime.currentTimeMillis() - activeWindowMillis;
                    // The comparison is strict: a timestamp 29 days old yields true, while one
                    // exactly 30 days old or older yields false. With no info or no timestamp,
                    // toSingle supplies false.
                    return timestamp != null && timestamp.after(new Date(thirtyDaysAgo));
                })
                .toSingle(false);
    }

    @Override
    public final Single<Boolean> checkLocateAbility() {
        return Single.just(false);
    }

    @Override
    public final Maybe<HeartbeatState> getHeartbeatState(User user) {
        // Check that the heartBeat has been published in the last 2 days.
        return overviewManager.getLastKnownInfo(user.getId())
                .filter(info -> (info.getLastKnownEventTimestamp() != null))
                .map(LastKnownInfo::getLastKnownEventTimestamp)
                .map(timestamp -> {
                    // lastTimeStamp holds the milliseconds elapsed since the last event. Example:
                    // a last event 3 days ago is past the 2-day window. If the first appearance
                    // was stored 4 days ago the state is HEART_BEAT_LOST; if 12 days ago,
                    // HEART_BEAT_GONE. With no info or no timestamp, the Maybe completes empty.
                    long lastTimeStamp = AppTime.currentTimeMillis() - timestamp.getTime();
                    long firstAppearance = HeartbeatLossDialogFirstAppearancePreference.getFirstAppearanceMillis(
                            user.getId());
                    return lastTimeStamp <= heartbeatActiveMillis ? HeartbeatState.HEART_BEAT_ACTIVE :
                            (AppTime.currentTimeMillis() - firstAppearance <= TimeUnit.DAYS.toMillis(10L) ?
                                    HeartbeatState.HEART_BEAT_LOST : HeartbeatState.HEART_BEAT_GONE);
                });
    }
}
