/*
 * Injectable DismissedAccessDetailStore whose only backing storage is the SharedPreferences file
 * that SharedPreferencesFactory returns for this store. getPrefs looks that file up on each call
 * instead of keeping a reference.
 */
package com.fenlazo.locator.data.stores.impl;

import android.content.SharedPreferences;

import com.fenlazo.locator.data.sharedpreferences.SharedPreferencesFactory;
import com.fenlazo.locator.data.stores.DismissedAccessDetailStore;

import javax.inject.Inject;

/**
 * Implementation for {@link DismissedAccessDetailStore}
 */
public class DismissedAccessDetailStoreImpl implements DismissedAccessDetailStore {

    @Inject
    public DismissedAccessDetailStoreImpl() {

    }

    private SharedPreferences getPrefs() {
        return SharedPreferencesFactory.getInstance()
                .getPreferences(SharedPreferencesFactory.PreferenceFile.DismissedAccessDetailStore);
    }

}
