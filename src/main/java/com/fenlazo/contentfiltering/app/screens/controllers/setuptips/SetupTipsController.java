/*
 * Shows the setup tips layout and, when its got-it button is tapped, starts setup and phone
 * configuration for the current activity. Its three dependencies arrive by field injection in
 * onViewBound, which must run before any of them is used. Each tip view and each button tap is
 * reported to ProvisioningEvents. The presenter is an EmptyPresenterImpl that this controller
 * creates itself.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.setuptips;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.fenlazo.contentfiltering.app.R;
import com.fenlazo.contentfiltering.app.analytics.ProvisioningEvents;
import com.fenlazo.contentfiltering.app.screens.SetupStateHandler;
import com.fenlazo.contentfiltering.app.screens.base.BaseController;
import com.fenlazo.contentfiltering.app.screens.base.EmptyPresenterImpl;
import com.fenlazo.contentfiltering.modules.AutomaticSetupModule;

import javax.inject.Inject;

/**
 * Shows setup tips and starts the phone setup.
 */
public class SetupTipsController extends BaseController<SetupTipsContract.View, EmptyPresenterImpl<SetupTipsContract.View>>
        implements SetupTipsContract.View {

    @Inject
    protected SetupStateHandler setupStateHandler;

    @Inject
    protected AutomaticSetupModule automaticSetupModule;

    @Inject
    protected ProvisioningEvents analyticsEvent;

    @Inject
    public SetupTipsController() {

    }

    public SetupTipsController(Bundle bundle) {
        super(bundle);
    }

    @Override
    public android.view.View inflateView(final LayoutInflater inflater, final ViewGroup container) {
        // attachToRoot is false, so the returned view is added to the container by the caller, not
        // by the inflater.
        return inflater.inflate(R.layout.view_setup_tooltip, container, false);
    }

    @Override
    protected void onViewBound(final android.view.View view) {
        super.onViewBound(view);
        // Injection happens here, after the base binding, so analyticsEvent is set before the next
        // line uses it.
        getComponent().inject(this);
        analyticsEvent.pairTipView();
    }


    @Override
    public EmptyPresenterImpl<SetupTipsContract.View> createPresenter() {
        return new EmptyPresenterImpl<>();
    }

    @OnClick(R.id.got_it_button)
    public void goItClicked() {
        // Without an activity, setup is skipped, but the tap is still reported below.
        if (getActivity() != null) {
            setupStateHandler.startSetup();
            automaticSetupModule.setupPhone(getActivity());
        }

        analyticsEvent.pairTipCTA(analyticsEvent.getMainSourceKey());
    }

}
