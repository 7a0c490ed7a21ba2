/*
 * Runs the landing sign-in. A click asks the view to start Facebook sign-in, and the returned
 * token goes to AuthenticationService along with the device's default time zone id. The resulting
 * group then decides which screen the view shows next, and any failure is logged and passed on to
 * the view.
 */
package com.fenlazo.locator.presentation.signup.landing;

import com.fenlazo.locator.bizlogic.auth.AuthenticationService;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.presentation.base.BasePresenter;
import com.fenlazo.util.debug.Log;

import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Presenter for the landing screen: Facebook sign-in, then the app's sign-in with that token, which
 * fetches the account's group.
 */
public class LandingPresenter extends BasePresenter<LandingContract.View> implements LandingContract.Presenter {

    private final AuthenticationService authenticationService;

    @Inject
    public LandingPresenter(AuthenticationService authenticationService) {
        this.authenticationService = authenticationService;
    }

    @Override
    public final void onSignInClicked() {
        getView().startFacebookSignIn();
    }

    @Override
    public final void onFacebookSignedIn(String facebookAccessToken) {
        // The call's disposable is registered through addDisposable, and onSignedIn and
        // onSignInError are passed as the two handlers.
        addDisposable(authenticationService.loginWithFacebook(facebookAccessToken, TimeZone.getDefault().getID())
                .a(observableSchedulerTransformer())
                .a(this::onSignedIn, this::onSignInError));
    }

    /**
     * As on the splash screen, a group with more members than the parent goes to the dashboard;
     * a parent alone goes on to choose family members.
     */
    final void onSignedIn(Group group) {
        // Example: a parent with one child gives two members and opens the dashboard; a group of
        // only the parent, or an empty member list, goes to showAuthenticated.
        if (group.getMembers().size() > 1) {
            getView().showDashboard();
        } else {
            getView().showAuthenticated();
        }
    }

    final void onSignInError(Throwable t) {
        Log.e(t, "Sign in failed");
        getView().showSignInError(t);
    }
}
