package com.fenlazo.locator.presentation.dashboard;

import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.presentation.base.ConductorContract;
import com.fenlazo.locator.presentation.dashboard.actionbar.UserItemViewModel;

import java.util.List;

/**
 * Declares interactions between the dashboard view and the presenter.
 */
public interface DashboardContract {

    /**
     * Screen-side actions the presenter triggers. Navigation requests carry plain ids and names
     * rather than whole entities, except for location alerts.
     */
    interface View extends ConductorContract.View {

        void showSelectedUser();

        void openSettings();

        void openAddUser();

        /**
         * isPaused is the state the view should show for that item. The presenter decides it from
         * the enrollment state, not from the item's own flag.
         */
        void setPaused(UserItemViewModel userItemViewModel, boolean isPaused);

        void showUsers(List<UserItemViewModel> users);

        void showLocationAlerts(User user);

        void showContentFilters(String userId, String userDisplayName, String source);

        void showContentFilterCategory(String userId, String userDisplayName, String category);
    }

    /**
     * Shared by the presenter and the picker items, so the "+" item is delivered through the same
     * callback.
     */
    interface OnUserClickedListener {
        void onUserClicked(UserItemViewModel userItemViewModel);
    }

    interface Presenter extends ConductorContract.Presenter<View>, OnUserClickedListener {
        void onSettingsClicked();
    }
}
