/*
 * Builds one user's history in one group. It reads every stored HistoryItem and keeps those whose
 * record matches both ids, then asks the server only for items newer than the latest local
 * timestamp. Local and server items are merged in a TreeSet under reverse natural order and
 * returned as a list. localHistory is also handed to bj after the server call, and the last step
 * tests that the list is non-empty.
 */
package com.fenlazo.locator.data.manager.impl;

import com.fenlazo.locator.data.entity.history.GeofenceRecord;
import com.fenlazo.locator.data.entity.history.HistoryItem;
import com.fenlazo.locator.data.entity.history.LocateRecord;
import com.fenlazo.locator.data.manager.HistoryDataManager;
import com.fenlazo.locator.data.network.rest.HistoryNetworking;
import com.fenlazo.locator.data.stores.IDataStore;

import io.reactivex.s;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Inject;

public class HistoryDataManagerImpl implements HistoryDataManager {

    final HistoryNetworking historyNetworking;
    private final IDataStore dataStore;

    @Inject
    public HistoryDataManagerImpl(HistoryNetworking historyNetworking,
                                  IDataStore dataStore) {
        this.historyNetworking = historyNetworking;
        this.dataStore = dataStore;
    }

    @Override
    public final s<List<HistoryItem>> getHistory(final String groupId, final String userId) {
        return dataStore.getAll(HistoryItem.class)
                .h(l -> l)
                .b(historyItem -> {
                    GeofenceRecord geofenceRecord = historyItem.getGeofenceRecord();
                    LocateRecord locateRecord = historyItem.getDeviceLocateRecord();
                    // A geofence record takes precedence: when one is present, the locate record
                    // is ignored even if it would match. Items with neither record are rejected.
                    // The record's getGroupId() and getUserId() are dereferenced, so a null id
                    // there throws.
                    return geofenceRecord != null
                            ? geofenceRecord.getGroupId().equals(groupId) && geofenceRecord.getUserId().equals(userId)
                            : (locateRecord != null
                                ? locateRecord.getGroupId().equals(groupId) && locateRecord.getUserId().equals(userId)
                                : false);
                })
                .Nc()
                .c(localHistory -> {
                    // Newest local timestamp in epoch milliseconds. It stays 0 when no local item
                    // matched, so the server is then asked with 0.
                    long latestTimestamp = 0L;
                    for (HistoryItem item : localHistory) {
                        // For example, local items at 1,000 and 5,000 ms give 5,000, which is
                        // passed to getHistoryItems as the third argument.
                        latestTimestamp = Math.max(latestTimestamp, item.getTimestamp().getTime());
                    }
                    return historyNetworking.getHistoryItems(groupId, userId, latestTimestamp)
                            .<List<HistoryItem>>p(itemsFromServer -> {
                                // Reverse natural ordering requires HistoryItem to be Comparable,
                                // and iteration runs largest first. Items that compare equal
                                // collapse to one, and TreeSet keeps the first one added. Because
                                // local items are added first, a server item equal to a local one
                                // is dropped.
                                Set<HistoryItem> items = new TreeSet<>(Collections.reverseOrder());
                                items.addAll(localHistory);
                                items.addAll(itemsFromServer);
                                return new ArrayList<>(items);
                            })
                            .MN()
                            .bj(localHistory);
                })
                .b(items -> items.size() > 0);
    }

}
