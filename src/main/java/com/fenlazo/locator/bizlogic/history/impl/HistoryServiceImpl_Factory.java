/*
 * Builds a new HistoryServiceImpl on each get call, asking the stored provider for a
 * HistoryDataManager then instead of caching one; create only wraps the constructor.
 */
package com.fenlazo.locator.bizlogic.history.impl;

import com.fenlazo.locator.data.manager.HistoryDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryServiceImpl_Factory implements Factory<HistoryServiceImpl> {
    private final Provider<HistoryDataManager> historyDataManagerProvider;

    public HistoryServiceImpl_Factory(Provider<HistoryDataManager> historyDataManagerProvider) {
        // Checked only when assertions are enabled; otherwise a null provider surfaces as an
        // exception in get.
        assert historyDataManagerProvider != null;
        this.historyDataManagerProvider = historyDataManagerProvider;
    }

    @Override
    public final HistoryServiceImpl get() {
        return new HistoryServiceImpl(historyDataManagerProvider.get());
    }

    public static Factory<HistoryServiceImpl> create(
            Provider<HistoryDataManager> historyDataManagerProvider) {
        return new HistoryServiceImpl_Factory(historyDataManagerProvider);
    }
}
