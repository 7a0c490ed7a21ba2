package com.fenlazo.locator.bizlogic.place;

import com.fenlazo.locator.data.entity.PlaceNotificationSetting;

import io.reactivex.b_2;
import io.reactivex.z;

import java.util.List;

/**
 * This is an API to access the {@link PlaceNotificationSetting}s stored locally on the device
 *
 */
public interface PlaceNotificationSettingsService {

    /**
     * Asynchronously fetch the setting for the place for the device
     * @param placeId the place
     * @param userId the user
     * @return an async source that fetched the setting
     */
    z<PlaceNotificationSetting> findSetting(String placeId, String userId);

    /**
     * Asynchronously save the settings
     * @param setting the setting
     * @return an async indicator of success or error
     */
    b_2 saveSettings(List<PlaceNotificationSetting> setting);
}
