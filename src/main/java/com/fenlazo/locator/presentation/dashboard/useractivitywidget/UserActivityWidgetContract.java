/*
 * Defines the widget's view, which can display a user name, and its presenter, which handles the
 * request to view activity.
 */
package com.fenlazo.locator.presentation.dashboard.useractivitywidget;

import com.fenlazo.locator.presentation.base.ConductorContract;

/**
 * Dashboard User Activity MVP Contract
 *
 */

public interface UserActivityWidgetContract {

    interface View extends ConductorContract.View {
        void showUserName(String userName);
    }

    interface Presenter extends ConductorContract.Presenter<View> {
        void viewActivity();
    }
}
