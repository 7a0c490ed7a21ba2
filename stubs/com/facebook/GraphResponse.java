// Stand-in for the Facebook SDK's GraphResponse, written from the app's calls.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    /** The response body; null when the request failed. */
    public final JSONObject aLR;
    private final String error;

    GraphResponse(JSONObject body, String error) {
        this.aLR = body;
        this.error = error;
    }

    public JSONObject getJSONObject() {
        return aLR;
    }

    public String getErrorMessage() {
        return error;
    }

    @Override
    public String toString() {
        return "{Response: " + (error != null ? "error: " + error : aLR) + "}";
    }
}
