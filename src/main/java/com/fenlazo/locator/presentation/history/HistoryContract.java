/*
 * Pairs the history screen's view with its presenter: the view shows either an empty state or a
 * list of HistorySection objects, and the presenter is typed to that view.
 */
package com.fenlazo.locator.presentation.history;

import com.fenlazo.locator.presentation.base.ConductorContract;

import java.util.List;

public interface HistoryContract {

    interface View extends ConductorContract.View {

        void showEmpty();

        void showSections(List<HistorySection> sectionList);
    }

    interface Presenter extends ConductorContract.Presenter<HistoryContract.View> {
    }
}
