/*
 * Defines both halves of the landing sign-in flow: the presenter starts sign-in through the view,
 * receives the token back, and answers with one of three view outcomes.
 */
package com.fenlazo.locator.presentation.signup.landing;

import com.fenlazo.locator.presentation.base.ConductorContract;

/**
 * Contract between the signed-out landing screen and its presenter.
 */
interface LandingContract {

    interface View extends ConductorContract.View {

        /**
         * Opens the Facebook sign-in; its result comes back to the presenter.
         */
        void startFacebookSignIn();

        void showAuthenticated();

        void showDashboard();

        void showSignInError(Throwable t);
    }

    interface Presenter extends ConductorContract.Presenter<View> {

        void onSignInClicked();

        /**
         * Signs in to the app with the token Facebook gave.
         */
        void onFacebookSignedIn(String facebookAccessToken);
    }
}
