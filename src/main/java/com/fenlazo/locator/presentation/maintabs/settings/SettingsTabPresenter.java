/*
 * Runs the settings tab. When the view attaches, it takes the current group, calls
 * AdminService.isAdmin with the group id, and shows either the full item list or the minimal one.
 * Selections from the list are routed to view actions. logout calls AuthenticationService.logout
 * and then returns the user to the login screen.
 */
package com.fenlazo.locator.presentation.maintabs.settings;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.admin.AdminService;
import com.fenlazo.locator.bizlogic.auth.AuthenticationService;
import com.fenlazo.locator.presentation.base.BasePresenter;
import com.fenlazo.locator.rx2.Rx2Schedulers;
import com.fenlazo.util.debug.Log;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Settings Tab presenter.
 */
public class SettingsTabPresenter extends BasePresenter<SettingsTabContract.View>
        implements SettingsTabContract.Presenter {

    private final CurrentGroupAndUserService currentGroupAndUserService;
    final AdminService adminService;
    private final AuthenticationService authenticationService;
    /**
     * Starts false and is overwritten each time the admin lambda receives a value.
     */
    private boolean isAdmin = false;

    /**
     * Injectable constructor
     *
     * @param currentGroupAndUserService {@link CurrentGroupAndUserService}
     * @param adminService  {@link AdminService}
     * @param authenticationService {@link AuthenticationService}
     */
    @Inject
    public SettingsTabPresenter(CurrentGroupAndUserService currentGroupAndUserService, AdminService adminService, AuthenticationService authenticationService) {
        this.currentGroupAndUserService = currentGroupAndUserService;
        this.adminService = adminService;
        this.authenticationService = authenticationService;
    }

    @Override
    public final void onViewAttach() {
        super.onViewAttach();

        // This runs on every attach. For example, an admin result of true shows four rows (manage
        // family, feedback, about, logout), while false shows two (about, logout).
        addDisposable(currentGroupAndUserService.getCurrentGroup()
                .d(Rx2Schedulers.computationScheduler())
                .d(g -> adminService.isAdmin(g.getId()))
                .h(Rx2Schedulers.ioScheduler())
                .h(admin -> {
                    isAdmin = admin;
                    List<SettingItem> items = isAdmin ? Arrays.asList(SettingItem.loggedInItems) : Arrays.asList(SettingItem.minimalItems);
                    getView().showSettingItems(items);
                }));
    }

    @Override
    public final void onItemSelected(SettingItem item) {
        // PRIVACY_POLICY, TERMS_SERVICE and LICENSES fall to the default branch and do nothing.
        // LOGOUT only asks for confirmation; the real logout happens through logout() once the
        // view reports the confirmation.
        switch (item) {
            case MANAGE_FAMILY:
                getView().showManageFamily();
                break;
            case FEEDBACK:
                // The feedback email is composed inside the lambda, using the id of the user that
                // getCurrentUser supplies.
                currentGroupAndUserService.getCurrentUser()
                        .d(Rx2Schedulers.ioScheduler())
                        .h(user -> getView().showFeedbackEmail(user.getId()));
                break;
            case ABOUT:
                getView().showAbout();
                break;
            case LOGOUT:
                getView().showLogoutConfirmation();
                break;
            default:
                break;
        }
    }

    @Override
    public final void logout() {
        // On success the view switches to the login screen. On failure the error is only logged,
        // and the user stays on the settings tab.
        authenticationService.logout()
                .a(completableSchedulerTransformer())
                .a(() -> getView().showLoginScreen(),
                   t -> Log.errorWithThrowable(t, "Encountered error during logout"));
    }
}
