/*
 * Shows the deactivating layout with its progress animation, backed by the presenter the
 * component's deactivatePresenter supplies. On attach it injects itself and sends the child
 * dashboard to its deactivating state. On detach it calls onViewDetached so the presenter can drop
 * work tied to this view. When the presenter calls showUnpairedSuccess, it hands a new
 * UnpairedDeviceController to its router.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.deactivate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.bluelinelabs.conductor.j;
import com.fenlazo.contentfiltering.app.R;
import com.fenlazo.contentfiltering.app.screens.ChildDashboardRouter;
import com.fenlazo.contentfiltering.app.screens.base.BaseController;
import com.fenlazo.contentfiltering.app.screens.controllers.unpaireddevice.UnpairedDeviceController;

public class DeactivateController extends BaseController<DeactivateContract.View, DeactivateContract.Presenter> implements DeactivateContract.View {
    @BindView(R.id.animation_view)
    LottieAnimationView progressAnimationView;

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the container only supplies layout params and is not given the
        // view here.
        return inflater.inflate(R.layout.view_deactivating, container, false);
    }

    @Override
    public void onAttach(View view) {
        super.onAttach(view);
        getComponent().inject(this);
        // This runs on every attach, so re-attaching the controller repeats both the injection and
        // the dashboard call.
        ChildDashboardRouter.navigateToChildDashboardDeactivating(getActivity());
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        presenter.onViewDetached();
    }

    @Override
    public DeactivateContract.Presenter createPresenter() {
        return getComponent().deactivatePresenter();
    }

    @Override
    public void showUnpairedSuccess() {
        final UnpairedDeviceController controller = new UnpairedDeviceController();
        // The new controller goes through single-letter router and transaction calls, and each of
        // the two configuring calls gets its own new com.bluelinelabs.conductor.a.b instance.
        getRouter().d(j.c(controller)
                .b(new com.bluelinelabs.conductor.a.b())
                .c(new com.bluelinelabs.conductor.a.b()));
    }
}
