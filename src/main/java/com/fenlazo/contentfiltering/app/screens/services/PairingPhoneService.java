/*
 * Shows a full-screen translucent overlay during phone pairing and logs an analytics event when
 * the overlay appears. onCreate adds the overlay and schedules an automatic stop. The view stays
 * until that timeout, an outside call to stop(), or onDestroy. stop() guards itself with a stopped
 * flag, disposes the timeout, removes the overlay only if it is attached, and then calls stopSelf.
 */
package com.fenlazo.contentfiltering.app.screens.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.fenlazo.contentfiltering.app.R;
import com.fenlazo.contentfiltering.app.analytics.ProvisioningEvents;
import com.fenlazo.util.debug.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.z;

import java.util.concurrent.TimeUnit;

public class PairingPhoneService extends Service {

    /**
     * pairSyncingView is logged only after addView succeeds, because it follows addView inside the
     * same try block.
     */
    protected final ProvisioningEvents analyticsEvent = new ProvisioningEvents();

    private ViewGroup overlayView;

    private WindowManager windowManager;

    /**
     * Holds the automatic-stop chain so that stop() can dispose it when the overlay is dismissed
     * early.
     */
    private Disposable timeoutSubscription;

    /**
     * Makes stop() run once, whether the timeout, an outside caller or onDestroy triggers it.
     */
    private boolean stopped = false;

    @Override
    public IBinder onBind(Intent intent) {
        // Services don't do binding
        return null;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onCreate() {
        super.onCreate();

        try {
            windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LayoutParams params = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.TYPE_PHONE,
                    LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSLUCENT);
            params.windowAnimations = android.R.style.Animation_Dialog;
            overlayView = (ViewGroup) inflater.inflate(R.layout.service_pairing_phone, null);
            windowManager.addView(overlayView, params);

            // Show for 16 seconds maximum then stop automatically--just in case.
            timeoutSubscription =
                    z.bk(1)
                            .g(16000L, TimeUnit.MILLISECONDS)
                            .i(io.reactivex.schedulers.Schedulers.Ho())
                            .h(AndroidSchedulers.mainThread())
                            .m(timeout -> stop())
                            .Ng()
                            .MM();

            analyticsEvent.pairSyncingView();
        } catch (WindowManager.BadTokenException | SecurityException | IllegalStateException e) {
            Log.d("Couldn't show the Pairing animation because service doesn't have permission.");
        }
    }

    /**
     * Uses the same order as AppBlockedService.stop. The timeout is disposed first so it cannot
     * fire again, then the overlay is removed only if it is attached, since removing a detached
     * view throws.
     */
    public synchronized void stop() {
        if (!stopped) {
            stopped = true;

            if (timeoutSubscription != null && !timeoutSubscription.isDisposed()) {
                timeoutSubscription.dispose();
            }

            if (ViewCompat.isAttachedToWindow(overlayView)) {
                windowManager.removeViewImmediate(overlayView);
            }

            stopSelf();
        }
    }

    /**
     * Releases the overlay and the timeout if the system destroys the service first. The stopped
     * flag turns any repeat call into a no-op.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        (new Object[1])[0] = getClass().getSimpleName();
        stop();
    }
}
