// Stand-in for Branch under its obfuscated name d, written from the app's calls. With no Branch
// service to resolve links, a session's referring params come from the intent data the app was
// started with: the link's query parameters, with +clicked_branch_link and +match_guaranteed set
// (the link opened the app on this device) and ~referring_link; no data means no link was clicked.
package io.branch.referral;

import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public class d {
    private static d instance;
    private static boolean testMode;

    /** The application context. */
    public final Context dxr;
    private JSONObject latestReferringParams = new JSONObject();

    private d(Context context) {
        dxr = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** BranchReferralInitListener. */
    public interface e {
        void b(JSONObject referringParams, f error);
    }

    /** enableTestMode. */
    public static void KA() {
        testMode = true;
    }

    public static boolean isTestMode() {
        return testMode;
    }

    /** getAutoInstance. */
    public static synchronized d cb(Context context) {
        if (instance == null) {
            instance = new d(context);
        }
        return instance;
    }

    /** getInstance: null until cb(context) has run. */
    public static synchronized d KB() {
        if (instance == null) {
            android.util.Log.e("BranchSDK", "Branch instance is not created yet. Make sure you have initialised Branch.");
        }
        return instance;
    }

    /** getLatestReferringParams. */
    public synchronized JSONObject KG() {
        try {
            return new JSONObject(latestReferringParams.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** handleNewRequest. */
    public void a(p request) {
        // The request's effect runs at once, with no network. Branch queues the request and sends
        // it to its server.
        request.handle(this);
    }

    synchronized void clearSession() {
        latestReferringParams = new JSONObject();
    }

    /** initSession(callback, data): the callback hears the params from the data on this thread. */
    public boolean a(e callback, Uri data) {
        JSONObject params = new JSONObject();
        f error = null;
        try {
            if (data != null && data.isHierarchical() && !data.getQueryParameterNames().isEmpty()) {
                for (String name : data.getQueryParameterNames()) {
                    params.put(name, data.getQueryParameter(name));
                }
                params.put("+clicked_branch_link", true);
                params.put("+match_guaranteed", true);
                params.put("~referring_link", data.toString());
            } else {
                params.put("+clicked_branch_link", false);
            }
            // This is always false here. Branch sets it true for the first session after an
            // install.
            params.put("+is_first_session", false);
        } catch (JSONException e) {
            error = new f("Trouble reading the link data: " + e.getMessage(), -113);
        }
        synchronized (this) {
            if (error == null) {
                latestReferringParams = params;
            }
        }
        if (callback != null) {
            callback.b(error == null ? KG() : null, error);
        }
        return error == null;
    }
}
