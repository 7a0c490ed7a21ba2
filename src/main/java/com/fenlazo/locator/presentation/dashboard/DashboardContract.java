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

        void scrollToTop();

        void showSettingsTab();

        void openAddFamily();

        /**
         * isProvisioned is what the view should show for that item: the location widget or the
         * add-protection card. The presenter decides it from the enrollment state, not from the
         * item's own flag.
         */
        void showSelectedUser(UserItemViewModel userItemViewModel, boolean isProvisioned);

        void showUsers(List<UserItemViewModel> users);

        void showPlacesTab(User user);

        void showHomeTab(String userId);

        void openAppControls(String userId, String userDisplayName, String source);

        void openAppControlsForCategory(String userId, String userDisplayName, String category);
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
