/*
 * Runs the signed-out screen's Facebook sign-in for its presenter. A tap on the sign-in button
 * reaches the presenter through onSignInClick, and startFacebookSignIn is reached through the
 * LandingContract.View interface. The Facebook result comes back in onActivityResult and goes into
 * the shared callbackManager, whose callback hands the access token string to the presenter. The
 * presenter then calls showAuthenticated, showDashboard or showSignInError. The same
 * callbackManager must be the one registered in startFacebookSignIn and the one fed in
 * onActivityResult, or the result never arrives.
 */
package com.fenlazo.locator.presentation.signup.landing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.c.a.a.d;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.presentation.base.AnimatedTransitionFactory;
import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.presentation.signup.authenticated.AuthenticatedView;
import com.fenlazo.locator.presentation.ui.DialogHelper;
import com.fenlazo.locator.routers.SplashRouter;
import com.fenlazo.locator.presentation.dashboard.DashboardView;
import com.fenlazo.util.debug.Log;

import java.util.Arrays;

import dagger.internal.Preconditions;

/**
 * The signed-out landing screen: signs the parent in with Facebook.
 */
public class LandingView extends BaseViewController implements LandingContract.View {

    /**
     * Dependency injector
     */
    @ActivityScope
    interface Injector {

        LandingPresenter buildPresenter();
    }

    /**
     * One manager per view. It receives the login activity result in onActivityResult and passes
     * it to the callback registered in startFacebookSignIn.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    @Override
    public d createPresenter() {
        DaggerLandingView_Injector.Builder builder = DaggerLandingView_Injector.builder();
        // checkNotNull makes a missing ServicesComponent fail here with NullPointerException, not
        // later inside the generated component.
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        return new DaggerLandingView_Injector(builder).buildPresenter();
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.view_landing, container, false);
    }

    @Override
    public final void startFacebookSignIn() {
        LoginManager loginManager = LoginManager.getInstance();
        // A cancel is only logged and leaves the screen as it is. An error shows the same dialog
        // as every other sign-in failure.
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                ((LandingContract.Presenter) getPresenter()).onFacebookSignedIn(loginResult.getAccessToken().getToken());
            }

            @Override
            public void onCancel() {
                Log.d("Facebook sign in cancelled");
            }

            @Override
            public void onError(FacebookException error) {
                showSignInError(error);
            }
        });
        // Asks for the public_profile and email read permissions. The outcome comes back through
        // onActivityResult below.
        loginManager.logInWithReadPermissions(getActivity(), Arrays.asList("public_profile", "email"));
    }

    @Override
    public final void showAuthenticated() {
        // Wraps a new AuthenticatedView in the default animated transition and passes it to the
        // router.
        getRouter().d(AnimatedTransitionFactory.defaultTransition(new AuthenticatedView()));
    }

    @Override
    public final void showDashboard() {
        // Leaves this flow through SplashRouter, naming DashboardView as the view to open.
        SplashRouter.finishToSignupWithView(DashboardView.class, getActivity());
    }

    @Override
    public final void showSignInError(Throwable t) {
        DialogHelper helper = createDialogHelper();
        // The throwable is kept on the helper alongside the fixed error title and sign-in message.
        helper.throwable = t;
        helper.setTitleResId(R.string.error_title).setMessageResId(R.string.landing_sign_in_error).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, none of the FacebookCallback methods above is ever called.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Package-private so that LandingView_ViewBinding can call it on a debounced click.
     */
    @OnClick(R.id.btn_facebook_sign_in)
    void onSignInClick() {
        ((LandingContract.Presenter) getPresenter()).onSignInClicked();
    }
}
