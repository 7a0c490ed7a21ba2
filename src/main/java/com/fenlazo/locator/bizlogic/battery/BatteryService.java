package com.fenlazo.locator.bizlogic.battery;

import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.entity.event.BatteryStateEvent;
import com.fenlazo.locator.data.entity.event.BatteryStatus;

import io.reactivex.b_2;
import io.reactivex.s;

/**
 * Reports the current user's battery state to the current group and watches the battery states of
 * group members.
 */
public interface BatteryService {
    /**
     * Report a {@link BatteryStateEvent} to the group.
     *
     * @param status battery status
     * @param level battery level
     */
    b_2 reportBatteryStatus(BatteryStatus status, int level);

    /**
     * Observe battery state of the given user
     * @return s which emits battery statuses
     */
    s<BatteryStateEvent> observeBatteryStates(User user);
}
