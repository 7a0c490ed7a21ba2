/*
 * Records small metric events and later uploads them in one batch. The build methods turn a
 * Metric, with or without a timer, into a one-field JSON record and wrap it in a storage intent.
 * sendTimeSeriesEvents then reads every stored record from the time-series table of the event
 * database. It sorts the records into meters and timers, adds device and project tags plus the
 * user id, and POSTs them as one JSON body. Stored rows are deleted only after a 2xx response. All
 * of this works through the SDK object passed to the constructor: its context, HTTP client, error
 * reporting and logging.
 */
package com.optimizely.LogAndEvent;

import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.util.Pair;

import com.google.gson.Gson;
import com.optimizely.OptlyIoService;
import com.optimizely.Optimizely;
import com.optimizely.SdkInfo;
import com.optimizely.support.Utils2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimeSeriesEventsManager {

    /**
     * Each constant carries the name written into the "metric" field, and toString returns that
     * name rather than the constant name, so START_FAILED is sent as "StartTimedOut".
     */
    public enum Metric {
        START_FAILED("StartTimedOut"),
        NO_RUNNING_EXP("NoRunningExp"),
        START_SUCCESS("StartSuccess"),
        VISITOR_EVENT("VisitorEvent"),
        EXPERIMENT_ACTIVATED("ExperimentActivated"),
        WAIT_FOR_DATA_FILE("WaitForDataFile"),
        ERROR_OCCURRED("ErrorOccurred"),
        LOCK_CONFLICT("ExperimentLockConflict");

        private final String value;

        Metric(String value) {
            this.value = value;
        }

        @Override
        public final String toString() {
            return value;
        }

    }

    private final Optimizely optimizely;
    private final EventDatabase storage;
    /**
     * Fixed endpoint that every batch is posted to; only the constructor sets it.
     */
    private final String url;
    /**
     * One static instance is shared by all managers and turns custom tags and the
     * active-experiment list into JSON strings.
     */
    private static final Gson gson = new Gson();

    public TimeSeriesEventsManager(Optimizely optimizely, EventDatabase storage) {
        this.optimizely = optimizely;
        this.storage = storage;
        this.url = "https://events.mobile.optimizely.com/";
    }
    
    /**
     * Returns null after reporting the error if the JSON cannot be built, so callers must check
     * before using the intent. The record holds only the metric name, e.g.
     * {"metric":"StartSuccess"}, which sendTimeSeriesEvents later files under meters.
     */
    public final Intent buildMetricIntent(final Metric metric) {
        Intent intent = null;
        final JSONObject eventDict = new JSONObject();
        try {
            eventDict.put("metric", metric.toString());
            intent = OptlyIoService.getStoreTsEventIntent(optimizely.context, eventDict.toString());
        } catch (JSONException e) {
            optimizely.reportError(false, getClass().getSimpleName(), JSONException.class.getSimpleName(), "Error building ts event json");
        }
        return intent;
    }

    /**
     * Same as buildMetricIntent but also stores the timer; the presence of the "timer" key is what
     * makes sendTimeSeriesEvents file the record under timers instead of meters.
     */
    public final Intent buildTimedMetricIntent(final Metric metric, final long timer) {
        Intent intent = null;
        final JSONObject eventDict = new JSONObject();
        try {
            eventDict.put("metric", metric.toString());
            eventDict.put("timer", timer);
            intent = OptlyIoService.getStoreTsEventIntent(optimizely.context, eventDict.toString());
        } catch (JSONException e) {
            optimizely.reportError(false, getClass().getSimpleName(), JSONException.class.getSimpleName(), "Error building ts event json");
        }
        return intent;
    }    

    /**
     * Gathers the device, app and project facts sent with each batch. custom_tags and experiments
     * hold JSON strings produced by Gson, not nested objects. A JSON error is printed and the
     * partly filled object is still returned.
     */
    private JSONObject getTagsJson() {
        final Context context = optimizely.context;
        final JSONObject tags = new JSONObject();
        try {
            tags.put("android_version", Utils2.getAndroidVersion());
            tags.put("bundle_identifier", Utils2.getBundleIdentifier(context));
            // With no data file the value is null, and org.json removes a key put with null, so
            // code_revision is then absent from the tags.
            tags.put("code_revision", (optimizely.experimentManager.dataFile != null) ? optimizely.experimentManager.dataFile.getCodeRevision() : null);
            tags.put("custom_tags", gson.toJson(optimizely.experimentManager.customTags));
            tags.put("device", Utils2.getDevice());
            tags.put("is_appstore", Utils2.isAppStore(context));
            tags.put("project_id", optimizely.getProjectId());
            tags.put("sdk_version", SdkInfo.getSdkVersion());
            tags.put("experiments", gson.toJson(Optimizely.getActiveExperiments()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tags;
    }

    /**
     * Returns true when there was nothing to send, or when a response came back with any status
     * code. Returns false only when JSON building or the network call throws, and in that case the
     * rows stay stored.
     */
    public final boolean sendTimeSeriesEvents() {
        final List<Pair<Long, String>> items = storage.getEvents("optimizely_time_series_events");
        try {
            if (items.size() > 0) {
                final JSONArray metricArray = new JSONArray();
                final JSONObject timerDict = new JSONObject();
                final List<Long> idsToDelete = new ArrayList<Long>();
                // Timed records become entries of timerDict keyed by metric name, so two timed
                // records for one metric keep only the later timer. Untimed records are appended
                // to metricArray, and duplicates stay. Example: {"metric":"StartSuccess"} and
                // {"metric":"WaitForDataFile","timer":120} give meters ["StartSuccess"] and timers
                // {"WaitForDataFile":120}.
                for (Pair<Long, String> item : items) {
                    String jsonStr = item.second;
                    try {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        if (jsonObject.has("timer")) {
                            timerDict.put(jsonObject.getString("metric"), jsonObject.getLong("timer"));
                        } else {
                            metricArray.put(jsonObject.getString("metric"));
                        }
                    } catch (JSONException e) {
                        optimizely.reportError(false, TimeSeriesEventsManager.class.getSimpleName(), JSONArray.class.getSimpleName(), "Error parsing json for ts event %s", jsonStr);
                    }
                    // The id is queued even when the record failed to parse, so after a 2xx
                    // response an unreadable row is deleted with the rest instead of being read
                    // again on every call.
                    idsToDelete.add(item.first);
                }

                final JSONObject enclosingObj = new JSONObject();
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put("meters", metricArray);
                jsonObject.put("timers", timerDict);
                jsonObject.put("tags", getTagsJson());
                jsonObject.put("user", optimizely.getOrCreateUserId(optimizely.context));
                // The whole payload sits under the single key param1:
                // {"param1":{"meters":[...],"timers":{...},"tags":{...},"user":...}}.
                enclosingObj.put("param1", jsonObject);
                String body = enclosingObj.toString();
                OkHttpClient client = optimizely.httpClient;
                final RequestBody requestBodyRaw = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
                final Request request = new Request.Builder()
                        .url(url)
                        .method("POST", requestBodyRaw)
                        .build();
                // execute() runs synchronously on the calling thread, so this method blocks until
                // the server answers or an IOException is thrown.
                final Response response = client.newCall(request).execute();
                // A missing response is treated as status 400, which falls into the failure
                // branch.
                final int statusCode = response != null ? response.code() : 400;
                // Only a 2xx status deletes the sent rows. Any other status, e.g. 500, logs the
                // code and leaves the rows for a later call, although the method still returns
                // true.
                if (statusCode >= 200 && statusCode < 300) {
                    // response is good
                    storage.deleteEvents("optimizely_time_series_events", idsToDelete);
                } else {
                    optimizely.logConditional(true, "OptimizelyTimeSeriesEventsManager", "Error sending log to server. Got status code %1$d", statusCode);
                }
            }
            return true;
        } catch (JSONException e2) {
            optimizely.logConditional(true, "OptimizelyTimeSeriesEventsManager", "Error converting to JSON");
        } catch (ParseException e3) {
            optimizely.logConditional(true, "OptimizelyTimeSeriesEventsManager", "Error parsing server response; %1$s", e3.getLocalizedMessage());
        } catch (IOException e4) {
            optimizely.logConditional(true, "OptimizelyTimeSeriesEventsManager", "Error reading server response; %1$s", e4.getLocalizedMessage());
        }
        return false;
    }
}
