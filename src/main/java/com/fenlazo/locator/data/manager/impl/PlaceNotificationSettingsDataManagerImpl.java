/*
 * Provides place notification settings by joining a network lookup with locally cached settings,
 * and saves setting lists through the network layer. getSetting builds a default setting with both
 * notifications off. It gathers the cached settings whose place id matches, appends the default,
 * and wires that list into a chain that calls saveAll on the networking layer. The network result
 * is then combined with that chain through c. saveAll forwards straight to the networking layer.
 */
package com.fenlazo.locator.data.manager.impl;

import com.fenlazo.locator.data.entity.PlaceNotificationSetting;
import com.fenlazo.locator.data.manager.PlaceNotificationSettingsDataManager;
import com.fenlazo.locator.data.network.rest.PlaceNotificationSettingsNetworking;
import com.fenlazo.locator.data.stores.IDataStore;

import io.reactivex.b_2;
import io.reactivex.m;
import io.reactivex.z;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * <p>
 * <code>PlaceNotificationSettingsDataManagerImpl</code> is the implementation of {@link PlaceNotificationSettingsDataManager}.
 * <p>
 */
public class PlaceNotificationSettingsDataManagerImpl implements PlaceNotificationSettingsDataManager {

    /**
     * Source of the per-user setting and the only path for saving, used by both getSetting and
     * saveAll.
     */
    private final PlaceNotificationSettingsNetworking placeNotificationSettingsNetworking;
    private final IDataStore dataStore;

    @Inject
    public PlaceNotificationSettingsDataManagerImpl(PlaceNotificationSettingsNetworking placeNotificationSettingsNetworking,
                                                    IDataStore dataStore) {
        this.placeNotificationSettingsNetworking = placeNotificationSettingsNetworking;
        this.dataStore = dataStore;
    }


    @Override
    public final m<PlaceNotificationSetting> getSetting(String placeId, String userId) {
        m<PlaceNotificationSetting> settingsObservable = placeNotificationSettingsNetworking.getSetting(placeId, userId);
        // Built on every call with a fresh random UUID as its id, and with notifyOnEnter and
        // notifyOnExit both false.
        PlaceNotificationSetting placeNotificationSetting = new PlaceNotificationSetting()
                .setId(UUID.randomUUID().toString())
                .setPlaceId(placeId)
                .setUserId(userId)
                .setNotifyOnExit(false)
                .setNotifyOnEnter(false);
        // Cached settings of the place plus a default one, saved when the network has none
        z<List<PlaceNotificationSetting>> curValues = dataStore.getAll(PlaceNotificationSetting.class)
                .h(placeNotificationSettings -> placeNotificationSettings)
                .b(placeNotificationSetting1 -> placeNotificationSetting1
                        .getPlaceId()
                        .equals(placeId))
                .Nc()
                .p(placeNotificationSettings -> {
                    // Mutates and returns the same list, so the default setting sits after the
                    // cached settings that matched this place.
                    placeNotificationSettings.add(placeNotificationSetting);
                    return placeNotificationSettings;
                });
        return settingsObservable.c(curValues.e(placeNotificationSettingsNetworking::saveAll).ba(placeNotificationSetting)
                .Nh());
    }

    @Override
    public final b_2 saveAll(List<PlaceNotificationSetting> settings) {
        return placeNotificationSettingsNetworking.saveAll(settings);
    }
}
