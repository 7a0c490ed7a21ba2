/*
 * Thin service over PlaceNotificationSettingsDataManager. Lookups are passed straight to the data
 * manager, and saves are paired with a PlacesUpdatedEvent broadcast on the default EventBus so
 * that other components can react to changed settings.
 */
package com.fenlazo.locator.bizlogic.place.impl;

import com.fenlazo.locator.bizlogic.place.PlaceNotificationSettingsService;
import com.fenlazo.locator.data.entity.PlaceNotificationSetting;
import com.fenlazo.locator.data.manager.PlaceNotificationSettingsDataManager;
import com.fenlazo.locator.events.PlacesUpdatedEvent;

import de.greenrobot.event.EventBus;

import io.reactivex.b_2;
import io.reactivex.z;

import java.util.List;

import javax.inject.Inject;

/**
 * Interacts with the datamanager to get the place notification settings
 * stored on device locally against the group and place ids.
 */
public class PlaceNotificationSettingsServiceImpl implements PlaceNotificationSettingsService {

    private final PlaceNotificationSettingsDataManager dataManager;

    @Inject
    public PlaceNotificationSettingsServiceImpl(PlaceNotificationSettingsDataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public final z<PlaceNotificationSetting> findSetting(String placeId, String userId) {
        // placeId and userId are forwarded unchanged; no validation happens here.
        return dataManager
                .getSetting(placeId, userId)
                .MU();
    }

    @Override
    public final b_2 saveSettings(List<PlaceNotificationSetting> setting) {
        // The event is built with no arguments, so it says nothing about which settings changed;
        // listeners have to reload what they need.
        return dataManager.saveAll(setting)
                .b(() -> EventBus.getDefault().post(new PlacesUpdatedEvent()));
    }
}
