/*
 * Android-side implementation of the splash contract. It inflates the splash layout and builds its
 * SplashPresenter through DaggerSplashView_Injector from the shared ServicesComponent. It then
 * carries out the presenter's decisions by starting activities, handing off to SplashRouter,
 * showing an error dialog or finishing the host activity.
 */
package com.fenlazo.locator.presentation.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.c.a.a.d;
import com.fenlazo.contentfiltering.app.screens.MainActivity;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.presentation.child.ChildDashboardView;
import com.fenlazo.locator.presentation.signup.childwithlink.ChildWithLinkActivity;
import com.fenlazo.locator.presentation.ui.DialogHelper;
import com.fenlazo.locator.routers.SplashRouter;
import com.fenlazo.locator.presentation.dashboard.DashboardView;

import dagger.internal.Preconditions;

/**
 * View for the splash screen
 */
public class SplashView extends BaseViewController implements SplashContract.View {

    /**
     * Implemented by DaggerSplashView_Injector, whose getPresenter returns a newly built presenter
     * on every call.
     */
    @ActivityScope
    interface Injector {
        SplashPresenter getPresenter();
    }

    private SplashRouter router = new SplashRouter(); //create by simple new

    @Override
    public d createPresenter() {
        // The builder's servicesComponent must be set before the injector is constructed.
        // ServicesComponent.get() supplies it, and checkNotNull rejects a null component before
        // any provider exists.
        DaggerSplashView_Injector.Builder builder = DaggerSplashView_Injector.builder();
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        if (builder.servicesComponent == null) {
            throw new IllegalStateException(ServicesComponent.class.getCanonicalName() + " must be set");
        }
        // A new injector is made on each call, so each createPresenter call yields its own
        // presenter and service lookups.
        return new DaggerSplashView_Injector(builder).getPresenter();
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.view_splash, container, false);
    }

    @Override
    public final void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
    }

    @Override
    public Intent getIntent() {
        // The presenter reads this intent's data URI for its deep-link check.
        return getActivity().getIntent();
    }

    @Override
    public final void showChildDashboard() {
        // Both dashboard routes go through finishToSignupWithView and differ only in the target
        // view class.
        SplashRouter.finishToSignupWithView(ChildDashboardView.class, getActivity());
    }

    @Override
    public final void showChildWithLink() {
        // Only starts the activity; in the child flavor the presenter calls finish right after.
        getActivity().startActivity(new Intent(getActivity(), ChildWithLinkActivity.class));
    }

    @Override
    public final void showMainActivity() {
        getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    public final void showSignup() {
        SplashRouter.finishToSignup(getActivity());
    }

    @Override
    public final void showDashboard() {
        SplashRouter.finishToSignupWithView(DashboardView.class, getActivity());
    }

    /**
     * Shows the generic error title and fatal message; the throwable is handed to the helper along
     * with them.
     */
    @Override
    public final void showError(Throwable t) {
        DialogHelper helper = createDialogHelper();
        helper.throwable = t;
        helper.setTitleResId(R.string.error_title).setMessageResId(R.string.error_fatal_message).show();
    }

    @Override
    public boolean isTaskRoot() {
        // Lets the presenter choose between routing onward and just closing the activity.
        return getActivity().isTaskRoot();
    }

    @Override
    public final void finish() {
        getActivity().finish();
    }
}
