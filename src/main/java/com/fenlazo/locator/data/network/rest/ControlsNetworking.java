/*
 * Networking-side controls contract that adds nothing to ControlsDataManager.
 */
package com.fenlazo.locator.data.network.rest;

import com.fenlazo.locator.data.manager.ControlsDataManager;

public interface ControlsNetworking extends ControlsDataManager {
}
