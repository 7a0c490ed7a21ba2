package com.fenlazo.locator.data.network.pubsub.impl;

import com.fenlazo.locator.data.manager.OverviewDataManager;
import com.fenlazo.locator.data.network.pubsub.PnConfigUtil;
import com.pubnub.api.a_2;

/**
 * Helper class for pubnub configuration.
 */
public final class PubnubConfigHelper {
    /**
     * Private so the class is used only through its static method.
     */
    private PubnubConfigHelper() {
        // Static only class
    }

    /**
     * Sets the pubnub configuration.
     * @param pnConfiguration the pubnub configuration; ignored if null.
     * @param dataManager the DataManager.
     */
    public static void configure(a_2 pnConfiguration, OverviewDataManager dataManager) {
        // A null configuration is skipped, and the data manager is then never used.
        if (pnConfiguration != null) {
            PnConfigUtil.configureAdminKeys(pnConfiguration, dataManager);
        }
    }
}
