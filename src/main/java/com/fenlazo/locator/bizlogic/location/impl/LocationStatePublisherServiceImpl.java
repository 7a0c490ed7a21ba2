/*
 * Publishes a location state event for the current user to the current group. updateLocationState
 * reads the stored sharing flag and gets the group and user as a Pair from getCurrentGroupAndUser.
 * Its lambda builds a LocationStateEvent from them plus the two flags passed in, then hands it to
 * eventPublisher.publish together with the group.
 */
package com.fenlazo.locator.bizlogic.location.impl;

import android.util.Pair;

import com.fenlazo.locator.bizlogic.location.LocationStatePublisherService;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.entity.event.LocationStateEvent;
import com.fenlazo.locator.data.manager.CurrentGroupDataManager;
import com.fenlazo.locator.data.manager.CurrentUserDataManager;
import com.fenlazo.locator.data.network.pubsub.EventPublisher;
import com.fenlazo.locator.util.DateUtil;

import io.reactivex.b_2;
import io.reactivex.m;

import java.util.UUID;

import javax.inject.Inject;

/**
 * Location State Publisher Service
 *
 */
public class LocationStatePublisherServiceImpl extends LocationStatePreference implements LocationStatePublisherService {
    final EventPublisher eventPublisher ;
    private final CurrentUserDataManager currentUserDataManager;
    private final CurrentGroupDataManager currentGroupDataManager;

    @Inject
    public LocationStatePublisherServiceImpl(final EventPublisher eventPublisher,
                                             final CurrentUserDataManager currentUserDataManager,
                                             final CurrentGroupDataManager currentGroupDataManager) {
        this.eventPublisher = eventPublisher;
        this.currentUserDataManager = currentUserDataManager;
        this.currentGroupDataManager = currentGroupDataManager;
    }

    @Override
    public final b_2 updateLocationState(final boolean isLocationServiceEnabled, final boolean isAppAuthorized) {

        // The flag is read at call time, before the chain is built, so the event carries the flag
        // as it stood then.
        final boolean isUserSharingEnabled = getLocationSharingEnabledPreference();

        return getCurrentGroupAndUser().c(groupAndUser ->
        {
            Group currentGroup = groupAndUser.first;
            final String userId = groupAndUser.second.getId();
            final String groupId = currentGroup.getId();
            // A random UUID gives each event its own id, so two calls with identical flags still
            // publish distinct events; the timestamp comes from DateUtil.getCurrent().
            LocationStateEvent event = new LocationStateEvent().setId(UUID.randomUUID().toString())
                    .setTimestamp(DateUtil.getCurrent())
                    .setUserId(userId)
                    .setGroupId(groupId)
                    .setIsAppAuthorized(isAppAuthorized)
                    .setIsLocationServiceEnabled(isLocationServiceEnabled)
                    .setIsUserSharingLocation(isUserSharingEnabled);
            // The group object is passed beside the event, which also holds the group's id.
            return eventPublisher.publish(currentGroup, event);
        }).MZ();
    }

    private m<Pair<Group, User>> getCurrentGroupAndUser() {
        // The group goes first and the user second in the Pair; the lambda in updateLocationState
        // reads first as the group and second as the user.
        return m.a(getCurrentGroup(), getCurrentUser(), (group, user) -> Pair.create(group, user));
    }

    private m<User> getCurrentUser() {
        return currentUserDataManager.getCurrentUser();
    }

    private m<Group> getCurrentGroup() {
        return currentGroupDataManager.getCurrentGroup();
    }
}
