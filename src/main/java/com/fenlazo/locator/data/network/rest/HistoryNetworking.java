/*
 * Extends HistoryDataManager with one networking query for history items.
 */
package com.fenlazo.locator.data.network.rest;

import com.fenlazo.locator.data.entity.history.HistoryItem;
import com.fenlazo.locator.data.manager.HistoryDataManager;

import io.reactivex.z;

import java.util.List;

public interface HistoryNetworking extends HistoryDataManager {
    /**
     * Items are selected by group, user and timestamp, and come back inside z.
     */
    z<List<HistoryItem>> getHistoryItems(String groupId, String userId, long timestamp);
}
