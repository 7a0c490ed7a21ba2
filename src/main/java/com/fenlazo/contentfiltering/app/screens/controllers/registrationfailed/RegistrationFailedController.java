/*
 * Shows the registration-failed screen, using a presenter that holds no logic. Each time its view
 * is inflated, it first asks ChildDashboardRouter to move the child dashboard to its disconnected
 * state. It then inflates view_registration_failed without attaching it to the container, so the
 * caller handles attachment.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.registrationfailed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenlazo.contentfiltering.app.R;
import com.fenlazo.contentfiltering.app.screens.ChildDashboardRouter;
import com.fenlazo.contentfiltering.app.screens.base.BaseController;
import com.fenlazo.contentfiltering.app.screens.base.EmptyPresenterImpl;

import javax.inject.Inject;

public class RegistrationFailedController extends BaseController<RegistrationFailedContract.View, EmptyPresenterImpl<RegistrationFailedContract.View>> implements RegistrationFailedContract.View {
    @Inject
    public RegistrationFailedController() {
        super();
    }

    @Override
    public android.view.View inflateView(LayoutInflater inflater, ViewGroup container) {
        // Runs on every inflation, before the layout is built, so the dashboard is switched again
        // whenever the view is recreated, even if the inflation below then throws.
        ChildDashboardRouter.navigateToChildDashboardDisconnected(getActivity());
        // With attachToRoot false, the container only supplies layout parameters and the inflated
        // view is returned unattached.
        return inflater.inflate(R.layout.view_registration_failed, container, false);
    }

    @Override
    public EmptyPresenterImpl<RegistrationFailedContract.View> createPresenter() {
        return new EmptyPresenterImpl<>();
    }
}
