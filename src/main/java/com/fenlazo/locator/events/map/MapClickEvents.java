/*
 * Holds map click event types; UserClick pairs the clicked User with the Group it was shown under,
 * and both are set once at construction.
 */
package com.fenlazo.locator.events.map;

import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.User;

public class MapClickEvents {

    public static class UserClick {
        public final User user;

        public final Group group;

        public UserClick(User user, Group group) {
            this.user = user;
            this.group = group;
        }
    }
}
