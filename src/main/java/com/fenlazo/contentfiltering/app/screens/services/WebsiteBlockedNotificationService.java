/*
 * Shows a full-screen overlay telling the user that a website was blocked, with the message
 * formatted from the url in the starting intent. Each start releases any earlier overlay, adds a
 * new one and arranges dismissal by a timed chain, a Home press or destruction, all of which end
 * in stop(). If the overlay window cannot be added, MainActivity opens instead, with the url
 * passed as BLOCKED_WEBSITE_EXTRA.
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
import android.widget.TextView;

import com.fenlazo.contentfiltering.app.R;
import com.fenlazo.contentfiltering.app.screens.MainActivity;
import com.fenlazo.contentfiltering.app.utils.HomeWatcher;

import io.reactivex.a.b.a_2;
import io.reactivex.b.b;
import io.reactivex.z;

import java.util.concurrent.TimeUnit;

public class WebsiteBlockedNotificationService extends Service {

    /**
    * Intent extra carrying the website that was blocked
    */
    public static final String BLOCKED_WEBSITE_EXTRA = "blocked_website";
    private WindowManager windowManager;
    private ViewGroup blockedView;
    private b subscription;
    private HomeWatcher homeWatcher;
    /**
     * Read from the starting intent's "url" extra, and reused when falling back to MainActivity.
     */
    private String url;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("InflateParams")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a sticky restart, has nothing to show, so the service stops at
        // once.
        if (intent == null) {
            stop();
            return START_STICKY;
        }
        this.url = intent.getStringExtra("url");

        try {
            // Clearing first lets a new start replace an overlay that is still visible instead of
            // stacking a second one.
            releaseResources();

            windowManager
                = (WindowManager) getSystemService(Service.WINDOW_SERVICE);
            final LayoutInflater inflater
                = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final WindowManager.LayoutParams trackingLayoutParams
                = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);

            // The platform dialog animation plays when the window appears and disappears.
            trackingLayoutParams.windowAnimations = android.R.style.Animation_Dialog;
            blockedView = (ViewGroup) inflater.inflate(R.layout.website_blocked, null);

            TextView message = blockedView.findViewById(R.id.message);
            message.setText(getString(R.string.website_blocked_message, this.url));
            windowManager.addView(blockedView, trackingLayoutParams);

            homeWatcher = new HomeWatcher(this);
            homeWatcher.setOnHomePressedListener(() -> WebsiteBlockedNotificationService.this.stop());
            homeWatcher.startWatch();

            // dismiss the overlay automatically after five seconds
            subscription
                = z.bk(1)
                .g(5000L, TimeUnit.MILLISECONDS)
                .i(io.reactivex.h.a_2.Ho())
                .h(a_2.Ni())
                .m(n -> stop())
                .Ng()
                .MM();
        } catch (WindowManager.BadTokenException | SecurityException | IllegalStateException e) {
            // Fallback to the app: NEW_TASK is needed to start an activity from a service, and
            // CLEAR_TASK drops the existing task so MainActivity opens fresh with the blocked url.
            Intent main = new Intent(this, MainActivity.class);
            main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            main.putExtra(BLOCKED_WEBSITE_EXTRA, url);
            startActivity(main);
            stop();
        }

        // START_STICKY is returned on every path, including after stop().
        return START_STICKY;
    }

    /**
     * stop() can run more than once: from the timer, from Home, and from onDestroy after stopSelf.
     * releaseResources allows repeats, because the view is removed only while attached and
     * homeWatcher is set to null once stopped.
     */
    public synchronized void stop() {
        releaseResources();
        stopSelf();
    }

    private void releaseResources() {
        if (subscription != null && !subscription.xn()) {
            subscription.xm();
        }

        if (blockedView != null && ViewCompat.isAttachedToWindow(blockedView)) {
            windowManager.removeViewImmediate(blockedView);
        }

        if (this.homeWatcher != null) {
            this.homeWatcher.stopWatch();
            this.homeWatcher = null;
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        stop();
    }
}
