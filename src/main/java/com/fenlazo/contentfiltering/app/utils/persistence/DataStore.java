/*
 * Keeps the child app's flags and identifiers in SharedPreferences under one store name, which the
 * constructor sets up. Each getter passes a fixed key, plus a default for booleans, to the
 * inherited getBoolean or getString and returns the resulting h value for the caller to read or
 * write. Two getters throw instead of reading, and getAvastSdkId is the only method here that
 * writes, creating an id when it finds none.
 */
package com.fenlazo.contentfiltering.app.utils.persistence;

import android.content.Context;

import com.b.a.a.h;
import com.fenlazo.droid_rx.persistence.RxAppPreferences;
import com.fenlazo.util.java.Conf;

import java.util.UUID;

import javax.inject.Inject;

/**
 * A data store for persisting configs and info using SharedPreferences
 *
 */
public class DataStore extends RxAppPreferences {
    private static final String STORE_NAME = "content_filtering_child_app_preferences";
    private static final String DEBUG_BASE_URL_KEY = "debug_base_url";
    private static final String BRANCH_TEST_MODE_KEY = "brach_test_mode";
    private static final String MOCK_KEY = "mock_enabled";
    private static final String MOCK_INVITE_KEY = "mock_invite_enabled";
    private static final String MOCK_BLOCK_FACEBOOK_KEY = "block_facebook";
    private static final String MOCK_BLOCK_ANDROID_PAY_KEY = "block_android_pay";
    private static final String BRANCH_TOKEN = "branch_token";
    private static final String BRANCH_DEVICE_ID = "branch_device_id";
    private static final String APP_DOWNLOAD_EVENT_KEY = "app_download_event";
    private static final String AVAST_SDK_ID_KEY = "avast_sdk_id";
    private static final String ONBOARDING_STARTED_KEY = "onboarding_started";
    private static final String ONBOARDING_COMPLETE_KEY = "onboarding_complete";
    private static final String REPAIR_STATE_KEY = "repair_state";
    private static final String REGISTERED_KEY = "registered";
    private static final String APP_VERSION = "app_version";

    /**
     * Dagger builds this through DataStore_Factory, which supplies the Context.
     */
    @Inject
    public DataStore(Context context) {
        // Runs in the constructor, before any getter can be called, so every key below is read
        // from and written to the store named STORE_NAME.
        createSharedPreferences(context, STORE_NAME);
    }

    public h<Boolean> getDeviceRegistered() {
        return getBoolean(REGISTERED_KEY, false);
    }

    public h<Boolean> getOnboardingStarted() {
        return getBoolean(ONBOARDING_STARTED_KEY, false);
    }

    public h<Boolean> getOnboardingComplete() {
        return getBoolean(ONBOARDING_COMPLETE_KEY, false);
    }

    public h<Boolean> getRepairStatus() {
        return getBoolean(REPAIR_STATE_KEY, false);
    }

    /**
     * Retrieves a stored unique avast sdk id. If it does not exist, generate a new sdk id
     *
     * @return a unique id
     */
    public h<String> getAvastSdkId() {
        // A missing key reads back as the default "", so an absent id and an empty stored id both
        // lead to a new one. On first use a random UUID string is saved here, and later calls find
        // it non-empty and return that same value.
        if ("".equals(getString(AVAST_SDK_ID_KEY, "").get())) {
            String newId = UUID.randomUUID().toString();
            getString(AVAST_SDK_ID_KEY).set(newId);
        }
        return getString(AVAST_SDK_ID_KEY);
    }

    public h<Boolean> hasSentAppDownloadEvent() {
        return getBoolean(APP_DOWNLOAD_EVENT_KEY, false);
    }

    public h<String> getAppVersion() {
        return getString(APP_VERSION);
    }

    public h<String> getDebugBaseUrl() {
        // Throws on every call, so nothing in this build may reach it; getBranchTestMode below
        // behaves the same way.
        throw new IllegalStateException("Cannot run in release builds!");
    }

    public h<Boolean> getBranchTestMode() {
        throw new IllegalStateException("Cannot run in release builds!");
    }

    public h<Boolean> getMockStatus() {
        // Conf's MOCK_ENABLED flag, with false as its fallback, is passed as the default for
        // MOCK_KEY. getMockInviteStatus follows the same pattern with MOCK_INVITE_ENABLED.
        return getBoolean(MOCK_KEY, Conf.getBoolean("MOCK_ENABLED", false));
    }

    public h<Boolean> getMockInviteStatus() {
        return getBoolean(MOCK_INVITE_KEY, Conf.getBoolean("MOCK_INVITE_ENABLED", false));
    }

    public h<Boolean> getBlockFacebook() {
        return getBoolean(MOCK_BLOCK_FACEBOOK_KEY, false);
    }

    public h<Boolean> getBlockAndroidPay() {
        return getBoolean(MOCK_BLOCK_ANDROID_PAY_KEY, false);
    }

    public h<String> getBranchToken() {
        return getString(BRANCH_TOKEN);
    }

    public h<String> getBranchDeviceId() {
        return getString(BRANCH_DEVICE_ID);
    }
}
