// Stand-in for Optimizely's session-side EventDispatcher, written from the in-tree Optimizely files'
// calls: the visit session and the delayed flush of stored events when the app goes to background.
package com.optimizely.LogAndEvent;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.optimizely.OptlyIoService;

public class EventDispatcher {
    public final Session session = new Session();
    public long sessionTimeout = 30000L;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable flushRunnable;
    private final Context context;

    public EventDispatcher(Context context) {
        this.context = context;
    }

    /** The intent that stores the end-of-session event, or null without a context. */
    public Intent buildEventIntent() {
        if (context == null) {
            return null;
        }
        long length = session.started ? SystemClock.elapsedRealtime() - session.startTime : 0L;
        return OptlyIoService.getStoreEventIntent(context, "{\"n\":\"session-end\",\"length\":" + length + "}");
    }

    public static final class Session {
        public boolean started;
        public long startTime;

        public void start() {
            started = true;
            startTime = SystemClock.elapsedRealtime();
        }
    }

    /** Starts each intent's service when run. */
    public static final class FlushTask implements Runnable {
        private final EventDispatcher dispatcher;
        private final Intent[] intents;

        public FlushTask(EventDispatcher dispatcher, Intent[] intents) {
            this.dispatcher = dispatcher;
            this.intents = intents;
        }

        @Override
        public void run() {
            dispatcher.session.started = false;
            for (Intent intent : intents) {
                if (intent != null && dispatcher.context != null) {
                    dispatcher.context.startService(intent);
                }
            }
        }
    }
}
