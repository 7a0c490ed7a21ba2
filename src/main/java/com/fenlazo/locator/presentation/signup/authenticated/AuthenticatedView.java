/*
 * Controller for the signup step where the user chooses family members. Its presenter comes from a
 * Dagger injector built over the global ServicesComponent on each createPresenter call. The choose
 * button goes through the presenter, which has this view open AddFamilyActivity for result under
 * request code 22. When that request returns, the presenter is told and the view pushes
 * DashboardView.
 */
package com.fenlazo.locator.presentation.signup.authenticated;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.c.a.a.d;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.presentation.addfamily.AddFamilyActivity;
import com.fenlazo.locator.presentation.base.AnimatedTransitionFactory;
import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.presentation.dashboard.DashboardView;

import dagger.internal.Preconditions;

public class AuthenticatedView extends BaseViewController implements AuthenticatedContract.View {

    /**
     * Dependency injector
     */
    @ActivityScope
    interface Injector {

        AuthenticatedPresenter buildPresenter();
    }

    @Override
    public d createPresenter() {
        DaggerAuthenticatedView_Injector.Builder builder = DaggerAuthenticatedView_Injector.builder();
        // checkNotNull throws NullPointerException right away if ServicesComponent.get() returns
        // null.
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        if (builder.servicesComponent == null) {
            throw new IllegalStateException(ServicesComponent.class.getCanonicalName() + " must be set");
        }
        return new DaggerAuthenticatedView_Injector(builder).buildPresenter();
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.view_authenticated, container, false);
    }

    @Override
    public final void showDashboard() {
        getControllerManager().pushController(AnimatedTransitionFactory.defaultTransition(new DashboardView()));
    }

    @Override
    public final void openAddFamily() {

        Intent intent = new Intent(getActivity(), AddFamilyActivity.class);
        // This extra tells AddFamilyActivity that the flow began in signup.
        intent.putExtra("stallone.SOURCE", "signup");
        // Request code 22 ties this launch to the check in onActivityResult, so both must change
        // together.
        startActivityForResult(intent, 22);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a cancel, leads to the dashboard.
        if (requestCode == 22) {
            ((AuthenticatedContract.Presenter) getPresenter()).onFamilyAdded();
        }
    }

    /**
     * AuthenticatedView_ViewBinding calls this method through a debounced click listener.
     */
    @OnClick(R.id.btn_choose_family_members)
    void onChooseFamilyClick() {
        ((AuthenticatedContract.Presenter) getPresenter()).onChooseFamily();
    }

}
