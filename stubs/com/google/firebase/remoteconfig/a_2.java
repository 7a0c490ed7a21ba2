// Stand-in for Firebase's FirebaseRemoteConfig under its obfuscated name a_2, written from the app's
// calls: values come from the activated fetch, else from the defaults the app set (a map or the
// <defaultsMap><entry><key/><value/></entry> XML resource), else the static defaults.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class a_2 {
    public static final String DEFAULT_NAMESPACE = "configns:firebase";
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();
    private boolean fetchedIsNewer;
    private long fetchTimeMillis = -1L;
    private c settings = new FirebaseRemoteConfigSettings(false);

    a_2() {
    }

    /** getInstance. */
    public static a_2 ws() {
        return FirebaseRemoteConfig.getInstance();
    }

    public synchronized void setConfigSettings(c settings) {
        this.settings = settings;
    }

    public synchronized FirebaseRemoteConfigInfo getInfo() {
        FirebaseRemoteConfigSettings s = settings instanceof FirebaseRemoteConfigSettings
                ? (FirebaseRemoteConfigSettings) settings : new FirebaseRemoteConfigSettings(settings.isDeveloperModeEnabled());
        return new FirebaseRemoteConfigInfo(s, fetchTimeMillis);
    }

    /** setDefaults from an XML resource. */
    public void dq(int resourceId) {
        setDefaults(resourceId);
    }

    public void setDefaults(int resourceId) {
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser parser = com.google.firebase.a_2.getInstance().getApplicationContext()
                .getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            read.put(key, value);
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            android.util.Log.e("FirebaseRemoteConfig", "Caught exception while parsing XML resource. Skipping setDefaults.", e);
            return;
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(read);
        }
    }

    public synchronized void setDefaults(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /**
     * Takes the back end's values unless the last fetch is younger than cacheExpirationSeconds
     * (developer mode always fetches).
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        synchronized (this) {
            long now = System.currentTimeMillis();
            boolean cached = fetched != null && !settings.isDeveloperModeEnabled()
                    && now - fetchTimeMillis < cacheExpirationSeconds * 1000L;
            if (!cached) {
                fetched = RemoteConfigServer.snapshot();
                fetchedIsNewer = true;
                fetchTimeMillis = now;
            }
        }
        // Always an already completed, successful task, whereas Firebase fetches over the network
        // and can fail, for instance when throttled.
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        return fetch(43200L);
    }

    /** True when fetched values were newer than the active ones and became active. */
    public synchronized boolean activateFetched() {
        if (fetched == null || !fetchedIsNewer) {
            return false;
        }
        active = new HashMap<>(fetched);
        fetchedIsNewer = false;
        return true;
    }

    /** activateFetched. */
    public boolean wt() {
        return activateFetched();
    }

    synchronized String value(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }

    public String getString(String key) {
        String value = value(key);
        return value != null ? value : "";
    }

    public long getLong(String key) {
        String value = value(key);
        if (value != null) {
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                android.util.Log.w("FirebaseRemoteConfig", "\"" + value + "\" is not a long for key " + key);
            }
        }
        return 0L;
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        return value != null && TRUE.matcher(value.trim()).matches();
    }

    /** getBoolean(key, namespace): only the default namespace holds values. */
    public boolean M(String key, String namespace) {
        // Firebase keeps values per namespace; here every other namespace gives false.
        return DEFAULT_NAMESPACE.equals(namespace) && getBoolean(key);
    }
}
