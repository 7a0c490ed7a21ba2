/*
 * Wraps one user's notification setting for a place, together with that user and the group, for
 * the settings list. The arriving and leaving accessors read and write the enter and exit flags on
 * the wrapped setting itself, so toggles change the setting instance passed in. Ordering follows
 * the user's ordering.
 */
package com.fenlazo.locator.presentation.places.notificationsettings;

import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.PlaceNotificationSetting;
import com.fenlazo.locator.data.entity.User;

public class PlaceNotificationViewModel implements Comparable<PlaceNotificationViewModel>{

    public final User user;

    public final Group group;

    public final PlaceNotificationSetting setting;

    public PlaceNotificationViewModel(User user, Group group, PlaceNotificationSetting setting) {
        this.user = user;
        this.group = group;
        this.setting = setting;
    }

    public boolean isArrivingNotificationOn() {
        return setting.isNotifyOnEnter();
    }

    public boolean isLeavingNotificationOn() {
        return setting.isNotifyOnExit();
    }

    public void setArrivingNotification(boolean on) {
        setting.setNotifyOnEnter(on);
    }

    public void setLeavingNotification(boolean on) {
        setting.setNotifyOnExit(on);
    }

    public String getUserName() {
        return user.getDisplayName();
    }

    /**
     * Delegates to User's compareTo. The presenter's natural-order sort uses this, so the list
     * follows user order.
     */
    @Override
    public int compareTo(PlaceNotificationViewModel another) {
        return user.compareTo(another.user);
    }
}
