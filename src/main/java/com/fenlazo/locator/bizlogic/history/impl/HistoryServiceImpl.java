/*
 * Implements HistoryService by passing both ids, in the same order, to the injected
 * HistoryDataManager and returning its result unchanged; the class holds no state beyond that
 * manager.
 */
package com.fenlazo.locator.bizlogic.history.impl;

import com.fenlazo.locator.bizlogic.history.HistoryService;
import com.fenlazo.locator.data.entity.history.HistoryItem;
import com.fenlazo.locator.data.manager.HistoryDataManager;

import io.reactivex.s;

import java.util.List;

import javax.inject.Inject;

public class HistoryServiceImpl implements HistoryService {

    private final HistoryDataManager historyDataManager;

    @Inject
    public HistoryServiceImpl(HistoryDataManager historyDataManager) {
        this.historyDataManager = historyDataManager;
    }

    @Override
    public final s<List<HistoryItem>> getHistory(final String id, final String userId) {
        return historyDataManager.getHistory(id, userId);
    }
}
