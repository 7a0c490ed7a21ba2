/*
 * Declares checks of whether locating is possible, overall or for a given user, and a lookup of a
 * user's HeartbeatState.
 */
package com.fenlazo.locator.bizlogic.location;

import com.fenlazo.locator.bizlogic.location.impl.HeartbeatState;
import com.fenlazo.locator.data.entity.User;

import io.reactivex.m;
import io.reactivex.z;

public interface LocateAbilityService {

    z<Boolean> checkLocateAbility();

    z<Boolean> hasLocateAbility(User user);

    m<HeartbeatState> getHeartbeatState(final User user);
}
