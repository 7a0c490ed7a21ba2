/*
 * Drives the parent-side screen shown while a child's device is still pending pairing. On attach
 * it records a view event, passes displayName through uiStateHandler.composeLoading into the view
 * and childName, cancels reminders for the asset and turns the tamper banner override on, and
 * detach turns it off again. On start it polls enrollment for assetId until the presenter is
 * deactivated, then opens App Controls on success or shows the error state. The remaining handlers
 * record analytics and open dialogs, send the SMS invite or finish the screen, and several of them
 * reuse childName.
 */
package com.fenlazo.cni.contentfiltering.screens.pairing;

import android.util.Pair;

import com.fenlazo.cni.base.RxPresenterImpl;
import com.fenlazo.cni.base.rxlifecycle.PresenterEvent;
import com.fenlazo.cni.base.rxlifecycle.RxPresenterLifecycle;
import com.fenlazo.cni.contentfiltering.ContentFilteringRouter;
import com.fenlazo.cni.contentfiltering.models.UiStateHandler;
import com.fenlazo.cni.contentfiltering.screens.pair.ReminderNotificationScheduler;
import com.fenlazo.cni.dependencyinjection.qualifiers.Primitive;
import com.fenlazo.cni.retrofit.contentfiltering.DeviceManager;
import com.fenlazo.cni.retrofit.contentfiltering.EnrollmentManager;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsEvent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.events.TamperBannerOverrideEvent;
import com.fenlazo.locator.rx2.Rx2Schedulers;

import de.greenrobot.event.EventBus;

import io.reactivex.a.b.a_2;
import io.reactivex.s;
import io.reactivex.z;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.fenlazo.util.debug.Log;

/**
 * Presenter implementation for App Controls pairing
 */
public class AppControlsPairingPresenterImpl extends RxPresenterImpl<AppControlsPairingContract.View>
        implements AppControlsPairingContract.Presenter {

    final ContentFilteringRouter router;
    private final String assetId;
    private final String displayName;
    final AnalyticsService analyticsService;
    private final DeviceManager deviceManager;
    private final EnrollmentManager enrollmentManager;
    /**
     * Set only when the display-name chain in onViewAttached delivers a value, so until then it is
     * null and any dialog opened earlier receives null.
     */
    String childName;
    /**
     * Shared by every flow here for loading composition, error display and finishing the screen.
     */
    final UiStateHandler uiStateHandler;

    /**
     * Constructor.
     * 
     * @param assetId                   The assetId of the asset being paired
     * @param displayName               The display name shown as the child name
     * @param uiStateHandler            The ui state handler
     * @param router                    The content filtering router
     * @param enrollmentManager         The enrollment manager
     * @param analyticsService          The analytics service
     * @param deviceManager             The device manager
     */
    @Inject
    public AppControlsPairingPresenterImpl(@Primitive String assetId,
                                           @Primitive String displayName,
                                           UiStateHandler uiStateHandler,
                                           ContentFilteringRouter router,
                                           EnrollmentManager enrollmentManager,
                                           AnalyticsService analyticsService,
                                           DeviceManager deviceManager) {
        this.assetId = assetId;
        this.displayName = displayName;
        this.uiStateHandler = uiStateHandler;
        this.router = router;
        this.enrollmentManager = enrollmentManager;
        this.analyticsService = analyticsService;
        this.deviceManager = deviceManager;
    }

    @Override
    public void onViewAttached(AppControlsPairingContract.View view) {
        super.onViewAttached(view);

        // Track analytics
        AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.parentPairPendingView);
        // Each analytics event in this presenter carries the deviceProvision tab prefix.
        event.tabPrefix = AnalyticsEvent.TabPrefix.deviceProvision;
        analyticsService.track(event);

        // Display child name
        z.bk(displayName)
                .i(a_2.Ni())
                .h(a_2.Ni())
                .a((io.reactivex.ae<String, String>) uiStateHandler::composeLoading)
                .h(name -> {
                    // Cached for onNeedHelpRequested and onBackPressed, which pass the composed
                    // name to their dialogs rather than displayName.
                    childName = name;
                    getView().setChildName(name);
                });

        // Reminders for this asset are dropped as soon as the pending screen is attached.
        ReminderNotificationScheduler.cancelReminders(assetId);
        // Posted as true here and as false in detachView, and the two must stay paired or the
        // override stays set after the screen is left.
        EventBus.getDefault().post(new TamperBannerOverrideEvent(true));
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        EventBus.getDefault().post(new TamperBannerOverrideEvent(false));
    }

    @Override
    public void onViewStart() {
        // A new poll chain is built on every start, so a start after deactivation begins a fresh
        // poll. A result that checkPollStatus lets through opens App Controls, and an error goes
        // to displayErrorState. The chain ends at PresenterEvent.DEACTIVATED.
        super.onViewStart();

        // Poll the enrollment status every 5 seconds
        s.b(5L, TimeUnit.SECONDS)
                .f(io.reactivex.h.a_2.Hm())
                .i(enrollmentManager.pollEnrollmentStatus(assetId))
                .b(enrollmentManager.checkPollStatus())
                .a(bindUntilEvent(PresenterEvent.DEACTIVATED))
                .f(a_2.Ni()).a(value -> router.showAppControls(), uiStateHandler::displayErrorState);
    }

    @Override
    public void onNeedHelpRequested() {
        AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.parentPairPendingHelp);
        event.tabPrefix = AnalyticsEvent.TabPrefix.deviceProvision;
        analyticsService.track(event);
        // Uses the cached childName, which is null if the name has not been delivered yet.
        getView().showNeedHelpDialog(childName);
    }

    @Override
    public void onResendSmsRequested() {
        // The pairing info is a pair whose first and second parts go to sendInvite. Both a value
        // and an error record a parentPairPendingResend event with a success flag, and an error
        // also adds the throwable, is logged and shows the error state. The chain is bound to the
        // presenter lifecycle through lifecycleSubject.
        deviceManager.getPairingInfo(assetId)
                .h(Rx2Schedulers.ioScheduler())
                .a(RxPresenterLifecycle.bindPresenter(this.lifecycleSubject))
                .a((io.reactivex.ae<Pair<String, String>, Pair<String, String>>) uiStateHandler::composeLoading)
                .m(value -> {
                    AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.parentPairPendingResend);
                    event.tabPrefix = AnalyticsEvent.TabPrefix.deviceProvision;
                    analyticsService.track(event.addProperty("success", true));
                })
                .n(throwable -> {
                    AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.parentPairPendingResend);
                    event.tabPrefix = AnalyticsEvent.TabPrefix.deviceProvision;
                    analyticsService.track(event.addProperty("success", false).addError(getClass(), throwable));
                })
                .a(value -> getView().sendInvite(value.first, value.second), throwable -> {
                    Log.e(throwable, "Failed to find SMS Text.");
                    uiStateHandler.displayErrorState(throwable);
                });
    }

    @Override
    public void onBackPressed() {
        // Back does not leave the screen directly, and leaving happens only through
        // onNotDonePairingConfirmed.
        getView().showNotDonePairingDialog(childName);
    }

    @Override
    public void onNotDonePairingConfirmed() {
        AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.parentPairPendingExit);
        event.tabPrefix = AnalyticsEvent.TabPrefix.deviceProvision;
        analyticsService.track(event);
        // Leaving is done through uiStateHandler, not the router, after the exit event is tracked.
        uiStateHandler.finish();
    }
}
