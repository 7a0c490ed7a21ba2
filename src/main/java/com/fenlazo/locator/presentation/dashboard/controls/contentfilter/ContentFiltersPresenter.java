/*
 * Drives the content-filters control card. On attach it puts a fixed default description on the
 * view. When the card is selected, it takes the user looked up from the injected id and posts a
 * RequestContentFiltersViewEvent on the default EventBus. The user lookup chain is built once in
 * the constructor and reused by every selection.
 */
package com.fenlazo.locator.presentation.dashboard.controls.contentfilter;

import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.dagger.ResourceProvider;
import com.fenlazo.locator.dagger.annotations.Primitive;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.events.RequestContentFiltersViewEvent;
import com.fenlazo.locator.presentation.base.BasePresenter;
import com.fenlazo.locator.presentation.dashboard.controls.BaseControlsContract;

import de.greenrobot.event.EventBus;

import io.reactivex.m;

import javax.inject.Inject;

public class ContentFiltersPresenter extends BasePresenter<BaseControlsContract.View> implements BaseControlsContract.Presenter {

    private final m<User> userObservable;
    private final ResourceProvider resourceProvider;

    @Inject
    public ContentFiltersPresenter(@Primitive String userId, UserFinderService userFinderService,
                                   ResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
        // The injected id is passed to findUserByEmail, so the value supplied for the user id is
        // used as the email in this lookup.
        userObservable = userFinderService.findUserByEmail(userId).MS();
    }

    @Override
    public final void onViewAttach() {
        super.onViewAttach();
        getView().setDescription(resourceProvider.getString(R.string.dashboard_active_filters_default));
    }

    @Override
    public final void onControlSelected() {
        // The "contentFilters" tag records which control raised the request;
        // LocationAlertsPresenter posts the same event type tagged "locationAlerts". The result is
        // handed to addDisposable rather than dropped.
        addDisposable(userObservable.h(user -> EventBus.getDefault().post(new RequestContentFiltersViewEvent(user, "contentFilters"))));
    }
}
