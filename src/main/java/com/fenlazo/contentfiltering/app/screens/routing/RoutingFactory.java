/*
 * Turns controllers supplied by the activity component into tagged Conductor router transactions
 * for Navigator to push. Each create method asks the component for a view and sometimes configures
 * it, such as its loading state or the blocked package or URL. It then passes the view through
 * toTransaction, which requires an MvpController and attaches the routing tag. The tags are what
 * Navigator compares against when deciding whether a view is already present. Views built with a
 * null tag (unpaired, registration failed, blocked app, blocked website) carry no tag for those
 * checks.
 */
package com.fenlazo.contentfiltering.app.screens.routing;

import com.bluelinelabs.conductor.RouterTransaction;
import com.fenlazo.contentfiltering.app.dagger.ConductorActivityComponent;
import com.fenlazo.contentfiltering.app.screens.controllers.blockedapp.BlockedAppContract;
import com.fenlazo.contentfiltering.app.screens.controllers.blockedwebsite.BlockedWebsiteContract;
import com.fenlazo.contentfiltering.app.screens.controllers.splash.SplashContract;
import com.fenlazo.contentfiltering.app.screens.base.MvpController;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Default implementation of a controller routing factory.
 */
public class RoutingFactory {

    /**
     * Every view built here comes from this component.
     */
    protected final ConductorActivityComponent component;

    /**
     * Protected, so code outside the package and outside subclasses has to go through create().
     */
    protected RoutingFactory(final ConductorActivityComponent component) {
        this.component = component;
    }

    public static RoutingFactory create(final ConductorActivityComponent component) {
        return new RoutingFactory(component);
    }

    public RouterTransaction createUnpairedDeviceView() {
        return toTransaction(component.unpairedDeviceView(), null);
    }

    public RouterTransaction createSplashView() {
        return createSplashView(false);
    }

    /**
     * The loading flag is set on the controller before it is wrapped, so the splash starts in that
     * state. Navigator.displayLoadingSplash passes true when no active splash controller was
     * found.
     */
    public RouterTransaction createSplashView(boolean loading) {
        SplashContract.View splashView = component.splashView();
        splashView.setLoading(loading);
        return toTransaction(splashView, RoutingTag.SPLASH);
    }

    public RouterTransaction createForcedUpgradeView() {
        return toTransaction(component.forcedUpgradeView(), RoutingTag.FORCED_UPGRADE);
    }

    public RouterTransaction createRegistrationFailedView() {
        return toTransaction(component.registrationFailedView(), null);
    }

    public RouterTransaction createPairPhoneView() {
        return toTransaction(component.pairPhoneView(), RoutingTag.PAIR_DEVICE);
    }

    /**
     * Builds the same pairPhoneView controller as createPairPhoneView but tags it PAIR_DEVICE_TIP.
     * Navigator checks the top of the back stack for this tag before deciding whether to push a
     * pairing view again.
     */
    public RouterTransaction createPairPhoneTipView() {
        return toTransaction(component.pairPhoneView(), RoutingTag.PAIR_DEVICE_TIP);
    }

    public RouterTransaction createManualDeviceAdminView() {
        return toTransaction(component.deviceAdminManualView(), RoutingTag.MANUAL_DEVICE_ADMIN);
    }

    public RouterTransaction createManualVpnView() {
        return toTransaction(component.vpnManualView(), RoutingTag.MANUAL_VPN);
    }

    public RouterTransaction createPairingCompleteView() {
        return toTransaction(component.pairingCompleteView(), RoutingTag.PAIRING_COMPLETE);
    }

    public RouterTransaction createHomeView() {
        return toTransaction(component.homeView(), RoutingTag.HOME);
    }

    /**
     * The package name is set on the view before it is wrapped. No tag is given, so Navigator has
     * no tag to recognise this screen by.
     */
    public RouterTransaction createBlockedAppView(final String packageName) {
        final BlockedAppContract.View blockedAppView = component.blockedAppView();
        blockedAppView.setBlockedAppPackage(packageName);
        return toTransaction(blockedAppView, null);
    }

    public RouterTransaction createBlockedWebsiteView(final String blockedUrl) {
        final BlockedWebsiteContract.View blockedWebsiteView = component.blockedWebsiteView();
        blockedWebsiteView.setBlockedWebsiteUrl(blockedUrl);
        return toTransaction(blockedWebsiteView, null);
    }

    public RouterTransaction createRepairView() {
        return toTransaction(component.repairView(), RoutingTag.REPAIR);
    }

    /**
     * A view that is not an MvpController throws IllegalArgumentException, and so does null, since
     * it fails the instanceof test. The cast is needed because RouterTransaction.with takes a
     * Controller. The transaction receives whatever tag was passed, including null.
     */
    private static RouterTransaction toTransaction(final MvpView controller, final String routingTag) {
        if (!(controller instanceof MvpController)) {
            throw new IllegalArgumentException("Must pass a MvpController to the RoutingFactory.");
        }
        return RouterTransaction.with((MvpController) controller).tag(routingTag);
    }
}
