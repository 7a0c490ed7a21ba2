/*
 * Drives the repair screen: it inflates view_repair and takes its presenter from the component's
 * accessibilityPresenter(). Once the view is bound, it passes itself to the component's inject().
 * A tap on the repair button checks whether accessibility is enabled. If it is not, the
 * presenter's pair flow starts with this controller as the view. Otherwise the stored repair
 * status is set to true and the root view is refreshed. Tooltip changes are ignored.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.repair.deviceadmin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.fenlazo.contentfiltering.ContentFiltering;
import com.fenlazo.contentfiltering.app.R;
import com.fenlazo.contentfiltering.app.screens.controllers.pairphone.AccessibilityContract;
import com.fenlazo.contentfiltering.app.screens.controllers.pairphone.AccessibilityTipControllerBase;
import com.fenlazo.contentfiltering.app.screens.routing.Navigator;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;
import com.fenlazo.contentfiltering.modules.AutomaticSetupModule;

import javax.inject.Inject;

public class RepairControllerJava extends AccessibilityTipControllerBase
        implements RepairContract.View {

    @Inject
    AutomaticSetupModule automaticSetupModule;

    @Inject
    Navigator navigator;

    @Inject
    DataStore dataStore;

    @Inject
    public RepairControllerJava() {
        super();
    }

    public RepairControllerJava(Bundle args) {
        // Passes the arguments straight to the base class; this controller reads nothing from them
        // itself.
        super(args);
    }

    @Override
    public AccessibilityContract.Presenter createPresenter() {
        return getComponent().accessibilityPresenter();
    }

    @Override
    public android.view.View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.view_repair, container, false);
    }

    /**
     * Left empty, so tooltip state has no effect on this screen.
     */
    @Override
    public void setTooltipEnabled(boolean enabled) {
    }

    @Override
    protected void onViewBound(android.view.View view) {
        super.onViewBound(view);
        // super.onViewBound() finishes first; injection follows. repairApp() reads dataStore and
        // navigator, so this must have run before a click arrives.
        getComponent().inject(this);
    }

    @OnClick(R.id.repair_button)
    void repairApp() {
        // When accessibility is off, pairing is started instead of marking the repair done.
        if (!ContentFiltering.isAccessibilityEnabled()) {
            getPresenter().pair(this);
        } else {
            // The status is written before the refresh, so anything the refresh reads already sees
            // true.
            dataStore.getRepairStatus().set(true);
            this.navigator.refreshRootView();
        }
    }
}
