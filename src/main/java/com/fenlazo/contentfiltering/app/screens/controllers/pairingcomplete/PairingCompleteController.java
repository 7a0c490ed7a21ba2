package com.fenlazo.contentfiltering.app.screens.controllers.pairingcomplete;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlazo.contentfiltering.app.R;
import com.fenlazo.contentfiltering.app.analytics.ProvisioningEvents;
import com.fenlazo.contentfiltering.app.screens.ChildDashboardRouter;
import com.fenlazo.contentfiltering.app.screens.base.BaseController;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;

import butterknife.OnClick;

import javax.inject.Inject;

/**
 * Tells the child the phone is paired; the button completes onboarding and opens the connected
 * child dashboard.
 */
public class PairingCompleteController
        extends BaseController<PairingCompleteContract.View, PairingCompleteContract.Presenter>
        implements PairingCompleteContract.View {

    @Inject
    protected DataStore dataStore;

    @Inject
    protected ProvisioningEvents analyticsEvent;

    @Inject
    public PairingCompleteController() {
        super();
    }

    public PairingCompleteController(Bundle args) {
        super(args);
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.cf_view_pairing_complete, container, false);
    }

    @Override
    protected void onViewBound(View view) {
        super.onViewBound(view);
        getComponent().inject(this);
    }

    @Override
    public void onAttach(View view) {
        super.onAttach(view);
        analyticsEvent.pairSuccessView();
    }

    @Override
    public PairingCompleteContract.Presenter createPresenter() {
        return getComponent().pairingCompletePresenter();
    }

    @OnClick(R.id.pairing_complete_button)
    void onContinueClicked() {
        getPresenter().completeOnboarding();
        if (getActivity() != null) {
            ChildDashboardRouter.navigateToChildDashboardConnected(getActivity());
        }
    }
}
