/*
 * Declares the view and presenter roles for the place notification settings page. The view shows
 * notification items, the place's name and location, titles, loading state and messages. The
 * presenter loads and refreshes the settings. It also implements PlaceNotificationSettingChanged,
 * so it can be passed anywhere that only needs to be told of a changed setting.
 */
package com.fenlazo.locator.presentation.places.notificationsettings;

import android.location.Location;

import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.data.entity.PlaceNotificationSetting;
import com.fenlazo.locator.presentation.map.conductor.BaseMapViewContract;

import java.util.List;

/**
 * Contract for the place notification settings page
 */
public interface PlaceNotificationSettingsContract {
    interface View extends BaseMapViewContract.View {

        void showNotificationItems(List<PlaceNotificationViewModel> settings);

        void showPlaceLocation(String placeName, Location location);

        void showTitle(String title);

        void showSubtitle(String subtitle);

        void showPlace(Place place);

        void setMapView(Place place);

        void showLoading();

        void showMessage(String message);
    }

    /**
     * Every presenter must also accept onSettingChanged, because this interface extends
     * PlaceNotificationSettingChanged.
     */
    interface Presenter extends BaseMapViewContract.Presenter<View>, PlaceNotificationSettingChanged {
        void loadSettings();

        @Override
        void refresh();
    }

    /**
     * A one-method callback that takes a single changed PlaceNotificationSetting.
     */
    interface PlaceNotificationSettingChanged {
        void onSettingChanged(PlaceNotificationSetting setting);
    }
}
