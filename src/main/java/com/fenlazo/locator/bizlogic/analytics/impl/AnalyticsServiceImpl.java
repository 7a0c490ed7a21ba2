/*
 * Sends analytics through AmplitudeUtil. initialize sets the client up and then records the build
 * version and screen size. setUser and setUserProperty forward the user id and a property map, and
 * track sends an AnalyticsEvent by name, with its properties as a JSON object when there are any.
 * Each method catches NotInitializedException, plus JSONException where JSON is built, and logs it
 * rather than passing it to the caller.
 */
package com.fenlazo.locator.bizlogic.analytics.impl;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.amplitude.api.h;
import com.fenlazo.amplitude.AmplitudeUtil;
import com.fenlazo.util.android.FenlaZoApplication;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsEvent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.rx2.Rx2Schedulers;
import com.fenlazo.util.debug.Log;

import io.reactivex.s;

import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsServiceImpl implements AnalyticsService {

    /**
     * Holds no state; every method works through static AmplitudeUtil calls.
     */
    @Inject
    public AnalyticsServiceImpl() {
    }

    @Override
    public final void initialize(Application application) {
        try {
            // Setup runs before the identify call below; if any step throws
            // NotInitializedException, the remaining steps are skipped and the error is only
            // logged.
            AmplitudeUtil.initialize(application);
            String buildVersion = FenlaZoApplication.getVersion();
            DisplayMetrics metrics = new DisplayMetrics();
            // Uses the application context rather than the passed Application; getMetrics fills
            // widthPixels and heightPixels of the default display, which are read below under the
            // keys "displayWidth" and "displayHeight".
            WindowManager wm = (WindowManager) FenlaZoApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);

            h userProperties =
                    new h()
                            .f("buildVersion", buildVersion)
                            .c("displayWidth", metrics.widthPixels)
                            .c("displayHeight", metrics.heightPixels);

            AmplitudeUtil.identify(userProperties);
        } catch (AmplitudeUtil.NotInitializedException e) {
            Log.errorThrowable(e);
        }
    }

    @Override
    public void setUser(User user) {
        try {
            // user must not be null; its id is forwarded as is and also written to the info log.
            String userId = user.getId();
            AmplitudeUtil.setUserId(userId);

            Log.info("setting user id on Amplitude to %s", userId);
        } catch (AmplitudeUtil.NotInitializedException e) {
            Log.errorThrowable(e);
        }
    }

    @Override
    public void setUserProperty(Map<String, Object> properties) {
        try {
            // Copies every entry into a new JSONObject; org.json drops a key whose value is null
            // and rejects non-finite doubles with JSONException, which here logs the error and
            // skips the whole update.
            JSONObject object = new JSONObject();
            for (String key : properties.keySet()) {
                object.put(key, properties.get(key));
            }
            AmplitudeUtil.setUserProperties(object);
        } catch (AmplitudeUtil.NotInitializedException | JSONException e) {
            Log.errorThrowable(e);
        }
    }

    @Override
    public final void track(AnalyticsEvent event) {
        //track events on a background thread
        s.bf(event)
                .f(Rx2Schedulers.newThreadScheduler())
                .h(analyticsEvent -> {
                    String eventName = analyticsEvent.getEventName();
                    try {
                        // An empty map sends only the name; otherwise the map is converted by
                        // AmplitudeUtil.toJsonObject, and a conversion JSONException drops the
                        // event and logs its name.
                        if (!analyticsEvent.getProperties().isEmpty()) {
                            AmplitudeUtil.trackEventWithProperties(eventName, AmplitudeUtil.toJsonObject(analyticsEvent.getProperties()));
                        } else {
                            AmplitudeUtil.trackEvent(eventName);
                        }
                    } catch (AmplitudeUtil.NotInitializedException | JSONException e) {
                        Log.errorWithThrowable(e, "Unable to log %s", analyticsEvent.getEventName());
                    }
                });
    }
}
