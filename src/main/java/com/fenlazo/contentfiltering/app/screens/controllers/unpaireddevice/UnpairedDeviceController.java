/*
 * Leaves the unpaired device screen as soon as its view is created. inflateView injects the
 * controller, asks ChildDashboardRouter to open the disconnected child dashboard for the activity,
 * and then still inflates and returns the unpaired device layout. The presenter comes from the
 * component's unlockDevicePresenter.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.unpaireddevice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlazo.contentfiltering.app.R;
import com.fenlazo.contentfiltering.app.screens.ChildDashboardRouter;
import com.fenlazo.contentfiltering.app.screens.base.BaseController;

import javax.inject.Inject;

/**
 * Screen for an unpaired device; routes to the disconnected child dashboard.
 */
public class UnpairedDeviceController extends BaseController<UnpairedDeviceContract.DeviceView, UnpairedDeviceContract.Presenter>
        implements UnpairedDeviceContract.DeviceView {

    @BindView(R.id.header)
    protected TextView headerTextView;

    @BindView(R.id.body)
    protected TextView bodyTextView;

    @Inject
    public UnpairedDeviceController() {

    }

    @Override
    public android.view.View inflateView(LayoutInflater inflater, ViewGroup container) {
        // Injection runs here, before navigation, rather than in onViewBound.
        getComponent().inject(this);
        // Navigation starts before the layout is inflated, and it does so on every inflation.
        ChildDashboardRouter.navigateToChildDashboardDisconnected(getActivity());
        return inflater.inflate(R.layout.view_unpaired_device, container, false);
    }

    @Override
    protected void onViewBound(android.view.View view) {
        super.onViewBound(view);
    }

    @Override
    public UnpairedDeviceContract.Presenter createPresenter() {
        return getComponent().unlockDevicePresenter();
    }


}
