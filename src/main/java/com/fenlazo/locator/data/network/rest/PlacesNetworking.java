/*
 * Networking implementation marker for PlacesDataManager that declares no extra methods.
 */
package com.fenlazo.locator.data.network.rest;

import com.fenlazo.locator.data.manager.PlacesDataManager;

public interface PlacesNetworking extends PlacesDataManager {
}
