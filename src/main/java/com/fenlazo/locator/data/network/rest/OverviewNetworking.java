package com.fenlazo.locator.data.network.rest;

import com.fenlazo.locator.data.manager.OverviewDataManager;

/**
 * Overview Manager (Networking Version)
 */
public interface OverviewNetworking extends OverviewDataManager {
}
