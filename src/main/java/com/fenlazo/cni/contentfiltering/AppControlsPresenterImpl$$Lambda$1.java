/*
 * Handles each enrollment state the presenter receives in onViewStart. Some states set the flow
 * state at once. INVITED and PAIRED_AND_WORKING start further work instead, whose callbacks
 * Lambda$5 and Lambda$4 set it later.
 */
package com.fenlazo.cni.contentfiltering;

import com.fenlazo.cni.base.rxlifecycle.PresenterEvent;
import com.fenlazo.cni.retrofit.contentfiltering.EnrollmentState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.b_2;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Moves the presenter to the flow state matching the received enrollment state.
 */
final class AppControlsPresenterImpl$$Lambda$1 implements Consumer {
    private final AppControlsPresenterImpl presenter;

    AppControlsPresenterImpl$$Lambda$1(AppControlsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        // onViewStart set the cancel flag to true. It is turned off as soon as any state arrives,
        // before the branch below.
        AppControlsPresenterImpl presenter = this.presenter;
        EnrollmentState state = (EnrollmentState) obj;
        ((AppControlsPresenter.MyView) presenter.getView()).setFinishActivityOnProgressCancel(false);
        Object[] args = {presenter.flowState, state};

        // A null state makes this switch throw a NullPointerException.
        switch (state){
            case INVITED:
                // Fetches the device for the asset, bound until DEACTIVATED. Lambda$5 then chooses
                // INVITED or INVITE_EXPIRED from the stored enrollment time.
                presenter.getDevice().d(AndroidSchedulers.mainThread()).a(presenter.bindUntilEvent(PresenterEvent.DEACTIVATED))
                           .h(new AppControlsPresenterImpl$$Lambda$5(presenter));
                break;
            case PAIRED_AND_WORKING:
                // Lambda$3 removes the stored onboarding profile and Lambda$4 sets ENROLLED. This
                // method itself leaves flowState unchanged.
                b_2.a(new AppControlsPresenterImpl$$Lambda$3(presenter))
                    .c(Schedulers.Ho())
                    .b(AndroidSchedulers.mainThread())
                    .c(new AppControlsPresenterImpl$$Lambda$4(presenter));
                break;
            case REPAIRING:
                // A phone paired again goes on from the app controls screen, which opens pairing.
                presenter.setFlowState(AppControlsPresenterImpl.FlowState.ENROLLED);
                break;
            case TAMPERED:
                presenter.setFlowState(AppControlsPresenterImpl.FlowState.ALERT);
                break;
            // Any other EnrollmentState value falls back to EMPTY, which shows the start screen.
            default:
                presenter.setFlowState(AppControlsPresenterImpl.FlowState.EMPTY);
                break;
        }
    }
}
