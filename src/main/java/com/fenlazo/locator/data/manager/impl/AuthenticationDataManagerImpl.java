/*
 * Authentication manager built on AuthenticationNetworking. It passes credentials and group joins
 * to the network layer. After a join, it records the group's id in the current-group store and the
 * group's owner user id in the current-user store. Clearing combines a data store reset with
 * wiping every enabled shared preferences file, and the pieces are joined on the computation
 * scheduler.
 */
package com.fenlazo.locator.data.manager.impl;

import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.manager.AuthenticationDataManager;
import com.fenlazo.locator.data.network.rest.AuthenticationNetworking;
import com.fenlazo.locator.data.sharedpreferences.SharedPreferencesFactory;
import com.fenlazo.locator.data.stores.CurrentGroupStore;
import com.fenlazo.locator.data.stores.CurrentUserStore;
import com.fenlazo.locator.data.stores.IDataStore;
import com.fenlazo.locator.rx2.Rx2Schedulers;

import io.reactivex.b_2;
import io.reactivex.c.a_2;
import io.reactivex.z;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class AuthenticationDataManagerImpl implements AuthenticationDataManager {
    private final AuthenticationNetworking networking;
    private final IDataStore dataStore;

    /* package */ final CurrentGroupStore currentGroupStore;
    /* package */ final CurrentUserStore currentUserStore;

    @Inject
    public AuthenticationDataManagerImpl(
            AuthenticationNetworking authnNetworking,
            CurrentGroupStore currentGroupStore,
            CurrentUserStore currentUserStore,
            IDataStore dataStore) {
        this.networking = authnNetworking;
        this.currentGroupStore = currentGroupStore;
        this.currentUserStore = currentUserStore;
        this.dataStore = dataStore;
    }

    @Override
    public final z<Boolean> authenticate(String username, String password, String gcmSenderId) {
        // The third argument passes through unchanged; the interface calls that same slot
        // gcmTokenProvider.
        return networking.authenticate(username, password, gcmSenderId);
    }

    @Override
    public final z<Group> joinGroup(@Nonnull final String code, @Nonnull final String alias) {
        // @Nonnull is only an annotation and checks nothing at runtime. The lambdas set the
        // current group id first, then the current user id from getOwnerUserId.
        return networking.joinGroup(code, alias)
                .m(group -> currentGroupStore.setCurrentGroupId(group.getId()))
                .m(group -> currentUserStore.setCurrentUserId(group.getOwnerUserId()));
    }

    @Override
    public final b_2 clearAllData() {
        // Clear the databases asynchronously.
        b_2 clearRealmSeq = dataStore.clearAll()
                .j(result -> {
                  // A false result from clearAll becomes a RuntimeException, so a failed reset
                  // shows up as an error.
                  if (!result) {
                      throw new RuntimeException("Unable to reset database");
                  }
                })
                .MZ();

        b_2 clearPrefSeq = b_2.a(
                (a_2) () -> {
                    SharedPreferencesFactory factory = SharedPreferencesFactory.getInstance();
                    for (SharedPreferencesFactory.PreferenceFile preferenceFile
                            : SharedPreferencesFactory.PreferenceFile.values()) {
                        // Files whose enabled flag is unset are skipped and keep their contents.
                        if (preferenceFile.enabled) {
                            // Editor.apply updates the in-memory preferences at once and writes to
                            // disk in the background, so the loop does not wait on storage.
                            factory.getPreferences(preferenceFile).edit().clear().apply();
                        }
                    }
                }
        );

        // The database sequence and the preferences sequence both go to b_2.b. The combined value
        // is tied to the computation scheduler from Rx2Schedulers.
        return b_2.b(clearRealmSeq, clearPrefSeq).b(Rx2Schedulers.computationScheduler());
    }
}
