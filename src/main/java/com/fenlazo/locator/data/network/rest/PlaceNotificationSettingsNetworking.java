/*
 * Networking flavor of PlaceNotificationSettingsDataManager that adds no methods of its own.
 */
package com.fenlazo.locator.data.network.rest;

import com.fenlazo.locator.data.manager.PlaceNotificationSettingsDataManager;

public interface PlaceNotificationSettingsNetworking extends PlaceNotificationSettingsDataManager {
}
