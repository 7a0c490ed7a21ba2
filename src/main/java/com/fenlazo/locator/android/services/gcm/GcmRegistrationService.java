/*
 * Gets the Firebase instance-ID push token on demand, caches it in a preference file chosen
 * through SharedPreferencesFactory, and clears it. requestToken and refreshToken answer at once
 * from the cache. When the cache is empty they park a pending result object in a static map under
 * a fresh task id and start this IntentService with that id. onHandleIntent takes the entry out by
 * id, fetches and stores the token under a class-wide lock, then completes or fails that object.
 * The map and the preference file are the state shared between calling threads and the service's
 * worker thread.
 */
package com.fenlazo.locator.android.services.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.iid.FirebaseInstanceId;
import com.fenlazo.util.android.FenlaZoApplication;
import com.fenlazo.locator.data.sharedpreferences.SharedPreferencesFactory;
import com.fenlazo.util.debug.Log;

import io.reactivex.i.e;
import io.reactivex.z;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Obtains, caches and clears the push registration token.
 */
public class GcmRegistrationService extends IntentService {
    private static final String PREF_GCM_REG_TOKEN = "pref_gcm_reg_token";

    private static final String ACTION_REGISTER = "com.fenlazo.gcm.action.register";
    private static final String ACTION_UNREGISTER = "com.fenlazo.gcm.action.unregister";
    private static final String EXTRA_DELETE_TOKEN = "delete_token";
    private static final String EXTRA_TASK_ID = "rx_task_id";
    private static final HashMap<Integer, e<String>> pendingTasks = new HashMap<>();
    /**
     * Starts at zero and is incremented before use, so ids begin at 1 and the default 0 read back
     * in onHandleIntent never matches a pending entry.
     */
    private static final AtomicInteger nextTaskId = new AtomicInteger();

    public GcmRegistrationService() {
        super("GcmRegistrationService");
    }

    /**
     * Fetches the GCM token if it hasn't fetched, or returns the already stored GCM token.
     */
    public static z<String> requestToken() {
        return fetchToken(false);
    }

    /**
     * Refreshes the GCM token.
     */
    public static z<String> refreshToken() {
        return fetchToken(true);
    }

    private static z<String> fetchToken(boolean forceRefresh) {
        // Forcing a refresh just empties the cache, so the lookup below misses and a new fetch is
        // started.
        if (forceRefresh) {
            clearToken();
        }
        String token = getToken();

        z<String> promise;
        if (token != null) {
            promise = z.bk(token);
        } else {
            promise = e.Oj();
            // Each request has its own id: two made in the same millisecond (the channels the
            // app subscribes to at once) each get their token.
            int taskId = nextTaskId.incrementAndGet();
            // The map is shared with the service thread, so every put and remove happens under its
            // own lock.
            synchronized (pendingTasks) {
                pendingTasks.put(taskId, (e<String>) promise);
            }
            Context appContext = FenlaZoApplication.getAppContext();
            Intent intent = new Intent(appContext, GcmRegistrationService.class);
            intent.setAction(ACTION_REGISTER);
            intent.putExtra(EXTRA_TASK_ID, taskId);
            appContext.startService(intent);
        }

        return promise;
    }

    private static void clearToken() {
        getPref().edit().remove(PREF_GCM_REG_TOKEN).apply();
    }

    /**
     * Logs only whether a token exists, never its value.
     */
    private void setToken(String token) {
        Log.info("has GCM token %s", token != null);
        getPref().edit().putString(PREF_GCM_REG_TOKEN, token).apply();
    }

    /**
     * Retrieves the stored GCM Registration Token.
     *
     * @return {@code null} if no token stored in local cache.
     */
    public static String getToken() {
        return getPref().getString(PREF_GCM_REG_TOKEN, null);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String action = intent.getAction();
        // An intent with no task id, or whose id was already taken, returns here before any action
        // runs, unregister included.
        Integer taskId = intent.getIntExtra(EXTRA_TASK_ID, 0);
        e<String> promise;
        synchronized (pendingTasks) {
            if (!pendingTasks.containsKey(taskId)) {
                return;
            }
            promise = pendingTasks.remove(taskId);
        }
        if (ACTION_REGISTER.equals(action)) {
            try {
                String token;
                // The cache is read again under a class-wide lock, so when several queued requests
                // miss, only the first calls getToken and the rest reuse what it stored.
                synchronized (GcmRegistrationService.class) {
                    token = getToken();
                    if (token == null) {
                        FirebaseInstanceId gcm = FirebaseInstanceId.vY();
                        // token may be null but that should get covered by promise.catch in case there is actually an error
                        token = gcm.getToken();
                        // store locally
                        setToken(token);
                        // Reading back returns exactly what the preference now holds, which is
                        // also what later getToken calls will see.
                        token = getToken();
                    }
                }
                promise.onSuccess(token);
            } catch (Exception e) {
                // A failed fetch empties the cache so the next request tries again, and the error
                // is passed on to the waiting caller.
                clearToken();
                Log.errorThrowable(e);
                promise.f(e);
            }
        } else if (ACTION_UNREGISTER.equals(action)) {
            boolean deleteToken = intent.getBooleanExtra(EXTRA_DELETE_TOKEN, false);
            clearToken();
            if (deleteToken) {
                try {
                    FirebaseInstanceId instanceId = FirebaseInstanceId.vY();
                    instanceId.bDY.zza("*", "*", null);
                    instanceId.bDY.zzauu();
                } catch (IOException e) {
                    Log.errorThrowable(e);
                }
            }
            promise.onSuccess("");
        }
    }

    private static SharedPreferences getPref() {
        return SharedPreferencesFactory.getInstance().getPreferences(SharedPreferencesFactory.PreferenceFile.GcmRegistrationService);
    }
}
