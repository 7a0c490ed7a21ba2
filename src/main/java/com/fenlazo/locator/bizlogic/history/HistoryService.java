/*
 * Declares a lookup of history items for an id paired with a user id.
 */
package com.fenlazo.locator.bizlogic.history;

import com.fenlazo.locator.data.entity.history.HistoryItem;

import io.reactivex.s;

import java.util.List;

public interface HistoryService {

    s<List<HistoryItem>> getHistory(final String id, final String userId);
}
