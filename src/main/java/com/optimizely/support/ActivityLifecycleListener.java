/*
 * Connects activity lifecycle events to the SDK's foreground flag, view tracking, event sessions
 * and background service work. On resume it records the foreground activity and handles view goals
 * and the view hierarchy. It also restarts the event session when needed and cancels any pending
 * flush. On pause it posts a delayed flush, starts the IO service tasks and may refresh, then
 * clears the foreground activity. The event dispatcher's flushRunnable is shared between the two:
 * pause posts it, and the next resume removes it. Preview and editor screens, matched by simple
 * class name, skip nearly all of this.
 */
package com.optimizely.support;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import com.optimizely.LogAndEvent.EventDispatcher;
import com.optimizely.OptlyIoService;
import com.optimizely.EditorModule;
import com.optimizely.Optimizely;
import com.optimizely.EditorMode;
import com.optimizely.ViewModule;

/**
 * Application.ActivityLifecycleCallbacks exists from API level 14, the level this annotation
 * names.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    private final Optimizely optimizely;
    /**
     * May be null; every use in this class checks for null first.
     */
    private final EditorModule editorModule;
    /**
     * May be null; every use in this class checks for null first.
     */
    private final ViewModule viewModule;

    private boolean firstLaunch = true;

    public ActivityLifecycleListener(Optimizely optimizely, EditorModule editorModule, ViewModule viewModule) {
        this.optimizely = optimizely;
        this.editorModule = editorModule;
        this.viewModule = viewModule;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!isPreviewActivity(activity)) {
            if (editorModule != null) {
                if (Optimizely.getState() == Optimizely.OptimizelyState.RESTARTING && Optimizely.getEditorMode() == EditorMode.PREVIEW) {

                    // Restarting in preview mode: replay the preview settings once the launch activity is created

                    Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                    // A null launch intent, as for an app with no launcher entry, counts as not
                    // the main activity, so the preview settings are not replayed.
                    boolean mainActivity = intent != null && intent.getComponent().getClassName().equals(activity.getClass().getName());
                    if (mainActivity) {
                        editorModule.replayPreviewSettings();
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {

    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Set the foreground state to true
        Optimizely.setForeground(true);

        // Make sure it's not a preview activity
        if (!isPreviewActivity(activity)) {
            if (viewModule != null) {
                // Set before the restart check, so the foreground activity is recorded even while
                // restarting.
                viewModule.setForegroundActivity(activity);
            }
            // Skip while restarting
            if (Optimizely.getState() != Optimizely.OptimizelyState.RESTARTING) {
                if (viewModule != null) {
                    viewModule.handleViewGoal(activity.getClass().getSimpleName());
                }

                // Send view hierarchy
                if (optimizely.viewTrackingEnabled) {
                    if (viewModule != null) {
                        // Reset the view change history for this activity
                        viewModule.resetViewChangeHistory();
                        // History is reset before the root view is read, so the history that
                        // follows belongs only to this activity.
                        viewModule.updateCurrentRootView(activity);
                    }
                    if (optimizely.shouldSendViewHierarchy() && editorModule != null && viewModule != null) {
                        // Sends the root view that was just stored from this activity.
                        viewModule.sendViewHierarchy(viewModule.getCurrentRootView(), optimizely, viewModule, editorModule);
                    }
                }

                // In NORMAL mode, restart the session if needed and cancel any pending flush
                EventDispatcher eventDispatcher = optimizely.eventDispatcher;
                if (Optimizely.getEditorMode() == EditorMode.NORMAL) {
                    // A session that was never started is always started here, whatever time has
                    // passed.
                    if (!eventDispatcher.session.started) {
                        eventDispatcher.session.start();
                    } else if (SystemClock.elapsedRealtime() - eventDispatcher.session.startTime > eventDispatcher.sessionTimeout) {
                        eventDispatcher.session.start();
                    }
                    // Cancels the flush posted by onActivityPaused, so a pause followed by a
                    // resume within the timeout sends nothing.
                    eventDispatcher.handler.removeCallbacks(eventDispatcher.flushRunnable);
                }
            }
            if (editorModule != null) {
                editorModule.onActivityResumed(activity);
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Make sure this is not a preview activity
        if (!isPreviewActivity(activity)) {
            // Make sure we're not restarting
            if (Optimizely.getState() != Optimizely.OptimizelyState.RESTARTING) {

                // Schedule a delayed flush
                Intent flushEvent = optimizely.eventDispatcher.buildEventIntent();
                Intent flushLogs = OptlyIoService.getFlushEventsIntent(optimizely.context);
                // The delayed flush is posted only when the dispatcher builds an event intent.
                if (flushEvent != null) {
                    EventDispatcher eventDispatcher = optimizely.eventDispatcher;
                    Intent[] intents = new Intent[]{flushEvent, flushLogs};
                    // Replaces the stored runnable, so the next resume cancels this latest post
                    // rather than an older one.
                    eventDispatcher.flushRunnable = new EventDispatcher.FlushTask(eventDispatcher, intents);
                    // The delay equals the session timeout, the same span that onActivityResumed
                    // uses to decide on a new session.
                    eventDispatcher.handler.postDelayed(eventDispatcher.flushRunnable, eventDispatcher.sessionTimeout);
                }

                // These service calls run only when the IO service is enabled and the SDK state is
                // not STOPPED.
                if (optimizely.ioServiceEnabled && !Optimizely.getState().equals(Optimizely.OptimizelyState.STOPPED)) {
                    Context context = optimizely.context;
                    context.startService(OptlyIoService.getSaveStateIntent(context));
                    context.startService(OptlyIoService.getSyncIntent(context));
                    if (Optimizely.getEditorMode() == EditorMode.NORMAL) {
                        context.startService(OptlyIoService.getFlushEventsIntent(context));
                        // A new refresh starts only when none is in progress and auto refresh is
                        // on.
                        if (!optimizely.refreshInProgress && optimizely.autoRefreshEnabled) {
                            Optimizely.refresh();
                        }
                    }
                }
            }
            // Snapshot editor
            if (editorModule != null) {
                editorModule.onActivityPaused(activity);
            }

            if (viewModule != null) {
                viewModule.setForegroundActivity(null);
            }
        }
        // Runs for every activity, preview screens included, just as onActivityResumed sets the
        // flag to true for all of them.
        Optimizely.setForeground(false);
    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleanup
        if (viewModule != null && activity.equals(viewModule.getForegroundActivity())) {
            // Null out the root view
            viewModule.updateCurrentRootView(null);
            viewModule.setForegroundActivity(null);
        }
    }

    private static boolean isPreviewActivity(Activity activity) {
        // Matches on simple names alone, so a class with one of these names in any package counts
        // as a preview screen.
        return activity.getClass().getSimpleName().equals("PreviewExpsActivity") ||
                activity.getClass().getSimpleName().equals("PreviewVarsActivity") ||
                activity.getClass().getSimpleName().equals("PreviewLogActivity") ||
                activity.getClass().getSimpleName().equals("EditInfoActivity");
    }
}
