/*
 * Decides what the add-family permission screen shows. On attach it goes straight to the contact
 * picker when contacts permission is already held; otherwise it reveals the primer dialog. Allow
 * asks the system for the permission, and every outcome (granted, denied or Deny clicked) ends at
 * the contact picker. Only the two permission results are logged to analytics; the Deny click is
 * not.
 */
package com.fenlazo.locator.presentation.addfamily;

import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsEvent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.presentation.base.BasePresenter;
import com.fenlazo.locator.util.RunnableExt;

import javax.inject.Inject;

/**
 * Permission presenter.
 */
public class AddFamilyPermissionPresenter extends BasePresenter<AddFamilyPermissionContract.View> implements AddFamilyPermissionContract.Presenter {

    private final PermissionStateProvider permissionStateProvider;
    private final AnalyticsService analyticsService;

    @Inject
    public AddFamilyPermissionPresenter(PermissionStateProvider permissionStateProvider, AnalyticsService analyticsService) {
        this.permissionStateProvider = permissionStateProvider;
        this.analyticsService = analyticsService;
    }

    @Override
    public final void onViewAttach() {
        super.onViewAttach();
        // Checked on every attach, so the decision always reflects the current permission state.
        if (permissionStateProvider.areAllGranted(Permissions.READ_CONTACTS)) {
            // Posted to the main thread instead of run at once, so showing the picker, which hands
            // a new controller to the router, happens after this attach callback has returned.
            RunnableExt.postToMainThread(() ->
                    getView().showContactPicker()
            );
        } else {
            getView().showPermissionDialog();
        }
    }

    /**
     * Sends a permissionPrimer event under the signup tab prefix, with an action property set to
     * the localized allow or deny string. For example, granted true sends the
     * add_family_tracking_allow text.
     */
    private void trackPermissionResult(boolean granted) {
        String allowText = getString(R.string.add_family_tracking_allow);
        String denyText = getString(R.string.add_family_tracking_deny);
        AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.permissionPrimer);
        event.tabPrefix = AnalyticsEvent.TabPrefix.signup;
        analyticsService.track(
                event.addProperty("action", granted ? allowText : denyText)
        );
    }

    @Override
    public final void onAllowClicked() {
        getView().requestContactsPermission();
    }

    @Override
    public final void onDenyClicked() {
        // Declining in the primer still opens the picker, without asking the system for permission
        // and without tracking anything.
        getView().showContactPicker();
    }

    @Override
    public final void onPermissionGranted() {
        trackPermissionResult(true);
        getView().showContactPicker();
    }

    @Override
    public final void onPermissionDenied() {
        trackPermissionResult(false);
        getView().showContactPicker();
    }
}
