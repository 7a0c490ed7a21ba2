/*
 * Fills two PubNub configurations from the overview data: one gets the admin key set and the other
 * gets the managed key set, and both get the current user's auth key. configureKeys is the entry
 * point. Each helper fetches the overview only while its configuration still has no publish key.
 * It sets the keys inside the success callback of a subscription that it does not wait on, so the
 * keys are set after the call has returned.
 */
@file:JvmName("PnConfigUtil")

package com.fenlazo.locator.data.network.pubsub

import com.fenlazo.locator.data.manager.OverviewDataManager
import com.pubnub.api.PNConfiguration

@Synchronized
fun PNConfiguration.configureAdminKeys(overviewDataManager: OverviewDataManager) {
    // A configuration that already has a publish key is left unchanged, and no fetch is made for
    // it.
    if (publishKey == null) {
        overviewDataManager.getAllData().doOnSuccess { overview ->
            setAuthKey(overview.me.pubnubAuthKey)
            setPublishKey(overview.systemInfo.pubnubAdminKeySet?.publishKey)
            setSubscribeKey(overview.systemInfo.pubnubAdminKeySet?.subscribeKey)
        }.subscribe()
    }
}

@Synchronized
private fun PNConfiguration.configureManagedKeys(overviewDataManager: OverviewDataManager) {
    if (publishKey == null) {
        overviewDataManager.getAllData().doOnSuccess { overview ->
            setAuthKey(overview.me.pubnubAuthKey)
            setPublishKey(overview.systemInfo.pubnubManagedKeySet?.publishKey)
            setSubscribeKey(overview.systemInfo.pubnubManagedKeySet?.subscribeKey)
        }.subscribe()
    }
}

/**
 * Does nothing unless both configurations are non-null. If either one is null, neither is
 * configured.
 */
fun configureKeys(admin: PNConfiguration?, managed: PNConfiguration?, overviewDataManager: OverviewDataManager) {
    if (admin != null && managed != null) {
        admin.configureAdminKeys(overviewDataManager)
        managed.configureManagedKeys(overviewDataManager)
    }
}
