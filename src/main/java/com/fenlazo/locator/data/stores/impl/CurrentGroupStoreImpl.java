package com.fenlazo.locator.data.stores.impl;

import android.content.SharedPreferences;

import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.sharedpreferences.SharedPreferencesFactory;
import com.fenlazo.locator.data.stores.CurrentGroupStore;
import com.fenlazo.locator.data.stores.IDataStore;
import com.fenlazo.locator.rx2.Rx2Schedulers;
import com.fenlazo.locator.util.analytics.CrashlyticsUtil;

import io.reactivex.m;

import javax.inject.Inject;

/**
 * The Implementation for the CurrentGroupStore interface.
 */
public class CurrentGroupStoreImpl implements CurrentGroupStore {

    /**
     * Preference key for the stored id; changing it makes a previously set group unreadable.
     */
    private static final String PREF_GROUP_ID = "group_id";
    /**
     * Used only to look up the Group record for the stored id.
     */
    final IDataStore dataStore;

    /**
     * Constructor.
     *
     * @param dataStore the data store to read groups from
     */
    @Inject
    public CurrentGroupStoreImpl(IDataStore dataStore) {
        this.dataStore = dataStore;
    }

    /**
     * @return the current group
     */
    @Override
    public m<Group> getCurrentGroup() {
        // Empty when no id is stored, or when no Group with that id is found.
        return getCurrentGroupId().d(Rx2Schedulers.persistenceThread())
                                  .a((String id) -> dataStore.findFirst(Group.class, "id", id).MX());
    }

    /**
     * @return the current group ID, or empty if none
     */
    private m<String> getCurrentGroupId() {
        // A null preference value means no current group, and the Maybe completes empty.
        return m.b(() ->
                getPrefs().getString(PREF_GROUP_ID, null)
        ).e(Rx2Schedulers.persistenceThread());
    }

    /**
     * Sets the current group id.
     *
     * @param id the group id
     */
    @Override
    public void setCurrentGroupId(String id) {
        // The id is stored asynchronously; passing null removes the stored value.
        getPrefs().edit().putString(PREF_GROUP_ID, id).apply();
        // The crash reports get the same id, so reports show the last group chosen.
        CrashlyticsUtil.setLastGroupId(id);
    }

    SharedPreferences getPrefs() {
        return SharedPreferencesFactory.getInstance()
                .getPreferences(SharedPreferencesFactory.PreferenceFile.CurrentGroupStore);
    }
}
