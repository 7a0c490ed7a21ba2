/*
 * Covers a blocked app with a full-screen overlay and asks the system to kill that app's
 * background processes. onCreate inflates the overlay and adds it to the WindowManager.
 * onStartCommand then reads the package extra, fills in the message, wires the close button and
 * starts the kill timer. The close button, home presses and onDestroy all end in stop(), and the
 * stopped flag makes that teardown run once.
 */
package com.fenlazo.contentfiltering.app.screens.services;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.fenlazo.contentfiltering.app.R;
import com.fenlazo.contentfiltering.app.utils.HomeWatcher;
import com.fenlazo.util.android.Toaster;
import com.fenlazo.util.debug.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.s;

import java.util.concurrent.TimeUnit;

public class AppBlockedService extends Service implements HomeWatcher.OnHomePressedListener {

    /**
     * Intent extra key for the package name. When it is absent, the default message is shown and
     * no kill timer starts.
     */
    public static final String BLOCKED_APP_PACKAGE_EXTRA = "blocked_app_package";

    /**
     * Used only by the kill timer in onStartCommand, together with KILL_APP_INTERVAL_MS.
     */
    public static final int KILL_APP_ATTEMPTS = 4;

    public static final long KILL_APP_INTERVAL_MS = 500;

    private ViewGroup overlayView;

    private WindowManager windowManager;

    private HomeWatcher homeWatcher;

    /**
     * Handle for the kill timer. It is replaced on each start command that has a package, and
     * disposed by cancelTimer.
     */
    private Disposable timerSubscription;

    /**
     * Lets stop() run once even though the close button, a home press and onDestroy can each call
     * it.
     */
    private boolean stopped = false;

    /**
     * Reassigned on every onStartCommand. The kill callback reads this field when it runs, not the
     * value it had when the timer was scheduled.
     */
    String blockedAppPackage;

    @Override
    public IBinder onBind(Intent intent) {
        // Service does not support binding.
        return null;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onCreate() {
        super.onCreate();

        try {
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A full-screen translucent system overlay. FLAG_NOT_FOCUSABLE keeps it from taking
            // key input focus, and FLAG_NOT_TOUCH_MODAL lets touches outside its bounds reach the
            // windows behind it.
            LayoutParams params = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.TYPE_PHONE,
                    LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSLUCENT);
            params.windowAnimations = android.R.style.Animation_Dialog;
            overlayView = (ViewGroup) inflater.inflate(R.layout.service_blocked_app, null);
            windowManager.addView(overlayView, params);
        } catch (WindowManager.BadTokenException | SecurityException | IllegalStateException e) {
            Log.d("Couldn't show the blocked app screen because service doesn't have permission.");
            Toaster.showResource(this, R.string.app_blocked_by);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int result;

        // The system delivers a null intent when it restarts the service after its process was
        // killed. With no package to show, the method only delegates to the superclass with an
        // intent for this class.
        if (intent == null) {
            Log.error("Blocked app intent is null. Cannot proceed.");
            result = super.onStartCommand(new Intent(this, getClass()), flags, startId);
        } else {
            blockedAppPackage = intent.getStringExtra(BLOCKED_APP_PACKAGE_EXTRA);

            final ViewGroup service = overlayView;

            final TextView infoText = (TextView) service.findViewById(R.id.info_text);

            if (blockedAppPackage != null) {
                infoText.setText(getString(R.string.this_app_is_blocked, getAppLabel(blockedAppPackage)));
            } else {
                infoText.setText(R.string.this_app_is_blocked_default);
            }

            final Button closeButton = (Button) service.findViewById(R.id.close_button);
            closeButton.setOnClickListener(view -> stop());

            // The previous timer is cancelled first, so a second start command for another package
            // does not leave two kill loops running.
            if (blockedAppPackage != null) {
                cancelTimer();
                timerSubscription =
                        s.b(KILL_APP_INTERVAL_MS, TimeUnit.MILLISECONDS)
                                           .f(AndroidSchedulers.mainThread())
                                           .al(KILL_APP_ATTEMPTS)
                                           .h(count -> {
                                               // killBackgroundProcesses affects only processes the
                                               // system treats as background, and it needs the
                                               // KILL_BACKGROUND_PROCESSES permission.
                                               final ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                                               manager.killBackgroundProcesses(blockedAppPackage);
                                           });
            }

            result = super.onStartCommand(intent, flags, startId);
        }

        return result;
    }

    /**
     * Together with the stopped flag, synchronized makes teardown idempotent. It disposes the
     * timer, removes the overlay only if it is still attached (removing a detached view throws),
     * stops the home watcher if one exists, and then stops the service.
     */
    public synchronized void stop() {
        if (!stopped) {
            stopped = true;

            cancelTimer();

            if (ViewCompat.isAttachedToWindow(overlayView)) {
                windowManager.removeViewImmediate(overlayView);
            }

            if (homeWatcher != null) {
                homeWatcher.stopWatch();
            }

            stopSelf();
        }
    }

    private void cancelTimer() {
        if (timerSubscription != null && !timerSubscription.isDisposed()) {
            timerSubscription.dispose();
        }
    }

    @Override
    public void onDestroy() {
        // Calling stop() here releases the overlay and the timer even when the service ends
        // without the close button or the home key.
        super.onDestroy();
        (new Object[1])[0] = getClass().getSimpleName();
        stop();
    }

    /**
     * Looks up the app's display name. It returns null when the package is not found or no
     * ApplicationInfo is returned.
     */
    private CharSequence getAppLabel(final String packageName) {
        CharSequence result = null;
        final PackageManager manager = getPackageManager();

        try {
            final ApplicationInfo info = manager.getApplicationInfo(packageName, 0);
            if (info != null) {
                result = manager.getApplicationLabel(info);
            }
        } catch (PackageManager.NameNotFoundException e) {
            (new Object[1])[0] = packageName;
        }

        return result;
    }

    @Override
    public void onHomePressed() {
        stop();
    }
}
