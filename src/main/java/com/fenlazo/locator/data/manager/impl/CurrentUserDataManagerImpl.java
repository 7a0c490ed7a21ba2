/*
 * Serves the current user from CurrentUserStore. At most once per 30-second window it also starts
 * a background refresh. That refresh loads the overview, finds the user whose id matches the
 * overview's own user id and writes that user to the store. The returned stream joins the store
 * read with a separate overview path of the same kind.
 */
package com.fenlazo.locator.data.manager.impl;

import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.manager.CurrentUserDataManager;
import com.fenlazo.locator.data.manager.OverviewDataManager;
import com.fenlazo.locator.data.stores.CurrentUserStore;

import io.reactivex.c.i;
import io.reactivex.d.b.a_2;
import io.reactivex.d.b.b;
import io.reactivex.d.e.c.z;
import io.reactivex.m;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class CurrentUserDataManagerImpl implements CurrentUserDataManager {

    /**
     * Thirty seconds expressed in milliseconds, 30,000. Repeated calls inside this window skip the
     * background refresh.
     */
    private static final long cacheDurationMillis = TimeUnit.SECONDS.toMillis(30L);

    /**
     * Starts at 0, so the first call always refreshes. For example, with now at 1,000,000 ms the
     * test is 0 < 970,000.
     */
    private long lastFetchTimeMillis = 0L;

    final CurrentUserStore currentUserStore;
    private final OverviewDataManager overviewDataManager;

    @Inject
    public CurrentUserDataManagerImpl(CurrentUserStore currentUserStore,
                                      OverviewDataManager overviewDataManager) {
        this.currentUserStore = currentUserStore;
        this.overviewDataManager = overviewDataManager;
    }

    @Override
    public m<User> getCurrentUser() {
        long nowMillis = System.currentTimeMillis();
        // Refreshes only when the last start is more than 30 s old. With last at 100,000: now
        // 125,000 gives 100,000 < 95,000, false, so no refresh; now 131,000 gives 100,000 <
        // 101,000, true.
        if (lastFetchTimeMillis < nowMillis - cacheDurationMillis) {
            // Refresh the stored user from the overview in the background
            m<User> currentUserFromOverview = getCurrentUserFromOverview();
            i predicate = a_2.Nm();
            b.requireNonNull(predicate, "predicate is null");
            io.reactivex.g.a_2.c(new z(currentUserFromOverview, predicate)).a(a_2.Nl(),
                                                                             a_2.dII,
                                                                             a_2.dIF);

            // Set here, outside the refresh stream, so the window moves forward however that
            // stream ends.
            lastFetchTimeMillis = nowMillis;
        }

        // Builds a second overview path, separate from the background one above.
        return currentUserStore.getCurrentUser().c(getCurrentUserFromOverview());
    }

    private m<User> getCurrentUserFromOverview() {
        return overviewDataManager.getAllData()
                .m(overview -> {
                    String currentUserId = overview.getMe().getUserId();
                    // Every user is compared. If several share the id, each is written and the
                    // last one stays. If none matches, nothing is written and the read below
                    // returns whatever the store already held.
                    for (User user : overview.getUsers()) {
                        // getId() is called on each entry, so a user with a null id throws here.
                        if (user.getId().equals(currentUserId)) {
                            currentUserStore.setCurrentUser(user);
                        }
                    }
                })
                .o(ignored -> currentUserStore.getCurrentUser());
    }

}
