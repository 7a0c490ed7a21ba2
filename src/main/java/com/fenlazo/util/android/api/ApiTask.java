package com.fenlazo.util.android.api;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.fenlazo.util.android.FenlaZoApplication;
import com.fenlazo.util.debug.Log;
import com.fenlazo.util.java.Conf;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Asynchronous background task for communication with a server API.
 * Designed to wrap AsyncTask so that subclasses don't have to be
 * AsyncTasks directly, allowing for greater flexibility in configuring
 * them at runtime.
 *
 * Added is provision for an optional {@link Callback} implementation
 * for the caller.  By supplying a callback, the caller gains two benefits:
 *
 * <ol>
 * <li>Notification that the task has completed, failed or was cancelled so
 * that the caller can take additional steps, such as updating the UI.</li>
 *
 * <li>The class automatically handles any {@link Exception} of the task by
 * showing an error via the Activity's showModalError method, if it has one.</li>
 * </ol>
 *
 * The Callback is held as a WeakReference unless it declines that through
 * {@link Callback#isWeakReferenceAllowed()}, so that it does not block
 * Garbage Collection if the UI goes away.
 *
 * @param <Params> the type of the parameters sent to the task upon execution.
 * @param <Progress> the type of the progress units published during the background computation.
 * @param <Result> the type of the result of the background computation.
 */
public abstract class ApiTask<Params, Progress, Result> {

    /**
     * Stays null if AsyncTask has no THREAD_POOL_EXECUTOR field. executeTask then falls back to
     * the plain execute call.
     */
    private static Executor threadPoolExecutor;
    /**
     * Holds the last public method named executeOnExecutor, or null if AsyncTask has none. Both
     * executor options in executeTask require it.
     */
    private static Method executeOnExecutorMethod;

    static {
        // executeOnExecutor and THREAD_POOL_EXECUTOR are looked up by reflection
        for (Method method : AsyncTask.class.getMethods()) {
            if (method.getName().equals("executeOnExecutor")) {
                executeOnExecutorMethod = method;
            }
        }
        try {
            threadPoolExecutor = (Executor) AsyncTask.class.getField("THREAD_POOL_EXECUTOR").get(null);
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }

        if(Conf.getBoolean("USE_THREAD_PER_TASK", false)) {
            if(executeOnExecutorMethod != null) {
            }
        } else {
            Conf.getBoolean("USE_THREAD_POOL_EXECUTOR", false);
        }
    }

    /**
     * One manager per concrete task class, shared by all its instances. It is created by the
     * constructor that takes a positive concurrency limit.
     */
    static Map<Class, ApiTaskManager> taskManagers = new HashMap<Class, ApiTaskManager>();

    protected WeakReference<Activity> activityRef;
    protected ApiTaskListener listener;

    private WeakReference<Callback<Result>> callbackRef = null;
    private Callback<Result> callback = null;

    protected Exception exception = null; // set when the task failed; reported in onPostExecute

    /**
     * Records whether a non-null callback was set. It stays true after a weakly held callback has
     * been collected and getCallback returns null.
     */
    protected boolean hasCallback = false;

    /**
     * A value of zero or less means no limit, and execute2 starts the task directly.
     */
    int concurrencyLimit = -1;

    /**
     * Run the operation in the background.  The return value will be passed to any candidate
     * listeners for this result.  This method will run on a background thread.
     * @return a value representing the result of the operation in the background.
     */
    abstract protected Result runInBackground();

    /**
     * run on the UI thread when progress has been published.
     * this can be overridden as needed
     */
    protected void onProgressUpdated() {
    }

    /**
     * run immediately before runInBackground(), and therefore, on the UI thread
     * this can be overridden as needed
     */
    protected void onPreExecute() {}

    /**
     * run on the UI thread after the result is passed from the background thread.
     * delivers the result to the callback, or reports the exception if one was set.
     *
     * this can be overridden if a subclass needs more than simple success/fail logic
     *
     * a detached view or a bad window token while delivering the result is logged and dropped;
     * any other such error is rethrown.
     *
     * @param result the result of the operation computed by {@link #runInBackground}.
     */
    protected void onPostExecute(Result result) {
        try {
            if (exception == null) {
                Callback<Result> cb = getCallback();
                if (cb != null) {
                    cb.onResult(result);
                } else if (hasCallback) {
                }
            } else {
                showError(exception);
            }
        } catch (IllegalArgumentException iae) {
            // Only this exact message is dropped; any other IllegalArgumentException propagates.
            if ("View not attached to window manager".equals(iae.getMessage())) {
                Log.warnWithStacktrace(iae, "dropping callback to detached view");
            } else {
                throw iae;
            }
        } catch(WindowManager.BadTokenException bte) {
            if (bte.getMessage().contains("Unable to add window -- token")) {
                Log.warnWithStacktrace(bte, "dropping callback to bad window");
            } else {
                throw bte;
            }
        }
        // Releases this task's slot in its class's manager and notifies the listener.
        taskFinished();
    }

    /**
     * Cancellation notifies the callback and then releases the manager slot, the same as a
     * completed task.
     */
    protected void onCancelled(Result result) {
        Callback<Result> cb = getCallback();
        if (cb != null) {
            cb.onTaskCancelled();
        }
        taskFinished();
    }

    /**
     * Shows the error through the Activity's showModalError(Exception, OnClickListener), found by
     * reflection. An Activity without that method shows nothing. The callback's onError runs even
     * when the Activity is gone.
     */
    private void showError(Exception ex) {
        if (activityRef.get() != null) {
            View.OnClickListener listener = finishIfNoNetwork ? finishOnClickListener : null;
            try {
                activityRef.get().getClass().getMethod("showModalError", Exception.class, View.OnClickListener.class).invoke(activityRef.get(), ex, listener);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
        Callback<Result> cb = getCallback();
        if (cb != null) {
            cb.onError(ex);
        } else {
            if (hasCallback) {
            }
        }
    }

    /**
     * Starts a new thread for every task, with no pooling or bound on the number of threads.
     */
    class ThreadPerTaskExecutor implements Executor {
        @Override
        public void execute(Runnable runnable) {
            Thread thread = new Thread(runnable);
            thread.start();
        }
    };

    /**
     * default implementation of onCancelled()
     */

    protected final void onCancelled() {
        // Both cancellation hooks end in onCancelled(Result), here with a null result.
        onCancelled(null);
    }

    //
    // regular AsyncTask methods

    /**
     * runs the task, or hands it to the task manager of its type if there is a concurrency limit.
     * must be called from the UI thread.
     * @return this task, or null if it was not started
     */
    public final ApiTask<Params, Progress, Result> execute2(Params... params) {
        // AsyncTask must be started from the UI thread, so any other caller fails here at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("execute must be called from the UI thread");
        }
        // With a limit, the task goes to its class's manager. The params given here are not passed
        // on, because the manager starts it with executeTask(null).
        if(concurrencyLimit > 0) {
            ApiTaskManager appropriateTaskManager = taskManagers.get(getClass());
            if (appropriateTaskManager == null) {
                Log.error("we're missing an ApiTaskManager for type %s", getClass());
            } else {
                appropriateTaskManager.schedule(this);
            }
            return this;
        } else {
            return executeTask(params);
        }
    }

    /**
     * starts the task immediately; used by ApiTaskManager.
     * @return this task, or null if it was not started
     */
    public final ApiTask<Params, Progress, Result> executeTask(Params... params) {
        // unless disabled through Conf, the task is not run without an active network connection
        boolean ignoreNoNetwork = Conf.getBoolean("API_TASK_IGNORE_NO_NETWORK", false);
        boolean connectedNetwork = false;
        if (!ignoreNoNetwork) {
            // "connectivity" is the name of the Context.CONNECTIVITY_SERVICE system service. A
            // network that is still connecting counts as connected.
            ConnectivityManager cm = (ConnectivityManager) FenlaZoApplication.getAppContext().getSystemService("connectivity");
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            connectedNetwork = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        }
        if (ignoreNoNetwork || connectedNetwork) {
            Executor threadOrThreadPool = null;
            // USE_THREAD_PER_TASK takes precedence over USE_THREAD_POOL_EXECUTOR. If neither
            // applies, delegate.execute uses AsyncTask's default executor.
            if(Conf.getBoolean("USE_THREAD_PER_TASK", false)) {
                if(executeOnExecutorMethod != null) {
                    threadOrThreadPool = new ThreadPerTaskExecutor();
                }
            } else if (Conf.getBoolean("USE_THREAD_POOL_EXECUTOR", false)) {
                if(threadPoolExecutor != null && executeOnExecutorMethod != null) {
                    threadOrThreadPool = threadPoolExecutor;
                }
            }
            // A task cancelled while it waited in a manager is not started, and the caller gets
            // null.
            if(!isCancelled()) {
                if(threadOrThreadPool == null) {
                    delegate.execute(params);
                } else {
                    // executeOnExecutor is called through reflection
                    try {
                        executeOnExecutorMethod.invoke(delegate, threadOrThreadPool, params);
                    } catch (IllegalAccessException e) {
                    } catch (InvocationTargetException e) {
                    }
                }
                return this;
            } else {
                return null;
            }
        } else {
            // Without a network the AsyncTask never runs. The error is reported and the task
            // counted as finished, so the manager slot and listener are still released.
            Exception ex = getNoNetworkConnection();
            showError(ex);
            taskFinished();
            return null;
        }
    }

    /**
     * Subclasses can override this to report a different exception when there is no network.
     */
    public Exception getNoNetworkConnection() {
        return new NoNetworkConnection();
    }


    private void taskFinished() {
        ApiTaskManager appropriateTaskManager = taskManagers.get(getClass());
        if (appropriateTaskManager != null) {
            appropriateTaskManager.taskCompleted(this);
        }
        if (listener != null) {
            listener.onTaskCompleted(this);
        }
    }

    private boolean finishIfNoNetwork = false;
    /**
     * Used as the error dialog's click listener when finishIfNoNetwork is set. It closes the
     * Activity if it still exists.
     */
    private final View.OnClickListener finishOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (activityRef.get() != null) {
                activityRef.get().finish();
            }
        }
    };

    public final boolean cancelTask() {
        // Passing true lets AsyncTask interrupt the background thread if it is running.
        return delegate.cancel(true);
    }

    public final boolean isCancelled() {
        return delegate.isCancelled();
    }

    public final boolean isFinished() {
        // AsyncTask sets FINISHED once the result or the cancellation has been delivered.
        return getStatus() == AsyncTask.Status.FINISHED;
    }

    public final Result get() throws InterruptedException, ExecutionException {
        // Blocks the calling thread until the background result is ready.
        return delegate.get();
    }

    public final AsyncTask.Status getStatus() {
        return delegate.getStatus();
    }

    /**
     * public access to the AsyncTask's protected publishProgress
     */
    public final void publishProgress(Progress... values) {
        delegate.publish(values);
    }

    /**
     * An inner class, so that each AsyncTask hook can forward to the enclosing ApiTask.
     */
    protected class DelegateAsyncTask extends AsyncTask<Params, Progress, Result> {

        protected final void publish(Progress... values) {
            publishProgress(values);
        }

        @Override
        protected Result doInBackground(Params... params) {
            return runInBackground();
        }

        @Override
        protected void onPreExecute() {
            ApiTask.this.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Progress... values) {
            // The progress values are not passed on, because onProgressUpdated takes none.
            ApiTask.this.onProgressUpdated();
        }

        @Override
        protected void onPostExecute(Result result) {
            ApiTask.this.onPostExecute(result);
        }

        @Override
        protected void onCancelled(final Result result) {
            ApiTask.this.onCancelled(result);
        }

        @Override
        protected void onCancelled() {
            ApiTask.this.onCancelled();
        }
    };

    protected DelegateAsyncTask delegate;
    protected String name;

    /**
     * the activity is held weakly so that a completing task does not display to a dead Activity.
     * @param activity the activity used to show errors, may be null
     */
    public ApiTask(Activity activity) {
        // The activity may be null; showError then skips the dialog.
        activityRef = new WeakReference<Activity>(activity);
        // An AsyncTask can be executed only once, so an ApiTask can run only once as well.
        delegate = new DelegateAsyncTask();
    }

    public void setListener(ApiTaskListener listener) {
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public void setFinishIfNoNetwork(boolean finishIfNoNetwork) {
        this.finishIfNoNetwork = finishIfNoNetwork;
    }

    /**
     * A null callback keeps any earlier references but sets hasCallback to false. getCallback
     * prefers the weak reference, so a later weakly held callback wins over an earlier strong one.
     */
    public void setCallback(Callback<Result> callback) {
        if (callback != null) {
            if (callback.isWeakReferenceAllowed()) {
                this.callbackRef = new WeakReference<Callback<Result>>(callback);
            } else {
                this.callback = callback;
                callbackRef = null;
            }
        }
        hasCallback = (callback != null);
    }

    public ApiTask(Callback<Result> callback) {
        this((Activity)null);
        setCallback(callback);
    }

    /**
     * Only the first instance of a class with a positive limit creates the manager. Later
     * instances do not change its limit.
     */
    public ApiTask(Callback<Result> callback, int concurrencyLimit) {
        this(callback);
        this.concurrencyLimit = concurrencyLimit;
        if(this.concurrencyLimit > 0 && taskManagers.get(getClass()) == null) {
            taskManagers.put(getClass(), new ApiTaskManager(this.concurrencyLimit));
        }
    }

    public ApiTask(Activity activity, boolean finishIfNoNetwork) {
        this(activity);
        this.finishIfNoNetwork = finishIfNoNetwork;
    }

    /**
     * Returns null when no callback was set or the weakly held one has been collected.
     */
    protected Callback<Result> getCallback() {
        if (callbackRef != null) {
            return callbackRef.get();
        } else {
            if (callback != null) {
                return callback;
            }
        }
        return null;
    }

}
