/*
 * Shows the manual device-admin setup screen. Once the view is bound, it fills its dependencies,
 * picks a repair or setup title, and logs a view event tagged with the matching source key. Its
 * one button either asks for device admin through the setup module or, if admin is already on,
 * refreshes the root view, and it logs a tap event either way. The screen needs no presenter
 * logic, so it pairs with an empty presenter.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.manualsetup.deviceadmin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlazo.contentfiltering.ContentFiltering;
import com.fenlazo.contentfiltering.app.R;
import com.fenlazo.contentfiltering.app.analytics.ProvisioningEvents;
import com.fenlazo.contentfiltering.app.screens.base.BaseController;
import com.fenlazo.contentfiltering.app.screens.base.EmptyPresenterImpl;
import com.fenlazo.contentfiltering.app.screens.routing.Navigator;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;
import com.fenlazo.contentfiltering.modules.AutomaticSetupModule;

import javax.inject.Inject;

/**
 * Device Admin manual setup instruction controller.
 *
 */

public class DeviceAdminManualController
        extends BaseController<DeviceAdminManualContract.View, EmptyPresenterImpl<DeviceAdminManualContract.View>>
        implements DeviceAdminManualContract.View {

    /**
     * These injected fields stay null until getComponent().inject(this) runs in onViewBound, so no
     * method may read them before then.
     */
    @Inject
    protected AutomaticSetupModule automaticSetupModule;

    @Inject
    protected Navigator navigator;

    @Inject
    protected DataStore dataStore;

    @BindView(R.id.manual_device_admin_title)
    protected TextView title;

    @Inject
    ProvisioningEvents analyticsEvent;

    @Inject
    public DeviceAdminManualController() {
        super();
    }

    public DeviceAdminManualController(Bundle args) {
        super(args);
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.view_manual_device_admin, container, false);
    }

    @Override
    protected void onViewBound(View view) {
        super.onViewBound(view);
        // Injection must come before the repair check below, which reads dataStore and
        // analyticsEvent.
        getComponent().inject(this);
        // In repair mode the title text is replaced; otherwise the title keeps the text given in
        // the layout.
        if (dataStore.getRepairStatus().get()) {
            title.setText(R.string.setup_manual_device_admin_title_repair);
            analyticsEvent.pairPermissionErrorAdminView(analyticsEvent.getRepairSourceKey());
        } else {
            analyticsEvent.pairPermissionErrorAdminView(analyticsEvent.getSetupSourceKey());
        }
    }

    @Override
    public EmptyPresenterImpl<DeviceAdminManualContract.View> createPresenter() {
        return new EmptyPresenterImpl<>();
    }

    @OnClick(R.id.setup_manual_device_admin_button)
    public void goToDeviceAdmin() {
        // Example: with an attached activity and admin off, device admin is requested; with admin
        // on, the root view is refreshed; with no activity and admin off, nothing happens, but the
        // tap is still logged.
        if (getActivity() != null && !ContentFiltering.isDeviceAdminEnabled()) {
            automaticSetupModule.requestDeviceAdmin(getActivity());
        } else if (ContentFiltering.isDeviceAdminEnabled()) {
            navigator.refreshRootView();
        }
        analyticsEvent.pairPermissionErrorAdminCTA();

    }
}
