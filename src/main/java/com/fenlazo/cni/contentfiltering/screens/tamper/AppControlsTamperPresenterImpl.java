/*
 * Drives the tamper screen for one device: on attach it loads the device, turns its status into a
 * tamper reason and shows that reason with the display name; on start it keeps checking status and
 * routes to app controls for each value that arrives. The asset id selects the device for every
 * request. The display name delivered with the reason is kept in childName so the re-pair dialog
 * can show it later. Every subscription is bound to the DEACTIVATED presenter event, and
 * confirming a repair fetches pairing info for an SMS invite.
 */
package com.fenlazo.cni.contentfiltering.screens.tamper;

import android.util.Pair;

import com.c.a.a.e;
import com.fenlazo.cni.base.RxPresenterImpl;
import com.fenlazo.cni.base.rxlifecycle.PresenterEvent;
import com.fenlazo.cni.contentfiltering.ContentFilteringRouter;
import com.fenlazo.cni.contentfiltering.models.Device;
import com.fenlazo.cni.contentfiltering.models.UiStateHandler;
import com.fenlazo.cni.contentfiltering.screens.pair.ReminderNotificationScheduler;
import com.fenlazo.cni.dependencyinjection.qualifiers.Primitive;
import com.fenlazo.cni.mvp.BaseView;
import com.fenlazo.cni.retrofit.contentfiltering.DeviceManager;
import com.fenlazo.ring.gateway.model.DeviceStatus;
import com.fenlazo.util.debug.Log;

import io.reactivex.ae;
import io.reactivex.a.b.a_2;
import io.reactivex.c.f;
import io.reactivex.c.g;
import io.reactivex.c.i;
import io.reactivex.d.b.b;
import io.reactivex.d.e.d.ay;
import io.reactivex.s;
import io.reactivex.v;
import io.reactivex.w;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AppControlsTamperPresenterImpl extends RxPresenterImpl<AppControlsTamperContract.View> implements AppControlsTamperContract.Presenter {

    final String assetId;
    private final String displayName;
    final UiStateHandler uiStateHandler;
    private final DeviceManager deviceManager;
    final ContentFilteringRouter router;
    /**
     * Set only when the tamper load succeeds, so it stays null until then.
     */
    String childName;

    @Inject
    AppControlsTamperPresenterImpl(@Primitive String assetId, @Primitive String displayName,
                                    UiStateHandler uiStateHandler, DeviceManager deviceManager,
                                    ContentFilteringRouter router) {

        this.assetId        = assetId;
        this.displayName    = displayName;
        this.uiStateHandler = uiStateHandler;
        this.deviceManager  = deviceManager;
        this.router         = router;
    }

    @Override
    public final void onViewAttached(AppControlsTamperContract.View view) {
        observeTamperState((AppControlsTamperContract.View) view);
    }

    @Override
    public void attachView(AppControlsTamperContract.View view) {
        observeTamperState((AppControlsTamperContract.View) view);
    }

    /**
     * Both attach entry points run this. The base attach runs before any subscription is made.
     */
    private void observeTamperState(AppControlsTamperContract.View view) {
        super.onViewAttached(view);

        s.a(
                deviceManager.getDevice(assetId)
                        .l(Device::getStatus)
                        .l((g) deviceStatus -> {
                            // Any DeviceStatus other than the three cases below leaves the reason
                            // null, so the pair carries (null, displayName).
                            AppControlsTamperContract.TamperType tamperReason = null;
                            switch ((DeviceStatus) deviceStatus) {
                                case PROFILE_REMOVED:
                                    tamperReason = AppControlsTamperContract.TamperType.REMOVAL;
                                    break;
                                case NO_ACTIVITY_ONE_DAY:
                                    tamperReason = AppControlsTamperContract.TamperType.TIMED_OUT;
                                    break;
                                case DISABLED:
                                    tamperReason = AppControlsTamperContract.TamperType.DISABLED;
                                    break;
                            }
                            return tamperReason;
                        }) ,
                s.bf(displayName),
                Pair::create)
        .g(io.reactivex.h.a_2.Hm())
        .f(a_2.Ni())
        .a((w) upstream -> (v) uiStateHandler.composeLoading(upstream))
        .a(bindUntilEvent(PresenterEvent.DEACTIVATED))
        .a((f) result -> {
            // The name is stored before the view is updated, so a later onPairButtonClicked sees
            // the same name the screen shows.
            Pair reasonDisplayName = (Pair) result;
            childName = (String) reasonDisplayName.second;
            ((AppControlsTamperContract.View) getView())
                    .showTamperState((AppControlsTamperContract.TamperType) reasonDisplayName.first, childName);
        } , (f) error -> {
            // On failure the view gets no tamper state and childName keeps its previous value;
            // only the error state is shown.
            Throwable throwable = (Throwable) error;
            Log.error(throwable, "Error during Load");
            uiStateHandler.displayErrorState(throwable);
        });

        // This runs right after subscribing rather than when the load finishes, so reminders for
        // this asset are cancelled even if the load later fails.
        ReminderNotificationScheduler.cancelReminders(assetId);
    }

    @Override
    public final void onViewStart() {
        super.onViewStart();

        // poll the device's tamper status every 3 seconds
        s statusChecks = s.b(3L, TimeUnit.SECONDS, io.reactivex.h.a_2.Hm())
                  .j((g) tick -> DeviceManager.notImplemented());

        // resubscribe after any error, without a limit on the number of attempts
        i alwaysTrue = io.reactivex.d.b.a_2.Nm();
        if (Long.MAX_VALUE < 0L) {
            throw new IllegalArgumentException("times >= 0 required but it was 9223372036854775807");
        }
        b.requireNonNull(alwaysTrue, "predicate is null");

        // Each status that reaches the subscriber navigates to app controls, and this keeps
        // happening until the presenter deactivates.
        io.reactivex.g.a_2.f(new ay(statusChecks, alwaysTrue))
                  .f(a_2.Ni())
                  .a(bindUntilEvent(PresenterEvent.DEACTIVATED))
                  .a((f) status -> router.showAppControls(),
                     (f) error -> uiStateHandler.displayErrorState((Throwable) error));
    }

    /**
     * Uses the name from the last successful load, which is null if no load has succeeded yet.
     */
    @Override
    public final void onPairButtonClicked() {
        ((AppControlsTamperContract.View) getView()).showRepairDialog(childName);
    }

    @Override
    public final void onMoreInfoClicked() {
        router.showMoreInfo(ContentFilteringRouter.MoreInfoType.TAMPER);
    }

    /**
     * Pairing info is requested for the same asset as the tamper load, and the request is bound to
     * DEACTIVATED like the other streams.
     */
    @Override
    public final void onRepairConfirmed() {
        deviceManager.getPairingInfo(assetId)
                .a(bindUntilEvent(PresenterEvent.DEACTIVATED))
                .h(a_2.Ni())
                .a((ae) uiStateHandler::composeLoading)
                .a((f) result -> {
                               // The pair holds the SMS text first and the child's number second.
                               Pair tokenList = (Pair) result;
                               ((AppControlsTamperContract.View) getView())
                                       .inviteViaSms((String) tokenList.second, (String) tokenList.first);
                           },
                           (f) failure -> {
                               // When the request fails, no SMS invite is started; the failure is
                               // logged and shown as the error state.
                               Throwable error = (Throwable) failure;
                               Log.error(error, "Error was returned");
                               uiStateHandler.displayErrorState(error);
                           });
    }


}
