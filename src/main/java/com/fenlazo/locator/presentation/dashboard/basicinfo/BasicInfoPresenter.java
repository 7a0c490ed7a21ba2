/*
 * Drives the basic-info dashboard for one user: it loads that user's record, follows their
 * content-filter enrollment state, and from that state decides whether to show the dashboard, the
 * battery level and the pause-internet controls. The enrollment observer sets the enrolled and
 * tampered flags. Both the UI-thread rendering step and openPauseInternetDialog read these flags.
 * For tampered, repairing or paired users, the observer also starts reading the internet state
 * into isInternetEnabled. openPauseInternetDialog builds the analytics event that
 * togglePauseInternet and trackCancelAction later add to, so it has to run first in each dialog
 * flow. Bus events about filter state or internet access either re-run the enrollment observer or
 * overwrite the internet flag.
 */
package com.fenlazo.locator.presentation.dashboard.basicinfo;

import com.fenlazo.cni.retrofit.contentfiltering.EnrollmentStateManager;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsEvent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.battery.BatteryService;
import com.fenlazo.locator.bizlogic.controls.PauseInternetService;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.dagger.annotations.Primitive;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.events.CFStateChangedEvent;
import com.fenlazo.locator.events.RequestContentFiltersViewEvent;
import com.fenlazo.locator.events.UserInternetAccessChangedEvent;
import com.fenlazo.locator.events.UserInternetAccessChangedFromCFEvent;
import com.fenlazo.locator.presentation.base.BasePresenter;
import com.fenlazo.locator.rx2.Rx2Functions;
import com.fenlazo.locator.rx2.Rx2Schedulers;
import com.fenlazo.util.debug.Log;

import de.greenrobot.event.EventBus;

import io.reactivex.m;

import javax.inject.Inject;

/**
 * Presents a user's basic info, battery status and pause-internet state.
 */
public class BasicInfoPresenter extends BasePresenter<BasicInfoContract.View> implements BasicInfoContract.Presenter {

    /**
     * Passed to the user lookup and to the enrollment, internet-state and pause services, so this
     * one value keys all of them.
     */
    private final String userId;
    private final BatteryService batteryService;
    private final PauseInternetService pauseInternetService;
    private final EnrollmentStateManager enrollmentStateManager;
    /**
     * Built once in the constructor and reused by onViewAttach, openPauseInternetDialog and the
     * battery subscription, so each of them starts from the same lookup.
     */
    private final m<User> userObservable;
    /**
     * Set only by observeEnrollmentState and true only for PAIRED_AND_WORKING; it decides between
     * showing the pause dialog and requesting the content-filters view.
     */
    private boolean enrolled = false;
    /**
     * True for TAMPERED or REPAIRING; for a user who is not enrolled, it makes the screen show an
     * Unknown battery instead of calling showDashboard.
     */
    private boolean tampered = false;
    /**
     * Starts true until the internet-state query or a bus event replaces it, so until then the
     * button, the dialog and the toggle all treat internet as on.
     */
    boolean isInternetEnabled = true;
    /**
     * Null until the first openPauseInternetDialog lookup has run; togglePauseInternet and
     * trackCancelAction both add properties to this field.
     */
    AnalyticsEvent analyticsEvent;
    final AnalyticsService analyticsService;
    final CurrentUserPropertiesService currentUserPropertiesService;

    @Inject
    public BasicInfoPresenter(@Primitive String userId,
                              UserFinderService userFinderService,
                              BatteryService batteryService,
                              AnalyticsService analyticsService,
                              CurrentUserPropertiesService currentUserPropertiesService,
                              PauseInternetService pauseInternetService) {
        this.batteryService = batteryService;
        this.pauseInternetService = pauseInternetService;
        // The enrollment state manager comes from the application component rather than from the
        // injected arguments, so that component must already be reachable while the constructor
        // runs.
        this.enrollmentStateManager = this.getApplicationComponent().enrollmentStateManager();
        this.analyticsService = analyticsService;
        this.currentUserPropertiesService = currentUserPropertiesService;

        this.userId = userId;
        userObservable = userFinderService.findUserByEmail(userId).MS();
    }

    /**
     * Declares that this presenter takes part in bus events; the onEventMainThread handlers at the
     * end follow EventBus's method naming, so they are delivered on the main thread.
     */
    @Override
    public boolean isUsingEvents() {
        return true;
    }

    @Override
    public final void onViewAttach() {
        super.onViewAttach();

        // Shows the user as soon as the lookup yields them; enrollment observation starts right
        // after and drives the rest of the screen.
        addDisposable(userObservable
                .d(Rx2Schedulers.ioScheduler())
                .h(user -> getView().showUser(user)));

        observeEnrollmentState();
    }

    @Override
    public final void openPauseInternetDialog() {
        addDisposable(userObservable
                .d(Rx2Schedulers.ioScheduler())
                .g(user -> {
                    // The prefix follows the state before the toggle: with internet on, the dialog
                    // is logged as a pause, and with internet off, as an unpause.
                    AnalyticsEvent.TabPrefix tabPrefix = isInternetEnabled ?
                            AnalyticsEvent.TabPrefix.parentDashboardPauseInternet :
                            AnalyticsEvent.TabPrefix.parentDashboardUnpauseInternet;

                    AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.confirmDialog);
                    event.tabPrefix = tabPrefix;
                    // Stored in a field so that the later toggle or cancel adds its outcome to
                    // this same event, which is tagged with the user's id as lineId.
                    this.analyticsEvent = event.addProperty("lineId", user.getId());
                })
                .h(user -> {
                    // Only an enrolled user gets the dialog; for anyone else, the presenter posts
                    // a request to show the content-filters view, tagged with the "pauseInternet"
                    // source.
                    if (enrolled) {
                        getView().showPauseDialog(user.getDisplayName(), isInternetEnabled);
                    } else {
                        EventBus.getDefault().post(new RequestContentFiltersViewEvent(user, "pauseInternet"));
                    }
                })
        );
    }

    /**
     * Requires openPauseInternetDialog to have built analyticsEvent first; before that, the field
     * is null.
     */
    @Override
    public final void trackCancelAction() {
        analyticsEvent.addProperty("action", "cancel");
        analyticsService.track(analyticsEvent);
    }

    @Override
    public final void togglePauseInternet() {
        // The direction comes from the cached flag: true blocks the user's internet and false
        // unblocks it.
        if (isInternetEnabled) {
            // A failure is tracked with action pause, success false and the error, and then
            // reaches notifyPauseError; on success, the flag is set to false and the button is
            // redrawn.
            addDisposable(
                    // Pause internet
                    pauseInternetService.blockInternet(userId)
                            .a(completableSchedulerTransformer())
                            .d(throwable -> analyticsService.track(analyticsEvent
                                    .addProperty("action", "pause")
                                    .addProperty("success", false)
                                    .addError(getClass(), throwable)))
                            .b(() -> {
                                // Posts the access change and then records the successful pause on
                                // the dialog's event.
                                postInternetAccessChanged();
                                analyticsService.track(analyticsEvent
                                        .addProperty("action", "pause")
                                        .addProperty("success", true));

                                // Only a successful pause, not a resume, increments the pause
                                // count and marks pause engagement in the current user's
                                // properties; the mapped properties are then pushed to analytics.
                                addDisposable(currentUserPropertiesService.updateProperties(currentUserProperties -> {
                                    currentUserProperties
                                            .incrementPauseInternetCount()
                                            .setPauseInternetEngagement();
                                }).h(currentUserProperties -> analyticsService.setUserProperty(currentUserProperties.getPropertiesMapped())));
                            })
                            .a(() -> setInternetState(false), throwable -> notifyPauseError())
            );
        } else {
            // Mirrors the pause branch with action resume; on success the flag goes back to true,
            // and on error the throwable is logged before the view shows the pause error.
            addDisposable(
                    // Unpause internet
                    pauseInternetService.unblockInternet(userId)
                            .a(completableSchedulerTransformer())
                            .d(throwable -> analyticsService.track(analyticsEvent
                                    .addProperty("action", "resume")
                                    .addProperty("success", false)
                                    .addError(getClass(), throwable)))
                            .b(() -> {
                                postInternetAccessChanged();
                                analyticsService.track(analyticsEvent
                                        .addProperty("action", "resume")
                                        .addProperty("success", true));
                            })
                            .a(() -> setInternetState(true), throwable -> {
                                Log.exception(throwable);
                                getView().showPauseInternetError();
                            })
            );
        }
    }

    private void setEnrollmentState(boolean state) {
        enrolled = state;
    }

    public void setTamperState(boolean state) {
        tampered = state;
    }

    /**
     * Keeps the pause button in step with the flag by redrawing it after each update made through
     * this method.
     */
    void setInternetState(boolean enabled) {
        isInternetEnabled = enabled;
        refreshPauseButton();
    }

    private void refreshPauseButton() {
        getView().setPauseInternetButtonState(isInternetEnabled);
    }

    /**
     * Posts the current value of isInternetEnabled on the default bus for other subscribers.
     */
    final void postInternetAccessChanged() {
        EventBus.getDefault().post(new UserInternetAccessChangedEvent(isInternetEnabled));
    }

    /**
     * Each call starts a new subscription to the user's enrollment state in the current group and
     * registers it with addDisposable; it runs on attach and again on each CFStateChangedEvent.
     */
    private void observeEnrollmentState() {
        addDisposable(enrollmentStateManager.getEnrollmentStateInCurrentGroup(userId)
                        .a(observableSchedulerTransformer())
                        .a(enrollmentState -> {
                            // TAMPERED and REPAIRING count as not enrolled but tampered, and
                            // PAIRED_AND_WORKING counts as enrolled. INVITED, NEW_OR_RESET and any
                            // other state clear both flags and redraw the button from the cached
                            // flag instead of querying the internet state.
                            switch (enrollmentState) {
                                case TAMPERED:
                                case REPAIRING:
                                    setEnrollmentState(false);
                                    setTamperState(true);
                                    observeInternetState();
                                    break;
                                case PAIRED_AND_WORKING:
                                    setEnrollmentState(true);
                                    setTamperState(false);
                                    observeInternetState();
                                    break;
                                case INVITED:
                                case NEW_OR_RESET:
                                default:
                                    setEnrollmentState(false);
                                    setTamperState(false);
                                    refreshPauseButton();
                                    break;
                            }

                            // Rendering runs on the UI thread after the flags are set, so it reads
                            // the values from this emission.
                            Rx2Functions.runOnUiThread(() -> {
                                if (enrolled) {
                                    getView().showDashboard();

                                    // For an enrolled user, each battery event is mapped to a low
                                    // flag: level 19 gives true and BatteryStatus.Low, while level
                                    // 20 gives false and Normal.
                                    addDisposable(userObservable
                                            .c(batteryService::observeBatteryStates)
                                            .l(batteryStateEvent -> batteryStateEvent.getLevel() < 20)
                                            .f(Rx2Schedulers.ioScheduler())
                                            .h(isLowBatteryStatus -> {
                                                BasicInfoContract.View.BatteryStatus batteryStatus = isLowBatteryStatus
                                                        ? BasicInfoContract.View.BatteryStatus.Low
                                                        : BasicInfoContract.View.BatteryStatus.Normal;
                                                getView().setBatteryStatus(batteryStatus);
                                            }));
                                } else if (tampered) {
                                    // This branch does not call showDashboard; it only marks the
                                    // battery as Unknown.
                                    getView().setBatteryStatus(BasicInfoContract.View.BatteryStatus.Unknown);
                                } else {
                                    // Users who are neither enrolled nor tampered see the
                                    // dashboard without battery updates.
                                    getView().showDashboard();
                                }
                            });

                        }, e -> {
                            // On an enrollment error, the button is still drawn from the cached
                            // flag, which is true if nothing has set it yet.
                            Log.error(e, "Error populating data");
                            getView().setPauseInternetButtonState(isInternetEnabled);
                        })
        );
    }

    /**
     * Feeds the user's current internet state into setInternetState, which also redraws the pause
     * button.
     */
    private void observeInternetState() {
        addDisposable(pauseInternetService.isInternetEnabledForUser(userId)
                      .h(Rx2Schedulers.ioScheduler())
                      .h(this::setInternetState));
    }

    /**
     * Lets a change made from the content-filter side overwrite the cached flag and redraw the
     * button.
     */
    public void onEventMainThread(UserInternetAccessChangedFromCFEvent event) {
        setInternetState(event.isInternetEnabled());
    }

    /**
     * A content-filter state change re-runs the enrollment observation, so the flags and the
     * dashboard follow the new state.
     */
    public void onEventMainThread(CFStateChangedEvent event) {
        observeEnrollmentState();
    }

    /**
     * Called from the pause branch's error path; unlike the resume branch, it shows the error
     * without logging the throwable.
     */
    final void notifyPauseError() {
        getView().showPauseInternetError();
    }
}
