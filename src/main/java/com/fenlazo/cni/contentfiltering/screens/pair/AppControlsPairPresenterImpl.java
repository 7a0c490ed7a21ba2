/*
 * Drives the parent-side pairing screen for a child device: on start it tracks a view event and
 * shows pairing instructions under the display name, and its handlers either enroll the device and
 * apply the onboarding profile's restrictions or, for an interrupted pairing, reuse pairing info
 * or remove the device. The SMS flow sends a text to a phone number and then arms a 3 second timer
 * that routes to settings, while the reminder flow arms the same kind of timer routed to pair
 * completion. The timer, its pending route and its subscription are fields shared by onViewStart,
 * onViewStop and both reminder paths, so a countdown survives a stop and resumes on the next
 * start.
 */
package com.fenlazo.cni.contentfiltering.screens.pair;

import android.util.Pair;

import com.fenlazo.cni.base.RxPresenterImpl;
import com.fenlazo.cni.base.rxlifecycle.PresenterEvent;
import com.fenlazo.cni.contentfiltering.ContentFilteringRouter;
import com.fenlazo.cni.contentfiltering.OnboardingHelper;
import com.fenlazo.cni.contentfiltering.models.AddedDevice;
import com.fenlazo.cni.contentfiltering.models.UiStateHandler;
import com.fenlazo.cni.contentfiltering.screens.websites.PoliciesInteractor;
import com.fenlazo.cni.dependencyinjection.qualifiers.Primitive;
import com.fenlazo.cni.retrofit.contentfiltering.DeviceManager;
import com.fenlazo.cni.retrofit.contentfiltering.EnrollmentManager;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsEvent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.rx2.Rx2Schedulers;
import com.fenlazo.util.debug.Log;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AppControlsPairPresenterImpl extends RxPresenterImpl<AppControlsPairContract.View> implements AppControlsPairContract.Presenter {
    private final EnrollmentManager enrollmentManager;
    private final DeviceManager deviceManager;
    /**
     * Identifies the device in every remote call here: enrollment, removal, pairing info,
     * restrictions and the user lookup.
     */
    final String assetId;

    private final String displayName;
    final UiStateHandler uiStateHandler;
    /**
     * When true the pairing was broken off earlier: analytics use the interrupted event types,
     * declining SMS skips enrollment, and sending SMS reuses existing pairing info instead of
     * enrolling.
     */
    private final boolean interrupted;

    PoliciesInteractor policiesInteractor;
    final OnboardingHelper onboardingHelper;

    final ContentFilteringRouter contentFilteringRouter;

    private final UserFinderService userFinderService;

    private AnalyticsService analyticsService;

    /**
     * Stays null until the name Single in onViewStart emits, so dialogs opened before that receive
     * null.
     */
    String childName;

    private Disposable nameDisposable;
    private Disposable reminderDisposable;
    /**
     * Non-null only while a countdown is pending; subscribeReminder clears it when the timer
     * fires, which is how onViewStart knows whether to resume.
     */
    private Single<Long> reminderTimer;
    /**
     * Read when the timer fires, not when it is armed, so whichever reminder path ran last decides
     * the destination of a shared countdown.
     */
    private Runnable reminderRoute;

    @Inject
    public AppControlsPairPresenterImpl(@Primitive String assetId,
                                 @Primitive String displayName,
                                 boolean interrupted,
                                 UiStateHandler uiStateHandler,
                                 PoliciesInteractor policiesInteractor,
                                 OnboardingHelper onboardingHelper,
                                 ContentFilteringRouter contentFilteringRouter,
                                 EnrollmentManager enrollmentManager,
                                 UserFinderService userFinderService,
                                 AnalyticsService analyticsService,
                                 DeviceManager deviceManager) {
        this.assetId = assetId;
        this.displayName = displayName;
        this.uiStateHandler = uiStateHandler;
        this.policiesInteractor = policiesInteractor;
        this.onboardingHelper = onboardingHelper;
        this.contentFilteringRouter = contentFilteringRouter;
        this.enrollmentManager = enrollmentManager;
        this.interrupted = interrupted;
        this.deviceManager = deviceManager;
        this.analyticsService = analyticsService;
        this.userFinderService = userFinderService;
    }

    @Override
    public final void onViewStart() {
        super.onViewStart();

        AnalyticsEvent event = new AnalyticsEvent(interrupted ? AnalyticsEvent.Type.parentPairInterruptedView : AnalyticsEvent.Type.parentPairView);
        event.tabPrefix = AnalyticsEvent.TabPrefix.deviceProvision;
        analyticsService.track(event);

        // Routes the name through the UI state handler's loading composition before the
        // instructions are shown; the subscription is kept so onViewStop can cancel it.
        nameDisposable = Single.just(displayName)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(uiStateHandler::composeLoading)
                .subscribe(name -> {
                    childName = name;
                    getView().showPairInstructions(childName);
                });

        // Resume a reminder timer started before the view was stopped
        if (reminderTimer != null) {
            subscribeReminder();
        }
    }

    @Override
    public final void onViewStop() {
        super.onViewStop();

        // Only the subscriber is dropped here; reminderTimer stays set, and because the Single is
        // cached a resubscription after the countdown already finished gets the stored value at
        // once and routes immediately.
        if (reminderDisposable != null && !reminderDisposable.isDisposed()) {
            reminderDisposable.dispose();
        }

        if (nameDisposable != null && !nameDisposable.isDisposed()) {
            nameDisposable.dispose();
        }
    }

    @Override
    public final void onPairPhoneClicked() {
        AnalyticsEvent event = new AnalyticsEvent(interrupted ? AnalyticsEvent.Type.parentPairInterruptedCTA : AnalyticsEvent.Type.parentPairCTA);
        event.tabPrefix = AnalyticsEvent.TabPrefix.deviceProvision;
        analyticsService.track(event);

        getView().showSendSmsDialog(childName);
    }

    @Override
    public final void onResetFiltersClicked() {
        AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.parentPairInterruptedFilterReset);
        event.tabPrefix = AnalyticsEvent.TabPrefix.deviceProvision;
        analyticsService.track(event);

        // On success the flow restarts from the start screen; on failure the progress dialog is
        // closed by doOnError and the error state is shown instead.
        enrollmentManager.removeDevice(assetId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(PresenterEvent.DEACTIVATED))
                .doOnSubscribe(disposable -> getView().showProgress(false))
                .doOnComplete(() -> getView().dismissProgressDialog())
                .doOnError(throwable -> getView().dismissProgressDialog())
                .subscribe(() -> contentFilteringRouter.showStartScreen(),
                        throwable -> {
                            Log.e(throwable, "Error while removing the device.");
                            uiStateHandler.displayErrorState(throwable);
                        });
    }

    @Override
    public final void onSendSmsNegative() {
        AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.parentPairTextPrompt);
        event.tabPrefix = AnalyticsEvent.TabPrefix.deviceProvision;
        analyticsService.track(event.addProperty("action", "later"));

        (interrupted ? Completable.complete() : enrollDevice(false).Ng())
                .subscribe(() -> getView().showProfileSaved(childName), throwable -> {
                    getView().hideAlertDialog();
                    uiStateHandler.displayErrorState(throwable);
                });
    }

    @Override
    public final void onReminderChoice(boolean remind) {
        AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.parentPairRemindPrompt);
        event.tabPrefix = AnalyticsEvent.TabPrefix.deviceProvision;
        analyticsService.track(event.addProperty("action", remind ? "remind" : "cancel"));

        if (remind) {
            // Schedules the notification through ReminderNotificationScheduler with this child's
            // name and the device id, then starts the in-app countdown toward pair completion.
            ReminderNotificationScheduler.scheduleReminder(childName, assetId, 0);
            getView().showReminderSet();

            // The timer is created once and cached until it fires. A second subscription, such
            // as a repeated choice or a resume after a stop, shares the same 3 second countdown
            // rather than starting a new one.
            if (reminderTimer == null) {
                reminderTimer = Single.timer(3, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .cache();
            }

            reminderRoute = contentFilteringRouter::showPairCompletion;
            subscribeReminder();
        } else {
            // Declining the reminder skips the timer and goes straight to pair completion.
            contentFilteringRouter.showPairCompletion();
        }
    }

    @Override
    public final void onProfileSavedOk() {
        getView().showReminderDialog(childName);
    }

    @Override
    public final void onSendSmsPositive() {
        AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.Type.parentPairTextPrompt);
        event.tabPrefix = AnalyticsEvent.TabPrefix.deviceProvision;
        analyticsService.track(event.addProperty("action", "send"));

        Single<Pair<String, String>> smsObservable;
        // Both branches yield a pair whose first value is the SMS body and whose second is the
        // number handed to sendSms.
        if (interrupted) {
            smsObservable = deviceManager.getPairingInfo(assetId)
                    .observeOn(Rx2Schedulers.ioScheduler())
                    .compose(uiStateHandler::composeLoading);
        } else {
            // Zip waits for both enrollment and the number lookup; if either fails the whole
            // Single fails and the error handler hides the dialog and shows the error state.
            smsObservable =
                    Single.zip(enrollDevice(true)
                                    .map(AddedDevice::getSmsTxt),
                            getUserMdn(),
                            Pair::new);
        }

        smsObservable.observeOn(Rx2Schedulers.ioScheduler())
                .subscribe(deviceMdnPair -> {
                    // The timer is armed before the SMS is handed off, so settings open 3 seconds
                    // later even while the messaging screen is in front.
                    scheduleReminder();
                    getView().sendSms(deviceMdnPair.first, deviceMdnPair.second);
                }, throwable -> {
                    getView().hideAlertDialog();
                    uiStateHandler.displayErrorState(throwable);
                    Log.e(throwable, "Failed to enroll the device.");
                });
    }

    /**
     * Looks the user up by the asset id, maps the result to its MDN, and finishes through the bd
     * call with an empty string argument.
     */
    private Single<String> getUserMdn() {
        return userFinderService.findUserByEmail(assetId)
                .map(User::getMdn)
                .bd("");
    }

    /**
     * Enrolls the device, then applies the restrictions from the onboarding profile for this
     * asset; toSingleDefault re-emits the enrolled device once the restrictions complete, so
     * callers such as the SMS flow can read its text.
     */
    private Single<AddedDevice> enrollDevice(boolean showProgressDialog) {
        return enrollmentManager.enrollDevice(assetId).observeOn(Rx2Schedulers.computationScheduler())
                .flatMap(device -> policiesInteractor.setRestrictions(assetId, onboardingHelper.getProfile(assetId).getRestrictions()).toSingleDefault(device))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(PresenterEvent.DEACTIVATED))
                .doOnSubscribe(disposable -> getView().showProgress(showProgressDialog))
                .doOnSuccess(device -> getView().dismissProgressDialog())
                .doOnError(throwable -> getView().dismissProgressDialog());
    }

    /**
     * Shares the cached countdown with onReminderChoice when one is already pending, but replaces
     * the route so the shared timer opens settings.
     */
    final void scheduleReminder() {
        if (reminderTimer == null) {
            reminderTimer = Single.timer(3, TimeUnit.SECONDS)
                    .cache()
                    .observeOn(AndroidSchedulers.mainThread());
        }

        reminderRoute = contentFilteringRouter::showSettings;
        subscribeReminder();
    }

    /**
     * Overwrites reminderDisposable without disposing the previous one, so repeated calls leave
     * several subscribers on the same cached timer, each clearing the field and running the
     * current route when it fires.
     */
    private void subscribeReminder() {
        reminderDisposable = reminderTimer
                .subscribe(time -> {
                    reminderTimer = null;
                    reminderRoute.run();
                });
    }
}
