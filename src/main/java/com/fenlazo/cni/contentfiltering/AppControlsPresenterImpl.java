/*
 * Drives the app controls flow for one child asset. On view start it loads the asset's enrollment
 * state and, through the Lambda$0 to Lambda$5 helpers, turns that state into a FlowState.
 * setFlowState is the only place that routes to a screen, and it stores the state so an unchanged
 * one is ignored. flowState, assetId, deviceManager and onboardingHelper are package-private so
 * those helpers can use them directly. The view receives the asset id and a cancel flag on start,
 * and the toolbar receives the display name whenever a view attaches.
 */
package com.fenlazo.cni.contentfiltering;

import com.c.a.a.e;
import com.fenlazo.cni.base.RxPresenterImpl;
import com.fenlazo.cni.base.rxlifecycle.PresenterEvent;
import com.fenlazo.cni.contentfiltering.models.Device;
import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;
import com.fenlazo.cni.contentfiltering.models.UiStateHandler;
import com.fenlazo.cni.dependencyinjection.qualifiers.Primitive;
import com.fenlazo.cni.mvp.BaseView;
import com.fenlazo.cni.retrofit.contentfiltering.DeviceManager;
import com.fenlazo.cni.retrofit.contentfiltering.EnrollmentState;
import com.fenlazo.cni.retrofit.contentfiltering.EnrollmentStateManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.m;
import io.reactivex.z;

import javax.inject.Inject;

public class AppControlsPresenterImpl extends RxPresenterImpl<AppControlsPresenter.MyView> implements AppControlsPresenter.MyPresenter {

    final DeviceManager deviceManager;
    final String assetId;
    private final String displayName;
    private final ContentFilteringRouter router;
    private final EnrollmentStateManager enrollmentStateManager;
    private final UiStateHandler uiStateHandler;
    private final ToolbarStateHandler toolbarStateHandler;
    /**
     * Starts as null, so the first setFlowState call always routes, whatever state it is given.
     */
    FlowState flowState;

    OnboardingHelper onboardingHelper;

    /**
     * Server enrollment states map onto these; TAMPERED becomes ALERT, REPAIRING goes on as
     * ENROLLED, unknown ones EMPTY.
     */
    enum FlowState {
        EMPTY, // Onboarding not started
        NEW, // Onboarding in progress
        INVITED, // Invite sent, waiting for callback
        INVITE_EXPIRED,
        ENROLLED, // Got callback, flow completed
        ALERT // Device was tampered with
    }

    /**
     * Both attach entry points go through bindView, so either one also sets the toolbar's child
     * name.
     */
    @Override
    public final void onViewAttached(AppControlsPresenter.MyView view) {
        bindView((AppControlsPresenter.MyView) view);
    }

    @Override
    public void attachView(AppControlsPresenter.MyView view) {
        bindView((AppControlsPresenter.MyView) view);
    }

    @Inject
    AppControlsPresenterImpl(@Primitive String assetId,
                             @Primitive String displayName,
                             ContentFilteringRouter router,
                             UiStateHandler uiStateHandler,
                             DeviceManager deviceManager,
                             EnrollmentStateManager enrollmentStateManager,
                             OnboardingHelper onboardingHelper,
                             ToolbarStateHandler toolbarStateHandler) {
        this.assetId = assetId;
        this.displayName = displayName;
        this.router = router;
        this.uiStateHandler = uiStateHandler;
        this.deviceManager = deviceManager;
        this.enrollmentStateManager = enrollmentStateManager;
        this.onboardingHelper = onboardingHelper;
        this.toolbarStateHandler = toolbarStateHandler;
    }

    private void bindView(AppControlsPresenter.MyView view) {
        super.onViewAttached(view);
        toolbarStateHandler.setChildName(displayName);
    }

    @Override
    public final void onViewStart() {
        super.onViewStart();
        ((AppControlsPresenter.MyView) getView()).setChildId(assetId);
        ((AppControlsPresenter.MyView) getView()).setFinishActivityOnProgressCancel(true);
        // The cancel flag is set to true before the load; Lambda$1 or Lambda$2 turns it off once a
        // state or an error arrives. The chain is given the main-thread scheduler, a binding that
        // ends at DEACTIVATED, the loading transform from Lambda$0, then Lambda$1 for states and
        // Lambda$2 for errors.
        getEnrollmentState().h(AndroidSchedulers.mainThread())
            .a(bindUntilEvent(PresenterEvent.DEACTIVATED))
            .a(AppControlsPresenterImpl$$Lambda$0.create(uiStateHandler))
            .a(new AppControlsPresenterImpl$$Lambda$1(this), new AppControlsPresenterImpl$$Lambda$2(this));

    }

    m<Device> getDevice() {
        return deviceManager.fetchDevice(assetId);
    }

    private z<EnrollmentState> getEnrollmentState() {
        return enrollmentStateManager.getEnrollmentStateInCurrentGroup(assetId);
    }

    final void setFlowState(FlowState newState) {
        // Routing happens only when the state changes. For example, ENROLLED arriving twice in a
        // row shows the app controls screen once.
        if (null == flowState || flowState != newState) {
            Object[] args = {flowState, newState};

            switch (newState) {
                case EMPTY:
                    router.showStartScreen();
                    ((AppControlsPresenter.MyView) getView()).setProgressVisible(false);
                    break;
                case NEW:
                    router.showPairScreen(false);
                    ((AppControlsPresenter.MyView) getView()).setProgressVisible(false);
                    break;
                // INVITED and INVITE_EXPIRED open the same pair completion screen. Only EMPTY and
                // NEW hide progress in this method.
                case INVITED:
                    router.showPairCompletion();
                    break;
                case INVITE_EXPIRED:
                    router.showPairCompletion();
                    break;
                case ENROLLED:
                    router.showAppControls();
                    break;
                case ALERT:
                    router.showTamper();
                    break;
                default:
                    break;
            }
            // The state is stored after routing. If the router throws, flowState keeps its old
            // value, and the next call with the same state routes again.
            flowState = newState;
        }
    }
}
