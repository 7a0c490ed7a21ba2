/*
 * Networking-side Ott contract that inherits OttDataManager and declares nothing more.
 */
package com.fenlazo.locator.data.network.rest;

import com.fenlazo.locator.data.manager.OttDataManager;

public interface OttNetworking extends OttDataManager {
}
