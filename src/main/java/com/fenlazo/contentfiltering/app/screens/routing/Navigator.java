package com.fenlazo.contentfiltering.app.screens.routing;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.a.b;
import com.fenlazo.contentfiltering.ContentFiltering;
import com.fenlazo.contentfiltering.app.dagger.ActivityScope;
import com.fenlazo.contentfiltering.app.screens.controllers.deactivate.DeactivateController;
import com.fenlazo.contentfiltering.app.screens.controllers.splash.SplashContract;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;

import java.util.List;

import javax.inject.Inject;

/**
 * Logic centric class for launching new pages.
 * <p/>
 * It inspects the current router stack to know the top level view. If it's not the one we want to wind, we launch the appropriate controller
 * - otherwise just call a lifecycle method on that controller instead of recreating it. This allows us to preserve the current
 * conversation state, but also enforces view uniqueness. (i.e. we shouldn't have multiple copies of the splash screen, or permissions request
 * etc all on the back stack)
 * <p/>
 */
@ActivityScope
public class Navigator {

    private final Router router;
    private final RoutingFactory routingFactory;
    private final DataStore dataStore;

    @Inject
    public Navigator(Router router,
                     RoutingFactory routingFactory,
                     DataStore dataStore) {
        this.router = router;
        this.routingFactory = routingFactory;
        this.dataStore = dataStore;
    }

    /**
     * Shows the splash screen when the router allows it or when forced.
     */
    public void displaySplash(boolean force) {
        // Without force, the splash is pushed only when the router reports its condition; force
        // pushes it regardless and can stack another splash.
        if (router.jV() || force) {
            router.d(routingFactory.createSplashView());
        }
    }

    /**
     * Shows the forced upgrade screen.
     */
    public void displayForcedUpgrade() {
        router.d(routingFactory.createForcedUpgradeView());
    }

    public void displayDeactivate() {
        if (router.getActivity() != null) {
            router.d(RouterTransaction.with(new DeactivateController()));
        }
    }

    /**
     * Puts an active splash screen into loading state, or shows a new loading splash screen.
     */
    public void displayLoadingSplash() {
        if (router.getActivity() != null) {
            // Reuse a live splash by switching it to loading, so a second splash never lands on
            // the back stack.
            final Controller topController = router.I(RoutingTag.SPLASH);
            if (isActive(topController) && topController instanceof SplashContract.View) {
                ((SplashContract.View) topController).setLoading(true);
            } else {
                final RouterTransaction transaction = routingFactory.createSplashView(true);
                router.d(withChangeHandlers(transaction));
            }
        }
    }

    public void registrationFailed() {
        if (router.getActivity() != null) {
            router.d(withChangeHandlers(routingFactory.createRegistrationFailedView()));
        }
    }

    public void blockedApp(final String packageName) {
        if (router.getActivity() != null) {
            router.d(withChangeHandlers(routingFactory.createBlockedAppView(packageName)));
        }
    }

    public void blockedWebsite(final String url) {
        if (router.getActivity() != null) {
            router.d(withChangeHandlers(routingFactory.createBlockedWebsiteView(url)));
        }
    }

    /**
     * Rebuild the Home page or equivalent with a standard animation.
     */
    public void refreshRootView() {
        applyRootRouting(true);
    }

    /**
     * Rebuild the Home page or equivalent with no animation.
     */
    public void setMainView() {
        applyRootRouting(false);
    }

    /*
     * Helper method to determine which root view to display
     */
    private void applyRootRouting(final boolean shouldAnimate) {
        // Repair status is cleared first, so the checks below see the updated value in this same
        // pass.
        if (dataStore.getRepairStatus().get() && !ContentFiltering.isSetupIncomplete()) {
            // Clear the repair status after since NOW the service is up and running
            dataStore.getRepairStatus().set(false);
        }

        // Order matters: onboarding complete wins over setup, and anything else falls through to
        // the pairing or permission screens.
        if (dataStore.getOnboardingComplete().get() && !dataStore.getRepairStatus().get()) {
            if (ContentFiltering.isSetupIncomplete()) {
                navigateTo(shouldAnimate, RoutingState.REPAIR);
            } else {
                navigateTo(shouldAnimate, RoutingState.HOME);
            }
            return;
        } else if (ContentFiltering.isSetup() && !dataStore.getRepairStatus().get()) {
            // Skip re-pushing pairing complete while it is already attached, so it is not
            // duplicated.
            if (!isViewAttached(RoutingTag.PAIRING_COMPLETE)) {
                navigateTo(shouldAnimate, RoutingState.COMPLETE);
            }
            return;
        } else {
            // Even if we should allow repair, if the process has started but not completed
            // with both VPN and device admin permissions, allow them to continue
            final boolean allowRepairViews = !dataStore.getOnboardingStarted().get()
                    || (ContentFiltering.isDeviceAdminEnabled() && ContentFiltering.isVpnEnabled());
            // First see if the everything is paired.
            if (allowRepairViews && !dataStore.getRepairStatus().get()) {
                // If we are not paired.
                if (dataStore.getDeviceRegistered().get()) {
                    RouterTransaction pairView = null;
                    if (router.getActivity() != null) {
                        final List<RouterTransaction> stack = router.getBackstack();

                        // Only the top transaction counts; a pair tip view lower in the stack does
                        // not stop a new pair view.
                        if (!stack.isEmpty()) {
                            // This is the transaction - not the controller
                            pairView = stack.get(stack.size() - 1);

                            if (!RoutingTag.PAIR_DEVICE_TIP.equals(pairView.tag)) {
                                pairView = null;
                            }
                        }
                    }

                    // A top pair tip view that is destroyed or being destroyed is replaced with a
                    // fresh pair view.
                    if ((pairView == null) || !isActive(pairView.controller)) {
                        navigateTo(shouldAnimate, RoutingState.PAIR);
                    }
                    return;
                } else {
                    navigateTo(shouldAnimate, RoutingState.UNPAIR);
                    return;
                }
            }
        }


        // Fallback when pairing views are not allowed: ask for the first missing permission, in
        // the order accessibility, device admin, then VPN.
        if (!ContentFiltering.isAccessibilityEnabled()) {
            navigateTo(shouldAnimate, RoutingState.REPAIR);
        } else if (!ContentFiltering.isDeviceAdminEnabled()) {
            navigateTo(shouldAnimate, RoutingState.DEVICE_ADMIN);
        } else {
            navigateTo(shouldAnimate, RoutingState.VPN);
        }
    }

    /**
     * A null transaction, or a router with no activity, makes this a no-op; every route may be
     * skipped silently.
     */
    private void navigateTo(final boolean withTransitions, final RoutingState state) {
        RouterTransaction transaction = null;
        switch (state) {
            case REPAIR:
                // Repair, device admin and VPN are skipped when already attached, while home,
                // complete, pair and unpair are always pushed again.
                if (!isViewAttached(RoutingTag.REPAIR)) {
                    transaction = routingFactory.createRepairView();
                }
                break;
            case COMPLETE:
                transaction = routingFactory.createPairingCompleteView();
                break;
            case HOME:
                transaction = routingFactory.createHomeView();
                break;
            case DEVICE_ADMIN:
                if (!isViewAttached(RoutingTag.MANUAL_DEVICE_ADMIN)) {
                    transaction = routingFactory.createManualDeviceAdminView();
                }
                break;
            case VPN:
                if (!isViewAttached(RoutingTag.MANUAL_VPN)) {
                    transaction = routingFactory.createManualVpnView();
                }
                break;
            case PAIR:
                transaction = routingFactory.createPairPhoneView();
                break;
            case UNPAIR:
                transaction = routingFactory.createUnpairedDeviceView();
                break;
            default:
                break;
        }

        if (transaction != null) {
            if (withTransitions) {
                transaction = withChangeHandlers(transaction);
            }
            if (router.getActivity() != null) {
                router.d(transaction);
            }
        }
    }

    private boolean isViewAttached(final String routingTag) {
        final Controller controller;

        if (router.getActivity() != null) {
            // N.B. The lookup is by transaction - NOT activity
            controller = router.I(routingTag);
        } else {
            controller = null;
        }

        // A controller found by tag but detached counts as not attached.
        return controller != null && controller.isAttached();
    }

    private RouterTransaction getHomeTransaction() {
        final RouterTransaction result;

        final Controller homeController;

        if (router.getActivity() != null) {
            // N.B. The lookup is by transaction - NOT controller
            homeController = router.I(RoutingTag.HOME);
        } else {
            homeController = null;
        }

        // Reuse the existing home controller while it is alive, so its state is kept instead of
        // building a new one.
        if (isActive(homeController)) {
            result = RouterTransaction.with(homeController).tag(RoutingTag.HOME);
        } else {
            result = routingFactory.createHomeView();
        }

        return result;
    }

    private static boolean isActive(final Controller controller) {
        // Null also counts as inactive, so callers can pass lookup results without checking them
        // first.
        return controller != null && !controller.isBeingDestroyed() && !controller.isDestroyed();
    }

    private static RouterTransaction withChangeHandlers(final RouterTransaction transaction) {
        return transaction.c(new b())
                          .b(new b());
    }

    public boolean handleBack() {
        boolean handled;

        if (router.getActivity() != null) {
            // With no activity the back press is reported as unhandled.
            handled = router.handleBack();
        } else {
            handled = false;
        }

        return handled;
    }

    private enum RoutingState {
        REPAIR,
        HOME,
        COMPLETE,
        DEVICE_ADMIN,
        VPN,
        PAIR,
        UNPAIR
    }
}
