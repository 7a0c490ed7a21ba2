// Stand-in for evernote android-job's JobManager under its obfuscated name i (JobManager extends it), written
package com.evernote.android.job;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// from the app's calls: each request waits on a timer of the main Looper's Handler (window start, or one
// period), then its job is made by the registered creators and run on a worker thread; periodic requests
// run again every period, RESCHEDULE results run again after an exponential back-off.
public class i {

    private static final String TAG = "JobManager";
    private static final long BACKOFF_MS = 30000L;
    private static final long MAX_BACKOFF_MS = 5 * 60 * 60 * 1000L;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "android-job");
        thread.setDaemon(true);
        return thread;
    });
    private final List<JobCreator> creators = new CopyOnWriteArrayList<>();
    /**
     * Pending requests exist only in this map and in Handler timers, so they are lost when the
     * process dies, whereas android-job stores its requests in a database and hands them to the
     * system scheduler, which keeps them across restarts.
     */
    private final Map<Integer, JobRequest> pending = new HashMap<>();
    private int lastId;

    i(Context context) {
        Context appContext = context.getApplicationContext();
        this.context = appContext != null ? appContext : context;
    }

    /**
     * The JobManager (JobManager.create).
     */
    public static i J(Context context) {
        return JobManager.create(context);
    }

    /**
     * Adds a creator; creators are asked in the order they were added.
     */
    public void a(JobCreator creator) {
        creators.add(creator);
    }

    /**
     * Cancels every pending request with the tag; returns how many there were.
     */
    public synchronized int aj(String tag) {
        List<JobRequest> cancelled = new ArrayList<>();
        for (JobRequest request : pending.values()) {
            if (request.tag.equals(tag)) {
                cancelled.add(request);
            }
        }
        for (JobRequest request : cancelled) {
            pending.remove(request.id);
            handler.removeCallbacks(request.timer);
        }
        return cancelled.size();
    }

    synchronized int schedule(JobRequest request) {
        if (request.updateCurrent) {
            aj(request.tag);
        }
        request.id = ++lastId;
        pending.put(request.id, request);
        post(request, request.intervalMs > 0 ? request.intervalMs : request.startMs);
        e.log(Log.DEBUG, TAG, "Scheduled " + request, null);
        return request.id;
    }

    private void post(JobRequest request, long delayMs) {
        request.timer = () -> executor.execute(() -> run(request));
        handler.postDelayed(request.timer, Math.max(0L, delayMs));
    }

    private void run(JobRequest request) {
        synchronized (this) {
            if (pending.get(request.id) != request) {
                return;
            }
        }
        Job job = null;
        for (JobCreator creator : creators) {
            job = creator.create(request.tag);
            if (job != null) {
                break;
            }
        }
        if (job == null) {
            e.log(Log.WARN, TAG, "No job created for " + request, null);
            synchronized (this) {
                pending.remove(request.id);
            }
            return;
        }

        e.log(Log.INFO, TAG, "Running " + request, null);
        Job.Result result;
        try {
            result = job.run(context, request);
        } catch (Throwable t) {
            e.log(Log.ERROR, TAG, "Job failed: " + request, t);
            result = Job.Result.FAILURE;
        }
        e.log(Log.INFO, TAG, "Finished " + request + " with result " + result, null);

        synchronized (this) {
            if (pending.get(request.id) != request) {
                // cancelled or replaced while running
                return;
            }
            if (request.intervalMs > 0) {
                post(request, request.intervalMs);
            } else if (result == Job.Result.RESCHEDULE) {
                request.failureCount++;
                long backoff = BACKOFF_MS << Math.min(request.failureCount - 1, 20);
                post(request, Math.min(backoff, MAX_BACKOFF_MS));
            } else {
                pending.remove(request.id);
            }
        }
    }
}
