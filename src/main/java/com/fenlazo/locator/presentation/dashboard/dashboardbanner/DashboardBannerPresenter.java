/*
 * Drives the dashboard banner from the current user's device enrollment state. reload runs on each
 * view attach and each user id change; it calls clearDisposables, hides the banner and subscribes
 * to a stream built from s that fetches the state through getEnrollmentState. PAIRED_AND_WORKING
 * leads to an internet-enabled check that hides the banner or shows the paused banner; REPAIRING
 * and TAMPERED show the tamper banner and are tracked once; other states change nothing. A
 * TamperBannerOverrideEvent can force the banner hidden.
 */
package com.fenlazo.locator.presentation.dashboard.dashboardbanner;

import android.util.Pair;

import com.fenlazo.cni.retrofit.contentfiltering.DeviceManager;
import com.fenlazo.cni.retrofit.contentfiltering.EnrollmentState;
import com.fenlazo.cni.retrofit.contentfiltering.EnrollmentStateManager;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsEvent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.controls.PauseInternetService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.events.TamperBannerOverrideEvent;
import com.fenlazo.locator.presentation.base.BasePresenter;
import com.fenlazo.locator.rx2.Rx2Schedulers;
import com.fenlazo.util.java.StrUtil;

import io.reactivex.c.f;
import io.reactivex.m;
import io.reactivex.s;
import io.reactivex.z;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class DashboardBannerPresenter extends BasePresenter<DashboardBannerContract.View> implements DashboardBannerContract.Presenter {

    /**
     * Five, paired with TimeUnit.SECONDS in reload's call to s.b.
     */
    private static final int ENROLLMENT_STATE_POLLING_SEC = 5;

    private String userId = null;
    /**
     * Set when a REPAIRING or TAMPERED state is tracked and cleared by PAIRED_AND_WORKING or a
     * forced hide, so deviceStateLost is sent once per lost spell, not once per fetched state.
     */
    private boolean deviceStateLogged = false;
    /**
     * Written only by onEvent and read inside reload's subscriber, so an override takes effect
     * when the next state arrives, not at once.
     */
    private boolean forceHide = false;

    private final PauseInternetService pauseInternetService;
    private final UserFinderService userFinderService;
    private final AnalyticsService analyticsService;
    private final EnrollmentStateManager enrollmentStateManager;
    private final DeviceManager deviceManager;

    @Inject
    public DashboardBannerPresenter(PauseInternetService pauseInternetService,
                                    AnalyticsService analyticsService,
                                    UserFinderService userFinderService) {
        this.pauseInternetService = pauseInternetService;
        this.userFinderService = userFinderService;
        this.analyticsService = analyticsService;
        // These two come from the application component, so the injector and factory supply only
        // the three services above.
        this.enrollmentStateManager = getApplicationComponent().enrollmentStateManager();
        this.deviceManager = getApplicationComponent().deviceManager();
    }

    @Override
    public final void onViewAttach() {
        super.onViewAttach();
        reload();
    }

    @Override
    public void setNewUserId(String userId) {
        this.userId = userId;
        reload();
    }


    @Override
    public boolean isUsingEvents() {
        return true;
    }

    @SuppressWarnings("unused")
    public void onEvent(TamperBannerOverrideEvent event) {
        forceHide = event.getForceHide();
    }

    /**
     * Clears the pending subscriptions, hides the banner until data is loaded and polls the enrollment state.
     */
    private void reload() {
        clearDisposables();
        getView().hide();

        addDisposable(s
                .b(ENROLLMENT_STATE_POLLING_SEC, TimeUnit.SECONDS)
                .i( given -> {
                    return getEnrollmentState();
                } )
                .f(Rx2Schedulers.ioScheduler())
                .a(
                        (f<EnrollmentState>) state -> {
                            // A forced hide wins over every state and also resets
                            // deviceStateLogged, so a later REPAIRING or TAMPERED state is tracked
                            // again once the override is lifted.
                            if (forceHide) {
                                Object[] objects = {"DashboardBanner is set to always hide.",
                                        "Ignoring current state:",
                                        state};
                                deviceStateLogged = false;
                                getView().hide();
                            } else {
                                switch (state) {

                                    case PAIRED_AND_WORKING:
                                        deviceStateLogged = false;
                                        // Each PAIRED_AND_WORKING state adds a new subscription
                                        // pairing the internet-enabled flag with the user; true
                                        // hides the banner, false shows the paused banner with
                                        // that user's name.
                                        addDisposable(pauseInternetService
                                                .isInternetEnabledForUser(userId)
                                                .o(b -> getUser().f((io.reactivex.c.g<User, Pair>) user -> pairWithUser(b, user)))
                                                .d(Rx2Schedulers.ioScheduler())
                                                .a((f<Pair>) pair -> {
                                                    // pair.first is the Boolean from
                                                    // isInternetEnabledForUser and pair.second the User,
                                                    // as built by pairWithUser; the casts depend on that
                                                    // order.
                                                    if ((Boolean) pair.first) {
                                                        getView().hide();
                                                    } else {
                                                        getView().showPausedBanner((User) pair.second);
                                                    }
                                                },
                                                (f<Throwable>) e -> {
                                                    Object[] objects = {e.getMessage()};
                                                }));
                                break;

                            case REPAIRING:
                            case TAMPERED:
                                // Example: TAMPERED, TAMPERED, REPAIRING send one analytics event;
                                // a PAIRED_AND_WORKING in between resets the flag, so the next
                                // TAMPERED sends another.
                                if (!deviceStateLogged) {
                                    deviceStateLogged = true;        // log this only once, not for repeat polling events
                                    AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.deviceStateLost);
                                    event.tabPrefix = AnalyticsEvent.TabPrefix.banner;
                                    analyticsService.track(event.addProperty("userId", userId));
                                }
                                // Unlike the analytics event, the tamper banner is refreshed on
                                // every REPAIRING or TAMPERED state.
                                addDisposable(getUser()
                                                .d(Rx2Schedulers.ioScheduler())
                                               .h(user -> getView().showTamperBanner(user)));
                                break;

                            // Any other state leaves both the banner and deviceStateLogged
                            // unchanged.
                            default:
                                // continue polling until we know what state we're in
                                break;
                            }
                            }
                        }
                        ,
                        (f<Throwable>) e -> {
                            Object[] objects = {e.getMessage()};
                        }));
    }

    /**
     * An empty or null user id yields an empty stream, so that poll emits no state. A failed fetch
     * is empty too, so one error does not end the polling.
     */
    m<EnrollmentState> getEnrollmentState() {

        return StrUtil.isEmpty(userId)
                ? m.MQ()
                : enrollmentStateManager.getEnrollmentStateInCurrentGroup(userId).Nh().b(m.MQ());
    }

    /**
     * With an empty or null userId this returns m.MQ() without calling userFinderService;
     * otherwise the id is passed to findUserByEmail.
     */
    m<User> getUser() {
        return StrUtil.isEmpty(userId) ? m.MQ() : userFinderService.findUserByEmail(userId);
    }

    /**
     * Puts the flag first and the user second, the order the PAIRED_AND_WORKING subscriber reads
     * back by casting.
     */
    static final Pair pairWithUser(Boolean b, User user) throws Exception {
        return Pair.create(b, user);
    }

    @Override
    public final void onRepairRequested() {
        // The user is looked up again rather than cached, so the dialog names the user for the id
        // current at click time.
        addDisposable(getUser()
                .d(Rx2Schedulers.ioScheduler())
                .h(user -> getView().showRepairDialog(user)));
    }

    @Override
    public final void onSendTextClicked() {
        // Tracked before the pairing info is fetched, so the event is recorded even if
        // getPairingInfo fails.
        AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.SMS);
        event.tabPrefix = AnalyticsEvent.TabPrefix.deviceStateLost;
        analyticsService.track(event.addProperty("userId", userId));
        addDisposable(getSmsInviteText()
                .a(observableSchedulerTransformer())
                .h(pairWithPhoneNumber -> getView().sendSms(pairWithPhoneNumber.first, pairWithPhoneNumber.second)));
    }

    private z<Pair<String, String>> getSmsInviteText() {
        return deviceManager.getPairingInfo(userId);
    }
}
