// Stand-in for the Facebook SDK's GraphRequest, written from the app's calls. With no Graph API to
// reach, the requests the app makes are answered on this device: /me gives the token's user id and
// the device's time zone offset in hours; deleting /{user}/permissions succeeds for that user's
// token. A request without a token fails as the Graph API would.
package com.facebook;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.TimeZone;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    /** GraphJSONObjectCallback. */
    public interface c {
        default void onCompleted(JSONObject object, GraphResponse response) {
        }
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final String method;
    private final Callback callback;
    /** parameters. */
    public Bundle aLV = new Bundle();

    GraphRequest(AccessToken accessToken, String graphPath, String method, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.method = method;
        this.callback = callback;
    }

    /** newDeleteObjectRequest. */
    public static GraphRequest a(AccessToken accessToken, String id, Callback callback) {
        return new GraphRequest(accessToken, id, "DELETE", callback);
    }

    /** newMeRequest. */
    public static GraphRequest a(AccessToken accessToken, final c callback) {
        return new GraphRequest(accessToken, "me", "GET", response -> {
            if (callback != null) {
                callback.onCompleted(response.aLR, response);
            }
        });
    }

    /** executeAndWait: runs the request on this thread, then its callback. */
    public GraphResponse pq() {
        GraphResponse response;
        try {
            // Answered from the token and device clock and never sent anywhere, unlike the SDK,
            // which queries the Graph API.
            response = answer();
        } catch (JSONException e) {
            response = new GraphResponse(null, e.getMessage());
        }
        if (callback != null) {
            callback.onCompleted(response);
        }
        return response;
    }

    private GraphResponse answer() throws JSONException {
        if (accessToken == null) {
            return new GraphResponse(null, "An active access token must be used to query information about the current user.");
        }
        String path = graphPath.startsWith("/") ? graphPath.substring(1) : graphPath;
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        String user = accessToken.getUserId();
        if ("GET".equals(method) && ("me".equals(path) || path.equals(user))) {
            JSONObject body = new JSONObject();
            body.put("id", user);
            String fields = aLV.getString("fields", "");
            for (String field : fields.split(",")) {
                if ("timezone".equals(field.trim())) {
                    // Uses the device's zone, while the Graph API gives the offset saved in the
                    // user's Facebook profile.
                    double hours = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0;
                    if (hours == Math.rint(hours)) {
                        body.put("timezone", (int) hours);
                    } else {
                        body.put("timezone", hours);
                    }
                }
            }
            return new GraphResponse(body, null);
        }
        if ("DELETE".equals(method) && (path.equals(user + "/permissions") || path.equals("me/permissions"))) {
            // Nothing is revoked and the token stays current, whereas the Graph API removes the
            // app's permissions for that user.
            return new GraphResponse(new JSONObject().put("success", true), null);
        }
        return new GraphResponse(null, "Unsupported " + method + " request to /" + path);
    }
}
