package com.fenlazo.locator.data.manager;

import com.fenlazo.locator.data.entity.PlaceNotificationSetting;

import io.reactivex.b_2;
import io.reactivex.m;

import java.util.List;

/**
 * Contract for reading one place notification setting by place and user id, and for saving a whole
 * list at once.
 */
public interface PlaceNotificationSettingsDataManager {
    m<PlaceNotificationSetting> getSetting(String placeId, String userId);
    b_2 saveAll(List<PlaceNotificationSetting> placeNotificationSettings);
}
