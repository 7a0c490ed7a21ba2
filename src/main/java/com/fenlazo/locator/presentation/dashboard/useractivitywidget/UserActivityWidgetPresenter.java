/*
 * Presents the dashboard activity widget. The constructor stores the user id and a lookup of the
 * user through UserFinderService. onViewAttach subscribes to that lookup and passes the loaded
 * user to onUserLoaded, which shows the display name. viewActivity posts a
 * RequestScreenActivityViewEvent with the stored user id on the default EventBus.
 */
package com.fenlazo.locator.presentation.dashboard.useractivitywidget;

import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.dagger.annotations.Primitive;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.events.RequestScreenActivityViewEvent;
import com.fenlazo.locator.presentation.base.BasePresenter;
import com.fenlazo.locator.rx2.Rx2Schedulers;

import de.greenrobot.event.EventBus;

import io.reactivex.m;

import javax.inject.Inject;

public class UserActivityWidgetPresenter extends BasePresenter<UserActivityWidgetContract.View>
        implements UserActivityWidgetContract.Presenter {

    private final m<User> userObservable;
    private final String userId;

    @Inject
    public UserActivityWidgetPresenter(@Primitive String userId,
                                       UserFinderService userFinderService) {
        this.userId = userId;
        this.userObservable = userFinderService.findUserByEmail(userId).MS();
    }

    @Override
    public final void onViewAttach() {
        // The base class runs first, before this subscription is added through addDisposable.
        super.onViewAttach();
        addDisposable(this.userObservable.d(Rx2Schedulers.ioScheduler())
                             .h(user -> {
                                        onUserLoaded(user);
                                        getRecentUsageHistogram();
                                    }
                             ));
    }

    private void getRecentUsageHistogram() {
      throw new UnsupportedOperationException("Highlights API removed");
    }

    /**
     * getView() is dereferenced without a null check, so it must return a view whenever this runs.
     */
    final void onUserLoaded(User user) throws Exception {
        getView().showUserName(user.getDisplayName());
    }

    @Override
    public final void viewActivity() {
        EventBus.getDefault().post(new RequestScreenActivityViewEvent(userId));
    }

}
