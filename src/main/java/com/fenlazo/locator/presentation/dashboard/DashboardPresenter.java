/*
 * Drives the parent dashboard. When the view attaches, it refreshes the overview, loads the
 * group's users into the picker and asks the group's other devices to publish locations. The user
 * list flows from the current group through the finder and filter-sort services, then gets a pause
 * flag per user and is sorted. It keeps the earlier selection when that user is still present and
 * ends with an add-user item. The selected item lives in selectedUser, shared by the list loader,
 * the click handler and the enrollment lookup. refreshPauseState maps that user's enrollment state
 * to the provisioned flag the view shows, and event bus callbacks either reload the list or
 * forward navigation requests to the view.
 */
package com.fenlazo.locator.presentation.dashboard;

import com.fenlazo.cni.retrofit.contentfiltering.EnrollmentState;
import com.fenlazo.cni.retrofit.contentfiltering.EnrollmentStateManager;
import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.OverviewService;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsEvent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.controls.PauseInternetService;
import com.fenlazo.locator.bizlogic.location.LocationPublisherService;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;
import com.fenlazo.locator.bizlogic.user.FilterSortUserService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.data.entity.CurrentUserProperties;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.events.CFStateChangedEvent;
import com.fenlazo.locator.events.RequestContentFiltersCategoryViewEvent;
import com.fenlazo.locator.events.RequestContentFiltersViewEvent;
import com.fenlazo.locator.events.RequestLocationAlertsViewEvent;
import com.fenlazo.locator.events.RequestMapViewEvent;
import com.fenlazo.locator.events.UserInternetAccessChangedEvent;
import com.fenlazo.locator.presentation.base.BasePresenter;
import com.fenlazo.locator.presentation.dashboard.actionbar.AddUserViewModel;
import com.fenlazo.locator.presentation.dashboard.actionbar.UserItemViewModel;
import com.fenlazo.locator.rx2.Rx2Schedulers;
import com.fenlazo.util.debug.Log;

import io.reactivex.c.f;
import io.reactivex.d.b.a_2;
import io.reactivex.z;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public class DashboardPresenter extends BasePresenter<DashboardContract.View>
    implements DashboardContract.Presenter {

    private final CurrentGroupAndUserService currentGroupAndUserService;
    final UserFinderService userFinderService;
    final FilterSortUserService filterSortUserService;
    private final LocationPublisherService locationPublisherService;
    private final OverviewService overviewService;
    final PauseInternetService pauseInternetService;
    final AnalyticsService analyticsService;
    final CurrentUserPropertiesService currentUserPropertiesService;


    /**
     * Not a constructor parameter: it is read from the application component during construction
     * instead of coming through the injector's providers.
     */
    private final EnrollmentStateManager enrollmentStateManager;

    /**
     * The currently selected picker item, or null after a load that found no users. Each list load
     * replaces it, and so does a click on a different user.
     */
    UserItemViewModel selectedUser;

    @Inject
    public DashboardPresenter(CurrentGroupAndUserService currentGroupAndUserService,
                              UserFinderService userFinderService,
                              AnalyticsService analyticsService,
                              CurrentUserPropertiesService currentUserPropertiesService,
                              FilterSortUserService filterSortUserService,
                              LocationPublisherService locationPublisherService,
                              PauseInternetService pauseInternetService,
                              OverviewService overviewService) {
        this.currentGroupAndUserService = currentGroupAndUserService;
        this.userFinderService = userFinderService;
        this.filterSortUserService = filterSortUserService;
        this.locationPublisherService = locationPublisherService;
        this.overviewService = overviewService;
        this.pauseInternetService = pauseInternetService;

        this.enrollmentStateManager = getApplicationComponent().enrollmentStateManager();
        this.analyticsService = analyticsService;
        this.currentUserPropertiesService = currentUserPropertiesService;
    }

    /**
     * Starts three independent streams, each registered through addDisposable. They do not wait on
     * one another, so their completion order is not fixed.
     */
    @Override
    public final void onViewAttach() {
        super.onViewAttach();

        // Refresh the overview.
        addDisposable(overviewService.loadOverview().MM());

        // Load the users shown in the user picker.
        loadOtherUsers(user -> {
            // Runs once per list load with the selected user. With no users the consumer gets
            // null, and the lineId property becomes the empty string.
            AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.view);
            event.tabPrefix = AnalyticsEvent.TabPrefix.parentDashboard;
            analyticsService.track(event.addProperty("lineId", user != null ? user.getId() : ""));
            // Increments the dashboard view count through the properties service, then pushes the
            // updated property map to analytics as user properties.
            addDisposable(currentUserPropertiesService.updateProperties(CurrentUserProperties::incrementDashboardViews)
                .h(properties -> {
                    analyticsService.setUserProperty(properties.getPropertiesMapped());
                }));
        });

        // Request locations from the other devices of the current group.
        addDisposable(currentGroupAndUserService.getCurrentGroup()
                          .d(Rx2Schedulers.computationScheduler())
                          .c(locationPublisherService::publishGroupLocation)
                          .h(result -> {
                              // publishGroupLocation yields a boolean. A false result is only
                              // logged as a warning, and nothing is retried.
                              if (!result) {
                                  Log.w("Unable to request locations from other devices!");
                              }
                          }));

    }


    /*
     * Loads the other users of the current group, sorted, keeps the previous selection if that
     * user is still in the list and appends the add-user item. The consumer, if given, receives
     * the selected user or null.
     */
    private void loadOtherUsers(f<User> userConsumer) {
        // Selection and the add-user item are applied in the mapping step after the natural-order
        // sort. The add-user item therefore never takes part in sorting and always ends up last.
        addDisposable(getOtherUsers()
                          .b(fullList -> fullList) // One item per user
                          .l(UserItemViewModel::new) // Observable of models
                          .j((io.reactivex.c.g<UserItemViewModel, io.reactivex.ad<UserItemViewModel>>) model -> // Models with their paused state set
                                    pauseInternetService.isInternetEnabledForUser(model.getUser().getId())
                                            .p(isPaused -> applyPausedState(model, isPaused))
                          )
                          .a(a_2.naturalOrder()) // Sorted list of models
                          .p(users -> {

                              // Set the same selected user (as previously selected), if in the new list.
                              UserItemViewModel previouslySelectedUser = selectedUser;
                              // Ends as the item whose user id matches the earlier selection. The
                              // loop never breaks, so if several items match, the last one wins.
                              UserItemViewModel model = null;

                              // Deselect all items and look for the previously selected user in
                              // the new list.
                              for (UserItemViewModel userItemModel : users) {
                                  userItemModel.setSelected(false);
                                  String prevSelectedUserId = (previouslySelectedUser != null && previouslySelectedUser.getUser() != null) ?
                                      previouslySelectedUser.getUser().getId() : null;
                                  // A null id is replaced with Boolean false so that it can never
                                  // match. areEqual(null, null) is true, which would otherwise
                                  // pick an id-less user when nothing was selected before.
                                  // Example: previous id null and new id null compares null with
                                  // false, which is no match.
                                  Object newUserId = userItemModel.getUser().getId();
                                  if (newUserId == null) {
                                      newUserId = false;
                                  }

                                  if (Intrinsics.areEqual(prevSelectedUserId, newUserId)) {
                                      model = userItemModel;
                                  }
                              }

                              // If the previously selected user is not in the list, use the first user
                              if (model == null && users.size() > 0) {
                                  // Example: the earlier selection u2 is gone from [u1, u3], so
                                  // model stays null and u1 becomes selected. On an empty list,
                                  // nothing is selected.
                                  model = users.get(0);
                              }

                              // User was found, mark as selected
                              if (model != null) {
                                  model.setSelected(true);
                              }

                              // Pass the selected user, or null, to the consumer.
                              selectedUser = model;
                              // The consumer gets null when the list is empty. The event-triggered
                              // reloads pass a null consumer, so nothing is reported for them.
                              if (userConsumer != null && selectedUser != null) {
                                  userConsumer.accept(selectedUser.getUser());
                              } else if (userConsumer != null) {
                                  userConsumer.accept(null);
                              }

                              // Last item is the "+" user
                              users.add(new AddUserViewModel(getContext()));

                              // The add-user item is appended after the selection is chosen, so it
                              // can never be picked as the default first user.
                              return users;
                          })
                          .a(observableSchedulerTransformer())
                          .a(users -> {
                                    ((DashboardContract.View) getView()).showUsers(users);
                                    // Show the selected user, with the widgets its enrollment
                                    // state calls for
                                    if (selectedUser != null) {
                                        // Runs after showUsers, so the selected-user widget is
                                        // requested for the same selection the new list shows.
                                        refreshPauseState(selectedUser);
                                    }
                                },
                                e -> {
                                    // Load errors are only logged at debug level, and the view is
                                    // not updated.
                                    Log.d(e.getMessage());
                                })
        );
    }

    /**
     * The flag comes from isInternetEnabledForUser, so it is inverted. Internet enabled (true)
     * marks the model not paused; internet disabled (false) marks it paused.
     */
    private static UserItemViewModel applyPausedState(final UserItemViewModel model,
                                                      final boolean isPaused) throws Exception {
        model.setPaused(!isPaused);
        return model;
    }

    private z<List<User>> getOtherUsers() {

        // For the current group, lists its users, flattens that list and applies the group's
        // filter-sort transformer before collecting a list again. The result holds only the users
        // that step lets through.
        return currentGroupAndUserService.getCurrentGroupAndUser()
                   .d(groupAndUser -> userFinderService.listGroupUsers(groupAndUser.getGroup())
                                           .b(DashboardPresenter::toIterable)
                                           .a(filterSortUserService.filterSortGroupUsers(groupAndUser
                                                                           .getGroup()))
                                           .Nc());
    }

    private static Iterable toIterable(final List list) throws Exception {
        // Identity cast, used as a method reference where the flattening step expects an Iterable
        // for each list.
        return list;
    }

    @Override
    public final void onUserClicked(UserItemViewModel userItemViewModel) {
        // The add-user item only opens the add-family screen; it is not tracked and does not
        // change the selection.
        if (!(userItemViewModel instanceof AddUserViewModel)) {
            String userId = userItemViewModel.getUser().getId();
            AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.tapOnChild);
            event.tabPrefix = AnalyticsEvent.TabPrefix.parentDashboardKidPicker;
            analyticsService.track(event.addProperty("lineId", userId));
            // Only change the selection if a different user has been clicked.
            if (selectedUser.getUser().equals(userItemViewModel.getUser())) {
                // Clicking the already selected user only scrolls to the top. The check above
                // compares with User.equals and needs selectedUser to be non-null, which holds
                // once a list load has found at least one user.
                getView().scrollToTop();
            } else {
                // Deselect the previous item
                selectedUser.setSelected(false);
                // Select user
                selectedUser = userItemViewModel;
                // The selection flag moves from the old item to the clicked one without reloading
                // the list. The enrollment lookup then updates the selected-user widget.
                selectedUser.setSelected(true);
                // Refresh pause state for newly selected user
                refreshPauseState(userItemViewModel);
                getView().scrollToTop();
            }
        } else {
            getView().openAddFamily();
        }
    }

    @Override
    public final void onSettingsClicked() {
        AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.tapSettings);
        event.tabPrefix = AnalyticsEvent.TabPrefix.parentDashboardSettings;
        // The tap is tracked before the view switches to the settings tab.
        analyticsService.track(event);
        getView().showSettingsTab();
    }

    private void refreshPauseState(UserItemViewModel userItemViewModel) {
        // A null model shows nothing, and no lookup is made.
        if (userItemViewModel == null) {
            // The view still receives showSelectedUser with a null item and false.
            setPausedState(false, userItemViewModel);
        } else {
            // The maybe stream emits only for the three listed states. PAIRED_AND_WORKING,
            // TAMPERED or REPAIRING show as provisioned. Any other state completes empty and shows
            // as not provisioned, and an error also shows as not provisioned.
            addDisposable(enrollmentStateManager.getEnrollmentStateInCurrentGroup(userItemViewModel.getUser().getId())
                              .a((io.reactivex.c.i<EnrollmentState>) enrollState -> enrollState == EnrollmentState.PAIRED_AND_WORKING ||
                                  enrollState == EnrollmentState.TAMPERED ||
                                  enrollState == EnrollmentState.REPAIRING)
                              .e(Rx2Schedulers.computationScheduler())
                              .d(Rx2Schedulers.ioScheduler())
                              .a(userEnrollmentState -> markPaused(userItemViewModel),
                                 error -> markNotPaused(userItemViewModel),
                                 () -> setPausedState(false, userItemViewModel))
            );
        }
    }

    /**
     * Success path of the enrollment lookup: the state is one of the three accepted states, so the
     * view gets true.
     */
    final void markPaused(final UserItemViewModel userItemViewModel) throws Exception {
        setPausedState(true, userItemViewModel);
    }

    /**
     * Error path of the enrollment lookup: the view gets false, the same as an empty completion.
     */
    final void markNotPaused(final UserItemViewModel userItemViewModel) throws Exception {
        setPausedState(false, userItemViewModel);
    }

    /**
     * isPaused is passed to the view as isProvisioned: true shows the location widget, and false
     * shows the add-protection card.
     */
    private void setPausedState(final boolean isPaused, final UserItemViewModel userItemViewModel) {
        getView().showSelectedUser(userItemViewModel, isPaused);
    }

    @Override
    public boolean isUsingEvents() {
        // Returning true makes this presenter use events, and its onEventMainThread methods below
        // are the event bus callbacks.
        return true;
    }

    /**
     * Event bus callback. User internet access changed.
     */
    public void onEventMainThread(UserInternetAccessChangedEvent userInternetAccessChangedEvent) {
        // Reloads with no consumer, so unlike on attach there is no view analytics event and no
        // dashboard view increment. The current selection is kept if that user is still present.
        loadOtherUsers(null);
    }

    /**
     * Event bus callback. Content Filter view requested.
     */
    public void onEventMainThread(RequestContentFiltersViewEvent requestContentFiltersViewEvent) {
        // Forwards the user's id and display name, plus the event's source, straight to the app
        // controls screen.
        getView()
            .openAppControls(requestContentFiltersViewEvent.getUser().getId(),
                                requestContentFiltersViewEvent.getUser().getDisplayName(),
                                requestContentFiltersViewEvent.getSource());
    }

    /**
     * Event bus callback. Content Filter category view requested.
     */
    public void onEventMainThread(
        RequestContentFiltersCategoryViewEvent requestContentFiltersCategoryViewEvent) {
        // Like the content filter request, but passes the event's category instead of a source.
        getView()
            .openAppControlsForCategory(requestContentFiltersCategoryViewEvent.getUser().getId(),
                                       requestContentFiltersCategoryViewEvent.getUser()
                                           .getDisplayName(),
                                       requestContentFiltersCategoryViewEvent.getCategory());
    }

    /**
     * Event bus callback. Location alerts view requested.
     */
    public void onEventMainThread(RequestLocationAlertsViewEvent requestLocationAlertsViewEvent) {
        // The places tab receives the whole User object, not just its id.
        getView().showPlacesTab(requestLocationAlertsViewEvent.getUser());
    }

    /**
     * Event bus callback. Map view requested.
     */
    public void onEventMainThread(RequestMapViewEvent requestMapViewEvent) {
        // The event's getUser() result is unwrapped once more with getUser(), and only the inner
        // user's id reaches the home tab.
        getView().showHomeTab(requestMapViewEvent.getUser().getUser().getId());
    }

    /**
     * Event bus callback. CF state changed.
     */
    public void onEventMainThread(CFStateChangedEvent cfStateChangedEvent) {
        // A content filter state change reloads the list the same way an internet access change
        // does.
        loadOtherUsers(null);
    }

}
