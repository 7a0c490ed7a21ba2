/*
 * Drives the call button from one looked-up user. On attach, the view gets the user's display name
 * and whether an mdn is known. placeCall sends that same user's mdn back to the view to dial.
 */
package com.fenlazo.locator.presentation.dashboard.calluser;

import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.dagger.annotations.Primitive;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.presentation.base.BasePresenter;
import com.fenlazo.locator.rx2.Rx2Schedulers;

import io.reactivex.m;

import javax.inject.Inject;

public class CallUserPresenter extends BasePresenter<CallUserContract.View> implements CallUserContract.Presenter {

    // user observable
    private final m<User> userObservable;

    @Inject
    public CallUserPresenter(@Primitive String userId, UserFinderService userFinderService) {
        // The id is passed to findUserByEmail, so it must hold the user's email. The chain is
        // built once here and reused by both onViewAttach and placeCall.
        this.userObservable = userFinderService.findUserByEmail(userId).MS();
    }

    @Override
    public final void onViewAttach() {
        super.onViewAttach();

        // current user's name and whether an mdn is known
        addDisposable(userObservable
                .d(Rx2Schedulers.ioScheduler())
                .h(user -> getView().updateCallButton(user.getDisplayName(),  user.getMdn() != null)));
    }


    @Override
    public final void placeCall() {
        // dial the user's mdn
        userObservable
                .d(Rx2Schedulers.ioScheduler())
                .h(user -> getView().dialNumber(user.getMdn()));
    }
}
