package com.fenlazo.contentfiltering.webshield.internal;

import android.annotation.TargetApi;
import android.content.Context;

import com.fenlazo.contentfiltering.webshield.AccessibilitySupportedBrowser;
import com.fenlazo.contentfiltering.webshield.UrlAction;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * {@link Thread} that takes queued URLs one at a time, asks the callback what to do with
 * each of them and reports the blocked ones.
 */
public class WebShieldAccessibilityScanThread extends Thread {

    /**
     * The queue is unbounded, and the producer is expected to offer items here.
     */
    public final LinkedBlockingQueue<UrlToScanItem> urlQueue = new LinkedBlockingQueue<>();
    /**
     * To stop the thread, set this flag and interrupt it; the flag alone does not wake a blocked
     * take.
     */
    public AtomicBoolean stopped = new AtomicBoolean(false);
    private final Context appContext;
    private final ScanResultCallback callback;

    public WebShieldAccessibilityScanThread(Context context, ScanResultCallback callback) {
        if (context == null || callback == null) {
            throw new IllegalArgumentException("Parameters must not be null");
        }
        // Only the application context is kept, so a passed Activity is not held by the long-lived
        // thread.
        appContext = context.getApplicationContext();
        this.callback = callback;
    }

    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void run() {
        // The flag is checked only between items, so an item that has already been taken is still
        // processed.
        while (!stopped.get()) {
            UrlToScanItem item;
            try {
                item = urlQueue.take();
            } catch (InterruptedException e) {
                // An interrupt without the stop flag is ignored and the thread waits on the queue
                // again.
                if (stopped.get()) {
                    // Stop the thread when queue is interrupted and told to stop.
                    return;
                }
                // Attempt to take from queue again if not told to quit
                continue;
            }

            // Process the queued URLs one by one and report the ones to block.
            UrlAction action = callback.decideUrlAction(item.url, item.browser);
            // Only BLOCK triggers a report; ALLOW, null and any other action are dropped with
            // nothing reported.
            if (!UrlAction.ALLOW.equals(action)) {
                if (UrlAction.BLOCK.equals(action)) {
                    callback.onUrlBlocked(item.url);
                }
            }
        }
    }

    public static class UrlToScanItem {
        public final String url;
        public final AccessibilitySupportedBrowser browser;

        public UrlToScanItem(String url, AccessibilitySupportedBrowser browser) {
            this.url = url;
            this.browser = browser;
        }
    }

    public interface ScanResultCallback {
        UrlAction decideUrlAction(String url, AccessibilitySupportedBrowser browser);

        void onUrlBlocked(String url);
    }
}
