/*
 * Persists app values in eight SharedPreferences files, each named cni_preferences plus a suffix.
 * The constructor lists the names, and a background thread opens each one into a map while the
 * constructor waits on that map's monitor until all eight are present. Of these stores, only the
 * _misc store is read or written here, through getValue and setValue with string keys. Passwords
 * and the gateway token are encrypted with Crypt before storage and decrypted on read, and JSON
 * values are decoded with JsonUtil or Gson.
 */
package com.fenlazo.cni.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlazo.locator.data.json.Json;
import com.fenlazo.util.debug.Log;
import com.fenlazo.util.java.Conf;
import com.fenlazo.util.java.Crypt;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class DataStore {

    /**
     * Shared Gson instance, used for typed decoding in getEnrollmentTimeoutMap.
     */
    static final private Gson gson = Json.getInstance().getGson();

    private String getStoreNameBase() {
        return "cni_preferences";
    }

    /**
     * Keyed by full store name, filled by the loader thread and read through getPreferences; it is
     * also the monitor the constructor waits on.
     */
    private final Map<String,SharedPreferences> preferencesByName = new HashMap<>(8);
    final private String[] storeNames;

    public DataStore(Context context) {
        // Each name is the base plus a suffix, for example cni_preferences_misc; the wait loop
        // below compares the map size against this array's length.
        storeNames = new String[]{
                getKeyValueStoreName(),
                getExceptionStoreName(),
                getAssertionFailureStoreName(),
                getErrorCaseStoreName(),
                getNotificationStoreName(),
                getNotificationIdStoreName(),
                getActivityStoreName(),
                getSidenavStoreName(),
        };

        // Loads the preferences on a background thread and waits until every store is loaded.
        new Thread() {

            @Override
            public void run() {
                // The map is filled while this monitor is held, so the constructor either enters
                // after the loop has finished or is woken by the notify at the end.
                synchronized (preferencesByName) {
                    for (String name : storeNames) {
                        // Names already in the map are skipped, so each store is opened once.
                        if (preferencesByName.get(name) == null) {
                            synchronized (preferencesByName) {
                                preferencesByName.put(name, context.getSharedPreferences(name, Context.MODE_PRIVATE));
                            }
                        }
                    }
                    preferencesByName.notify();
                }
            }
        }.start();

        // Blocks the constructor until every store is present in the map.
        synchronized (preferencesByName) {
            // The size is rechecked after every wakeup, and an interrupt does not end the wait, so
            // the constructor returns only once all eight stores are in the map.
            while (preferencesByName.size() < storeNames.length) {
                try {
                    preferencesByName.wait();
                } catch (final InterruptedException e) {
                    // nothing that we can do about it.
                }
            }
        }
    }

    private SharedPreferences getPreferences(String storeName){
        // Returns null for any name outside storeNames.
        return preferencesByName.get(storeName);
    }

    // For misc key-value pairs
    private String getKeyValueStoreName() {
        return getStoreNameBase() + "_misc";
    }

    private String getExceptionStoreName() {
        return getStoreNameBase() + "_exceptions";
    }

    private String getAssertionFailureStoreName() {
        return getStoreNameBase() + "_assertionFailures";
    }

    private String getErrorCaseStoreName() {
        return getStoreNameBase() + "_errorCases";
    }

    private String getActivityStoreName() {
        return getStoreNameBase() + "_activity";
    }

    private String getSidenavStoreName() {
        return getStoreNameBase() + "_sidenav";
    }

    private String getValue(String key){
        // A key that was never set, or was removed, reads as null.
        return getPreferences(getKeyValueStoreName()).getString(key, null);
    }

    private void setValue(String key, String value){
        String keyValueStoreName = getKeyValueStoreName();
        if (Conf.getBoolean("DATASTORE_VERBOSE_LOG", false)) {
            // Verbose log arguments are collected but not written out.
            if (value != null && ("true".equals(value) || "false".equals(value))) {
                Object[] logArgs = {keyValueStoreName, key, value};
            } else {
                Object[] logArgs = {keyValueStoreName, key};
            }
        }
        SharedPreferences.Editor editor = getPreferences(keyValueStoreName).edit();
        // A null value removes the key, so a later getValue returns null rather than a stored
        // string.
        if (value == null){
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        // apply writes to disk asynchronously, while reads from the same preferences see the
        // change at once.
        editor.apply();
    }

    private String getNotificationStoreName() { return getStoreNameBase() + "_notification"; }

    private String getNotificationIdStoreName() { return getStoreNameBase() + "_notificationId"; }

    public Map getCFStatus(){
        // Reads CF_STATUS_KEY as a JSON object with numeric keys; a missing value gives an empty
        // map.
        return JsonUtil.toLongStringMap(getValue("CF_STATUS_KEY"));
    }

    public Map<String,Long> getEnrollmentTimeoutMap(){
        final String json = getValue("CF_ENROLLMENT_TIMEOUT_KEY");
        final Type type = new TypeToken<Map<String, Long>>() {}.getType();
        // When the key is absent, json is null and Gson returns null rather than an empty map.
        return gson.fromJson(json, type);
    }

    public boolean isPairSuccessShown(String assetId){
        // Only the exact string true counts, and absent keys read as false. Keys are per asset, so
        // asset 42 uses CF_PAIR_SUCCESS_SHOWN_KEY_42.
        return "true".equals(getValue("CF_PAIR_SUCCESS_SHOWN_KEY_" + assetId));
    }

    public void setPairSuccessShown(String assetId){ setValue("CF_PAIR_SUCCESS_SHOWN_KEY_" + assetId, "true"); }

    public void setPhoneNumber(String pn){ setValue("_PHNUM_KEY", pn); }

    public String getPhoneNumber(){ return getValue("_PHNUM_KEY"); }

    public void setPassword(String pwd) throws Crypt.CannotEncrypt {
        // A null password clears the stored entry instead of being encrypted.
        final String toSave = pwd == null ? null : new Crypt("CRYPT_KEY_PLACEHOLDER").encrypt(pwd);
        setValue("_PASSWD_KEY", toSave);
    }

    public String getPassword() {
        try {
            final String encrypted = getValue("_PASSWD_KEY");
            return encrypted == null ? null : new Crypt("CRYPT_KEY_PLACEHOLDER").decrypt(encrypted);
        } catch (final Crypt.CannotDecrypt e) {
            Log.b(e, "Exception occurred retrieving password");
            // Undecryptable data is removed, so the next call finds no value and returns null
            // without trying to decrypt again.
            setValue("_PASSWD_KEY", null);
        }
        return null;
    }

    public String getAuthToken() {
        try {
            return new Crypt("CRYPT_KEY_PLACEHOLDER").decrypt(getValue("_GATEWAY_TOKEN"));
        } catch (Crypt.CannotDecrypt cannotDecrypt) {
            // Failures are logged and reported as null; unlike getPassword, the stored token is
            // left in place.
            Log.b(cannotDecrypt, "Cannot decrypt gateway token ");
            return null;
        }
    }

    public void setAuthToken(String token) throws Crypt.CannotEncrypt {
        // Null clears the token; otherwise only the encrypted form is stored under _GATEWAY_TOKEN.
        if(token == null){
            setValue("_GATEWAY_TOKEN", null);
        } else {
            setValue("_GATEWAY_TOKEN", new Crypt("CRYPT_KEY_PLACEHOLDER").encrypt(token));
        }
    }
}
