/*
 * Drives the child dashboard screen. onViewAttach fetches the current user with a sized profile
 * image, the group owner as parent, and the device's location-service state, and pushes each
 * result to the view as it arrives. It then acts on the view's panel display state: it unlocks the
 * device when deactivating, shows the update banner when needed, and tracks a view analytics
 * event. Most subscriptions go through addDisposable, so the base presenter owns their lifetime.
 * State shared between calls lives in currentChild and parentUser, which those subscriptions fill
 * asynchronously, and in locationFixRequested, which requestLocationFix sets and the next
 * onViewAttach reports and clears.
 */
package com.fenlazo.locator.presentation.child;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.fenlazo.contentfiltering.app.application.CFChildComponentHolder;
import com.fenlazo.contentfiltering.app.manager.DeviceManager;
import com.fenlazo.locator.R;
import com.fenlazo.locator.android.receivers.LocationStateChangedReceiver;
import com.fenlazo.locator.bizlogic.ChildDashboardPreferencesService;
import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.DataChangedListenerService;
import com.fenlazo.locator.bizlogic.OverviewService;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsEvent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.location.LocalDeviceLocationStateService;
import com.fenlazo.locator.bizlogic.location.LocationStreamController;
import com.fenlazo.locator.bizlogic.location.LocationSubscriberService;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.data.entity.CurrentUserProperties;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.presentation.base.BasePresenter;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter;
import com.fenlazo.locator.rx2.Rx2Schedulers;
import com.fenlazo.util.debug.Log;

import io.reactivex.a.b.a_2;
import io.reactivex.z;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Child Dashboard Presenter
 */
public class ChildDashboardPresenter extends BasePresenter<ChildDashboardContract.View> implements ChildDashboardContract.Presenter {

    final UserFinderService userFinderService;

    private final CurrentGroupAndUserService currentGroupAndUserService;

    private final LocationStreamController locationStreamController;

    private final LocationSubscriberService locationSubscriberService;

    private final LocalDeviceLocationStateService localDeviceLocationStateService;

    private final OverviewService overviewService;

    private final LocationStateChangedReceiver locationStateChangedReceiver;

    final ProfileImageGetter profileImageGetter;

    private final ChildDashboardPreferencesService childDashboardPreferencesService;

    final AnalyticsService analyticsService;

    final CurrentUserPropertiesService currentUserPropertiesService;

    /**
     * Set from the user/image pair delivered in onViewAttach, and read for its id by the
     * location-fix, deactivation and call analytics events.
     */
    User currentChild;
    /**
     * The current group's owner, found in getParentInfo; startCall reads its mdn, so it stays null
     * until that lookup delivers.
     */
    private User parentUser;

    /**
     * Set only by requestLocationFix and cleared by the next onViewAttach once its analytics event
     * is sent, so each request is reported at most once.
     */
    private boolean locationFixRequested = false;
    /**
     * Taken from the content-filtering app component at construction rather than injected, so the
     * factory never supplies it; onViewAttach uses it only to unlock the device in the
     * deactivating state.
     */
    private final DeviceManager deviceManager = CFChildComponentHolder.getAppComponent().deviceManager();

    /**
     * Also looked up from a static component instead of the constructor; used only to subscribe
     * the current group to data changes.
     */
    private final DataChangedListenerService dataChangedListenerService = ServicesComponent.get().dataChangedListenerService();

    /**
     * Only stores the injected services; nothing is subscribed until the view attaches.
     */
    @Inject
    public ChildDashboardPresenter(CurrentGroupAndUserService currentGroupAndUserService,
                                   UserFinderService userFinderService,
                                   LocationStreamController locationStreamController,
                                   LocationSubscriberService locationSubscriberService,
                                   LocalDeviceLocationStateService localDeviceLocationStateService,
                                   OverviewService overviewService,
                                   LocationStateChangedReceiver locationStateChangedReceiver,
                                   ProfileImageGetter profileImageGetter,
                                   CurrentUserPropertiesService currentUserPropertiesService,
                                   AnalyticsService analyticsService,
                                   ChildDashboardPreferencesService childDashboardPreferencesService) {
        this.currentGroupAndUserService = currentGroupAndUserService;
        this.userFinderService = userFinderService;
        this.locationStreamController = locationStreamController;
        this.locationSubscriberService = locationSubscriberService;
        this.localDeviceLocationStateService = localDeviceLocationStateService;
        this.overviewService = overviewService;
        this.locationStateChangedReceiver = locationStateChangedReceiver;
        this.profileImageGetter = profileImageGetter;
        this.childDashboardPreferencesService = childDashboardPreferencesService;
        this.analyticsService = analyticsService;
        this.currentUserPropertiesService = currentUserPropertiesService;
    }

    @Override
    public boolean isUsingEvents() {
        return false;
    }

    @Override
    public final void onViewAttach() {
        super.onViewAttach();
        // The loading state is shown first; profile, parent contact and location state are pushed
        // later as their subscriptions deliver.
        getView().showLoading();

        addDisposable(currentGroupAndUserService.getCurrentUser()
                .MN()
                .b(user -> {
                    // The image is requested at the dashboard photo size in pixels, read from
                    // resources on each attach.
                    int picSize = getContext().getResources()
                            .getDimensionPixelSize(R.dimen.dashboard_profile_photo_size);
                    ProfileImageGetter.RequestBuilder builder = profileImageGetter.requestBuilderFor((User) user);
                    builder.size = picSize;
                    return builder.getProfileImage()
                            .d(50L, TimeUnit.MILLISECONDS);
                }, Pair::create)
                .f(Rx2Schedulers.ioScheduler())
                .h(userPair -> {
                    // userPair.first is the user and second its bitmap, as paired by Pair::create;
                    // the user is kept for later analytics ids.
                    currentChild = (User) userPair.first;
                    // serialized value is not used
                    (new Object[1])[0] = new Gson().toJson(currentChild);
                    getView().showProfile(currentChild.getDisplayName(), (Bitmap) userPair.second);
                }));

        // Starts a separate subscription for the parent contact; it does not wait for the profile
        // fetch.
        getParentInfo();

        // Read synchronously, so the view gets a value before the state stream emits and a pending
        // location-fix request can report it.
        boolean initialLocationServiceReportedState = localDeviceLocationStateService.isLocationServiceEnabled();

        // Example: requestLocationFix was called and the screen attaches again with location
        // services off, so one locationFix event is tracked with success = false and the flag is
        // cleared.
        if(locationFixRequested) {
            // publishes an event right after the location state is queried, then reset the flag
            AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.locationFix);
            event.tabPrefix = AnalyticsEvent.TabPrefix.childDashboard;
            analyticsService.track(event
                    .addProperty("success", initialLocationServiceReportedState)
                    .addProperty("userId", currentChild.getId()));
            locationFixRequested = false;
        }

        getView().setLocationServiceEnabled(initialLocationServiceReportedState);
        // Later changes to location services overwrite the initial value on the view.
        addDisposable(localDeviceLocationStateService.getCurrentLocationStateStream()
                .f(Rx2Schedulers.ioScheduler())
                .h(state -> {
                    final boolean locationServiceEnabled = state.getIsLocationServiceEnabled();
                    (new Object[1])[0] = locationServiceEnabled;
                    getView().setLocationServiceEnabled(locationServiceEnabled);
                }));

        String status = "";
        // Maps the panel state to the view event's status: CONNECTED gives "paired", UPDATE_NEEDED
        // and LOCATION_OFF give "updateRequired", DISCONNECTED gives "unpaired"; DEACTIVATING and
        // any other state leave it empty.
        switch (getView().getPanelDisplayState()) {
            case SHOW_STATUS_CONNECTED:
                status = "paired";
                break;

            case SHOW_STATUS_DEACTIVATING:
                Log.debug("unlocking!");
                // Its two analytics lambdas record a deactivateCodeSubmit event with success true,
                // or success false carrying the error, both keyed by the child's id as lineId; the
                // last lambda shows the unpaired-success view.
                addDisposable(deviceManager.unlockDevice().ML()
                        .c(io.reactivex.h.a_2.Hm())
                        .b(() -> {
                            AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.deactivateCodeSubmit);
                            event.tabPrefix = AnalyticsEvent.TabPrefix.childDashboard;
                            analyticsService.track(event
                                    .addProperty("success", true)
                                    .addProperty("lineId", currentChild.getId()));
                        })
                        .d(e -> {
                            AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.deactivateCodeSubmit);
                            event.tabPrefix = AnalyticsEvent.TabPrefix.childDashboard;
                            analyticsService.track(event
                                    .addProperty("success", false)
                                    .addProperty("lineId", currentChild.getId())
                                    .addError(getClass(), (Throwable) e));
                        })
                        .b(a_2.Ni())
                        .c(() -> getView().showUnpairedSuccess()));
                break;
            case SHOW_STATUS_UPDATE_NEEDED:
            case SHOW_STATUS_LOCATION_OFF:
                status = "updateRequired";
                // A dismissed banner stays hidden on every later attach, because the dismissal is
                // read from stored preferences here.
                if (!childDashboardPreferencesService.isBannerDismissed()) {
                    getView().showUpdateBanner();
                }
                break;
            case SHOW_STATUS_DISCONNECTED:
                status = "unpaired";
                break;
            default:
                // do nothing
        }
        // Tracked on every attach, after the switch has picked the status.
        AnalyticsEvent viewEvent = new AnalyticsEvent(AnalyticsEvent.Type.view);
        viewEvent.tabPrefix = AnalyticsEvent.TabPrefix.childDashboard;
        analyticsService.track(viewEvent
                .addProperty("status", status));

        // Loads the overview and starts the group's location stream; this presenter does not
        // consume what they emit. The channels are joined once the overview (with the pubsub keys)
        // is in: of two channels joined without them, the first to connect once the keys come
        // ends the retries of the other, which then stays unjoined.
        io.reactivex.b_2 overviewLoaded = overviewService.loadOverview().ML();
        addDisposable(overviewLoaded.MM());

        // Setup location subscriptions
        addDisposable(overviewLoaded.a(currentGroupAndUserService.getCurrentGroup())
                .c(locationSubscriberService::getLocationStream)
                .MM());

        // Joins the group's managed channel, so this phone is registered for its pushes: a
        // parent's location requests come that way.
        addDisposable(overviewLoaded.a(currentGroupAndUserService.getCurrentGroup())
                .c(dataChangedListenerService::subscribeToDataChanges)
                .MM());

    }

    /**
     * Looks up the owner of the current group as the parent user and decides whether the contact
     * action is shown.
     */
    private void getParentInfo() {
        // This subscription is passed to addDisposable, so the base presenter tracks and disposes
        // it.
        addDisposable(currentGroupAndUserService.getCurrentGroup()
                .a((Group group) -> userFinderService.findUsersInGroup((Group) group, ((Group) group).getOwnerUserId()))
                .d(Rx2Schedulers.ioScheduler())
                .h(parent -> {
                    parentUser = (User) parent;
                    // TextUtils.isEmpty treats null and "" alike, so either hides the parent
                    // contact.
                    boolean shouldShowParentContact = !TextUtils.isEmpty(parentUser.getMdn());
                    getView().setParentContactVisible(shouldShowParentContact);
                }));
    }

    @Override
    public final void dismissBanner() {
        // Only persists the dismissal; the presenter makes no view call here, and the stored flag
        // takes effect at the next onViewAttach.
        childDashboardPreferencesService.dismissBanner();
    }

    @Override
    public final void startLocationTracking() {
        // Re-checks the location state through the receiver before starting the stream controller.
        resetLocationReceiver();
        locationStreamController.start();
    }

    @Override
    public final void stopLocationTracking() {
        // Runs the same receiver check as startLocationTracking.
        resetLocationReceiver();
    }

    @Override
    public final void startCall() {
        // Starts from parentUser and its mdn; the handlers track a startCall event with success
        // true and callType "normal", or success false with the error, and the last one passes the
        // mdn to the view.
        z.bk(parentUser)
                .p(User::getMdn)
                .m(mdn -> {
                    AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.startCall);
                    event.tabPrefix = AnalyticsEvent.TabPrefix.childDashboard;
                    analyticsService.track(event
                            .addProperty("success", true)
                            .addProperty("lineId", currentChild.getId())
                            .addProperty("callType", "normal"));
                    // Each successful call bumps the stored call count, and the updated
                    // properties, mapped, are sent to analytics as user properties.
                    addDisposable(currentUserPropertiesService.updateProperties(CurrentUserProperties::incrementCallCount)
                            .h(updatedProperties -> analyticsService.setUserProperty(((CurrentUserProperties) updatedProperties).getPropertiesMapped())));
                })
                .n(t -> {
                    AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.startCall);
                    event.tabPrefix = AnalyticsEvent.TabPrefix.childDashboard;
                    analyticsService.track(event
                            .addProperty("success", false)
                            .addError(getClass(), (Throwable) t));
                })
                .h(Rx2Schedulers.ioScheduler())
                .h(mdn -> getView().showCallNumber((String) mdn));
    }

    @Override
    public final void requestLocationFix() {
        // Nothing is fetched here; the request is reported at the next onViewAttach with the
        // location-service state read then.
        locationFixRequested = true;
    }

    private void resetLocationReceiver() {
        // Uses the presenter's context, shared by both tracking methods.
        locationStateChangedReceiver.checkLocationState(getContext());
    }
}
