package com.fenlazo.locator.data.manager;

import com.fenlazo.locator.data.entity.history.HistoryItem;

import io.reactivex.s;

import java.util.List;

/**
 * Contract for reading the history items of one user in one group.
 */
public interface HistoryDataManager {
    s<List<HistoryItem>> getHistory(final String groupId, final String userId);
}
