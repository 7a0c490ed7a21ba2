/*
 * Controller shown while activation runs. It inflates a splash layout, makes the loading container
 * visible and builds its presenter through a Dagger component fed by ServicesComponent. Through
 * the contract, the presenter either pushes AppNotActivatedView or launches MainActivity and
 * finishes the host activity.
 */
package com.fenlazo.locator.presentation.signup.childwithlink;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.c.a.a.d;
import com.fenlazo.contentfiltering.app.screens.MainActivity;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.presentation.base.AnimatedTransitionFactory;
import com.fenlazo.locator.presentation.base.BaseViewController;

import dagger.internal.Preconditions;

public class ChildWithLinkView extends BaseViewController implements ChildWithLinkContract.View {
    /**
     * Assigned by ChildWithLinkView_ViewBinding, and null again after unbind.
     */
    @BindView(R.id.loading_state_container)
    View loadingView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.view_loading_splash, container, false);
    }

    /**
     * Implemented by DaggerChildWithLinkView_Injector; each getPresenter call yields a new
     * presenter.
     */
    @ActivityScope
    interface Injector {
        ChildWithLinkPresenter getPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedViewState) {
        super.onViewCreated(view, savedViewState);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public d createPresenter() {
        DaggerChildWithLinkView_Injector.Builder builder = DaggerChildWithLinkView_Injector.builder();
        // ServicesComponent.get() must already return a component; checkNotNull throws
        // NullPointerException if it returns null.
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        if (builder.servicesComponent == null) {
            throw new IllegalStateException(ServicesComponent.class.getCanonicalName() + " must be set");
        }
        return new DaggerChildWithLinkView_Injector(builder).getPresenter();
    }

    @Override
    public final void showNotActivated() {
        getRouter().d(AnimatedTransitionFactory.defaultTransition(new AppNotActivatedView()));
    }

    @Override
    public final void openMainScreen() {
        // Finishing the host activity removes the activation flow, so going back does not return
        // to the splash.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        getActivity().finish();
    }
}
