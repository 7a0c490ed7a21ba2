/*
 * Presenter shared by the accessibility pairing screens. On attach it sets the tip mode from the
 * view's overlay check. pair() logs the tap; then, given a live activity, it marks setup as
 * started, hands the activity to the automatic setup module and asks the still-attached view to
 * show the tip. The overlay check is repeated at pair time, so a permission granted in between is
 * picked up.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.pairphone;

import android.app.Activity;

import com.bluelinelabs.conductor.Controller;
import com.fenlazo.contentfiltering.app.analytics.ProvisioningEvents;
import com.fenlazo.contentfiltering.app.screens.SetupStateHandler;
import com.fenlazo.contentfiltering.app.screens.base.BasePresenterImpl;
import com.fenlazo.contentfiltering.modules.AutomaticSetupModule;

import javax.inject.Inject;

/**
 * Starts pairing: the host activity follows the automatic setup, the accessibility settings open,
 * and the floating tip shows the user what to turn on when the app may draw over the settings.
 */
public class AccessibilityPresenterImpl extends BasePresenterImpl<AccessibilityContract.View>
        implements AccessibilityContract.Presenter {

    private final AutomaticSetupModule automaticSetupModule;
    private final SetupStateHandler setupStateHandler;
    private final ProvisioningEvents analyticsEvent;

    @Inject
    public AccessibilityPresenterImpl(AutomaticSetupModule automaticSetupModule,
                                      SetupStateHandler setupStateHandler,
                                      ProvisioningEvents analyticsEvent) {
        this.automaticSetupModule = automaticSetupModule;
        this.setupStateHandler = setupStateHandler;
        this.analyticsEvent = analyticsEvent;
    }

    /**
     * The view's button tells whether a tip will guide the user.
     */
    @Override
    public void attachView(AccessibilityContract.View view) {
        super.attachView(view);
        view.setTooltipEnabled(view.canDrawOverScreen());
    }

    @Override
    public void pair(Controller controller) {
        // The tap is logged even when the controller has no activity and nothing else happens.
        analyticsEvent.pairCTA();
        Activity activity = controller.getActivity();
        if (activity == null) {
            return;
        }
        setupStateHandler.startSetup();
        automaticSetupModule.setupPhone(activity);
        AccessibilityContract.View view = getView();
        // The view may have been detached by the time setup returns; the tip is then skipped.
        if (view != null) {
            view.showTooltip(view.canDrawOverScreen());
        }
    }
}
