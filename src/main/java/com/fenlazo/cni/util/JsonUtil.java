/*
 * Converts a JSON object string whose keys are decimal integers into a map from Long to string.
 * Null input gives an empty map, and malformed JSON is logged and returns whatever entries were
 * read before the error.
 */
package com.fenlazo.cni.util;

import com.fenlazo.util.debug.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil {

    private JsonUtil(){}

    public static Map<Long, String> toLongStringMap(String jsonString) {
        HashMap<Long, String> map = new HashMap<>();

        if (jsonString != null) {
            try {
                JSONObject jsonObj = new JSONObject(jsonString);
                Iterator<?> keyIter = jsonObj.keys();
                while (keyIter.hasNext()) {
                    // Each key is parsed as a long, so "12" becomes 12L, and is turned back into a
                    // string with toString to look up its value.
                    Long keyVal = Long.parseLong((String) keyIter.next());
                    map.put(keyVal, jsonObj.getString(keyVal.toString()));
                }
            } catch (JSONException e) {
                Log.c(e);
                return map;
            }
        }
        return map;
    }
}
