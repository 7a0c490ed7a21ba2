// Stand-in for Firebase's FirebaseInstanceId, written from the app's calls: an instance id and a
// push token made once per install and kept in SharedPreferences until deleted.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;

import com.google.firebase.a_2;

import java.io.IOException;
import java.security.SecureRandom;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    /** The token store. */
    public final Store bDY;

    private FirebaseInstanceId(Context context) {
        bDY = new Store(context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE));
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId(a_2.getInstance().getApplicationContext());
        }
        return instance;
    }

    /** getInstance. */
    public static FirebaseInstanceId vY() {
        return getInstance();
    }

    public String getId() {
        return bDY.instanceId();
    }

    /** The push token for this install, made on first call. */
    public String getToken() {
        // Made locally and at once; Firebase's getToken returns null until a token has been
        // fetched in the background.
        return bDY.token("*", "*");
    }

    public static final class Store {
        private static final SecureRandom random = new SecureRandom();
        private final SharedPreferences prefs;

        Store(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        private static String randomId(int bytes) {
            byte[] b = new byte[bytes];
            random.nextBytes(b);
            return Base64.encodeToString(b, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        }

        synchronized String instanceId() {
            String id = prefs.getString("|S|id", null);
            if (id == null) {
                id = randomId(8);
                prefs.edit().putString("|S|id", id).apply();
            }
            return id;
        }

        synchronized String token(String authorizedEntity, String scope) {
            String key = "|T|" + authorizedEntity + "|" + scope;
            String token = prefs.getString(key, null);
            if (token == null) {
                token = instanceId() + ":APA91b" + randomId(100);
                prefs.edit().putString(key, token).apply();
            }
            return token;
        }

        /** deleteToken(authorizedEntity, scope, extras). */
        public synchronized void zza(String authorizedEntity, String scope, Bundle extras) throws IOException {
            // Only drops the stored token and ignores extras, with none of the server call
            // Firebase makes.
            prefs.edit().remove("|T|" + authorizedEntity + "|" + scope).apply();
        }

        /** Deletes the instance id and every token made for it. */
        public synchronized void zzauu() {
            prefs.edit().clear().apply();
        }
    }
}
