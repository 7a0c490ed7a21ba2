/*
 * Models the activity stack that Robolectric leaves to the test as a list of ActivityControllers,
 * with the top at the end. The list grows with the intents the app starts and loses activities
 * that finish. Tests call launch and then until or settle, which repeat step. Each step idles the
 * main looper, starts each newly requested activity over the current top, and takes finished
 * activities down a turn later, passing their results to the activity below. Between steps the
 * thread sleeps briefly in real time so background threads can progress, and close takes the whole
 * stack down.
 */
package com.fenlazo.locator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.fenlazo.locator.presentation.base.ConductorActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric as Android would: launches an activity (the manifest's launcher,
 * or the one an intent names), starts the activities the app starts and takes finished ones down,
 * and runs the main looper while the app's background threads work.
 */
final class AppRun {

    /**
     * The stack: index 0 is the first activity launched and the last element is the one on top.
     */
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    /**
     * Every intent passed to start, including ones for other apps that are only recorded;
     * startedIntents returns this list itself.
     */
    private final List<Intent> started = new ArrayList<>();
    /**
     * Activities already seen finishing once; being in the set means the next step may destroy
     * them. Entries are never removed.
     */
    private final java.util.Set<Activity> finishing = new java.util.HashSet<>();

    /** Launches the launcher activity of the manifest, as the home screen does. */
    static AppRun launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails at once when the manifest declares no launcher activity.
        if (launcher == null) {
            throw new AssertionError("the manifest names no launcher activity");
        }
        return new AppRun().start(launcher);
    }

    /** Starts the activity the intent names. */
    static AppRun launch(Intent intent) {
        return new AppRun().start(intent);
    }

    @SuppressWarnings("unchecked")
    private AppRun start(Intent intent) {
        // The intent is recorded before anything else, so intents for other apps are listed even
        // though start returns early for them.
        started.add(intent);
        if (intent.getComponent() == null) {
            // For another app (a dialer, the settings): recorded, not started.
            return this;
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError("no such activity " + intent.getComponent().getClassName(), e);
        }
        // The current top is paused before the new activity is set up and stopped after it, the
        // order Android uses. A top that is finishing is left alone, because step destroys it.
        ActivityController<? extends Activity> top = top();
        if (top != null && !top.get().isFinishing()) {
            top.pause();
        }
        // Robolectric's setup() takes the new activity through create, start, post-create and
        // resume.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        if (top != null && !top.get().isFinishing()) {
            top.stop();
        }
        activities.add(controller);
        return this;
    }

    /** The phone is turned: the activity on top is made again, as on a configuration change. */
    AppRun rotate() {
        // recreate tears the activity down and builds it again while the same controller stays in
        // the list.
        top().recreate();
        return this;
    }

    /** One turn: the main looper's due work, then the activities started and finished meanwhile. */
    private void step() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        // After each new activity the looper is idled again, because creating it may post more
        // work or start another activity, which this loop then picks up.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            start(next);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A copy is iterated because controllers are removed from the list inside the loop.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(activities)) {
            // The bottom activity is never destroyed here, even when finishing, so the stack keeps
            // at least one activity and activity() stays non-null.
            if (controller.get().isFinishing() && activities.size() > 1) {
                // As on Android, a finished activity goes down in a later turn of the main looper,
                // after the work posted as it finished (android-crop's job cleanup).
                if (finishing.add(controller.get())) {
                    continue;
                }
                // wasTop is read before the removal, because afterwards top() returns the activity
                // below.
                boolean wasTop = controller == top();
                controller.pause().stop().destroy();
                activities.remove(controller);
                // The activity below comes back only when the finished one was on top and the new
                // top is not itself finishing.
                if (wasTop && !top().get().isFinishing()) {
                    returnTo(top(), controller.get());
                }
            }
        }
    }

    /** The activity below a finished one comes back: it gets the result it asked for, then resumes. */
    private static void returnTo(ActivityController<? extends Activity> below, Activity finished) {
        // The activity is restarted, then given its result, then resumed, the Android order in
        // which onActivityResult comes before onResume.
        below.restart();
        try {
            // The finished activity's own intent identifies the request it answers; its result
            // code and result data go with it.
            shadowOf(below.get()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                    shadowOf(finished).getResultIntent());
        } catch (RuntimeException notStartedForResult) {
            // started with startActivity: no result goes back
        }
        below.resume();
    }

    /** Runs until the condition holds; fails after the timeout. */
    AppRun until(BooleanSupplier condition, long timeoutMillis) {
        // The condition is checked after a step, so it is tested at least once even with a zero
        // timeout. Time is wall-clock time, sleeps included: a 5000 ms timeout allows at most
        // about 250 pauses of 20 ms.
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            step();
            if (condition.getAsBoolean()) {
                return this;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the app did not get there in " + timeoutMillis + " ms; it shows " + describe());
            }
            pause();
        }
    }

    /** Runs until the activity and controller shown stay the same for quietMillis. */
    AppRun settle(long quietMillis, long timeoutMillis) {
        // Any change in the shown pair restarts the quiet timer. With quietMillis 500, a screen
        // that changes at 300 ms must then hold until 800 ms. Unlike until, reaching the deadline
        // just returns without failing.
        long deadline = System.currentTimeMillis() + timeoutMillis;
        Object shown = null;
        long since = System.currentTimeMillis();
        while (System.currentTimeMillis() < deadline) {
            step();
            Object now = activity() + "/" + controller();
            if (!now.equals(shown)) {
                shown = now;
                since = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - since >= quietMillis) {
                break;
            }
            pause();
        }
        return this;
    }

    /**
     * Sleeping in real time, rather than advancing a clock, lets the app's background threads
     * progress between steps; an interrupt is restored and then turned into a test failure.
     */
    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new AssertionError(e);
        }
    }

    private ActivityController<? extends Activity> top() {
        // Null when the stack is empty, which activity() passes on as a null activity.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Takes every activity down, top first, as leaving the app does; their screens let go of the app's streams. */
    void close() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = activities.get(i);
            if (i == activities.size() - 1) {
                // The ones below the top were paused and stopped when the next one started.
                controller.pause().stop();
            }
            // Every activity is destroyed from the top down, and the looper is idled last so that
            // work posted during teardown runs.
            controller.destroy();
        }
        activities.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity on top. */
    Activity activity() {
        ActivityController<? extends Activity> top = top();
        return top == null ? null : top.get();
    }

    /** The activity of that class in the stack, top first. */
    <T extends Activity> T activity(Class<T> type) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (type.isInstance(activities.get(i).get())) {
                return type.cast(activities.get(i).get());
            }
        }
        return null;
    }

    /** Every activity started so far, in order, the first one included. */
    List<Intent> startedIntents() {
        // The live list, not a copy, so it keeps growing as the run goes on.
        return started;
    }

    /** The controller on top of the top activity's router, if it is a Conductor activity. */
    Controller controller() {
        Activity activity = activity();
        // Null for an activity without Conductor, a missing router or an empty back stack, so
        // tests can use instanceof checks without a guard.
        if (!(activity instanceof ConductorActivity)) {
            return null;
        }
        Router router = ((ConductorActivity) activity).getRouter();
        return router == null || router.getBackstack().isEmpty()
                ? null : router.getBackstack().get(router.getBackstack().size() - 1).controller();
    }

    /** The texts of the visible text views of the top activity, in layout order. */
    List<String> texts() {
        List<String> texts = new ArrayList<>();
        Activity activity = activity();
        if (activity != null) {
            collect(activity.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /** The texts of the visible text views inside that view, in layout order. */
    static List<String> textsOf(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view prunes its whole subtree, since isShown also requires every ancestor to be
        // visible.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Null or empty texts are skipped, so blank labels never appear in the list.
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first with children in index order, so a view's own text comes before the
            // texts of its children.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Used in until's failure message: the top activity's class, the top controller's class and
     * the visible texts.
     */
    String describe() {
        Activity activity = activity();
        Controller controller = controller();
        return (activity == null ? "no activity" : activity.getClass().getName())
                + " / " + (controller == null ? "no controller" : controller.getClass().getName())
                + " " + texts();
    }
}
