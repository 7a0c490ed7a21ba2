/*
 * Exposes the library's stored settings as reactive preferences, all kept in one named
 * shared-preferences file set up in the constructor. Each getter returns a Preference bound to a
 * fixed key and default, so callers can read it, set it or observe it. The VPN service and the
 * device processor subscribe to several of these and react when the values change. The DNS server
 * list is stored as a JSON string and parsed back into a list when read.
 */
package com.fenlazo.contentfiltering.utils.persistence;

import android.content.Context;

import com.f2prateek.rx.preferences2.Preference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlazo.droid_rx.persistence.RxAppPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LibPreferences extends RxAppPreferences {

    @Inject
    public LibPreferences(Context context) {
        // Every getter below reads keys from this named file, so it is set up before any getter
        // can run.
        createSharedPreferences(context, "content_filtering_preferences");
    }

    public Preference<Boolean> getLockFeature() {
        return getBoolean("lock_feature", false);
    }

    public Preference<Boolean> getVpnServiceEnabled() {
        return getBoolean("vpn_service_enabled", false);
    }

    public Preference<Boolean> getSetupComplete() { return getBoolean("setup_complete", false); }
    public Preference<Boolean> getSetupSent() { return getBoolean("setup_sent", false); }
    public Preference<Boolean> getSetupError() { return getBoolean("setup_error", false); }
    public Preference<String> getSetupDeviceAdminDescription() { return getString("setup_device_admin_description"); }
    public Preference<Boolean> getAutoSetupActive() {
        return getBoolean("setup_auto_active", false);
    }

    public Preference<Boolean> getAccessibilityServiceActive() {
        // Defaults to true, so the accessibility service counts as active until the key is
        // written.
        return getBoolean("accessibility_service_active", true);
    }
    /**
     * Also defaults to true, so the VPN starts as active on a fresh install.
     */
    public Preference<Boolean> getVpnServiceActive() { return getBoolean("vpn_service_active", true); }
    public Preference<String> getEdnsIdentifier() { return getString("edns_id"); }

    public Preference<List<String>> getDnsServers() {
        // Stored as a JSON array string, so two servers become ["a","b"]; with no stored value the
        // default is an empty list.
        return getObject("dns_server", new ArrayList<>(), new Preference.Converter<List<String>>() {
            @Override
            public final String serialize(List<String> param) {
                List<String> list = param;
                return new Gson().toJson(list);
            }

            @Override
            public final List<String> deserialize(String param) {
                String json = param;
                // The TypeToken keeps the generic element type, so Gson builds a List of String
                // rather than a raw list.
                TypeToken<List<String>> token = new TypeToken<List<String>>() {};
                return new Gson().fromJson(json, token.getType());
            }
        });
    }
    public Preference<Boolean> getWebShieldEnabled() {
        return getBoolean("webshield_enabled", true);
    }

    public Preference<Boolean> getVpnListenerShowPrompt() {
        return getBoolean("vpn_helper_show_prompt", false);
    }

    public Preference<Boolean> getAllowUserToManuallyTamper() { return getBoolean("allow_user_to_manually_tamper", false); }
}
