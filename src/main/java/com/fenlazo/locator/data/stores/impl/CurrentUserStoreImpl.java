/*
 * Keeps the signed-in user's id in its own SharedPreferences file and resolves that id to a User
 * from the injected IDataStore. getCurrentUser answers from the in-memory currentUser when it is
 * set. Otherwise it reads the id on the persistence thread, finds the first User with that id and
 * remembers it. Both writers go through setCurrentUserId, which clears the cache, so the next read
 * reloads from storage.
 */
package com.fenlazo.locator.data.stores.impl;

import android.content.SharedPreferences;

import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.sharedpreferences.SharedPreferencesFactory;
import com.fenlazo.locator.data.stores.CurrentUserStore;
import com.fenlazo.locator.data.stores.IDataStore;
import com.fenlazo.locator.rx2.Rx2Schedulers;
import com.fenlazo.locator.util.analytics.CrashlyticsUtil;

import io.reactivex.c.a_2;
import io.reactivex.m;

import javax.inject.Inject;

/**
 * Current user's store
 */
public class CurrentUserStoreImpl implements CurrentUserStore {

    private static final String PREF_USER_ID = "user_id";
    final IDataStore dataStore;
    /**
     * Filled by getCurrentUser. Null means the next read goes to preferences and the data store.
     */
    User currentUser;

    @Inject
    public CurrentUserStoreImpl(IDataStore dataStore) {
        this.dataStore = dataStore;
    }

    @Override
    public m<User> getCurrentUser() {
        if (currentUser != null) {
            return m.bb(currentUser);
        }
        return getCurrentUserId().d(Rx2Schedulers.persistenceThread())
                .a((String id) -> dataStore.findFirst(User.class, "id", id).MX())
                .g(user -> currentUser = user)
                .c(m.d((a_2) () -> { }));
    }

    @Override
    public m<String> getCurrentUserId() {
        return m.b(() -> getPrefs().getString(PREF_USER_ID, null))
                .e(Rx2Schedulers.persistenceThread());
    }

    @Override
    public void setCurrentUserId(final String id) {
        // Cleared before the new id is written, so a later lookup cannot return the user of the
        // previous id.
        currentUser = null;
        getPrefs().edit().putString(PREF_USER_ID, id).apply();
        CrashlyticsUtil.setUserId(id);
    }

    @Override
    public void setCurrentUser(final User user) {
        setCurrentUserId(user.getId());
        dataStore.saveAll(user).MM();
    }

    SharedPreferences getPrefs() {
        return SharedPreferencesFactory.getInstance()
                .getPreferences(SharedPreferencesFactory.PreferenceFile.CurrentUserStore);
    }
}
