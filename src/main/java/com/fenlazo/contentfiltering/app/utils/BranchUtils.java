package com.fenlazo.contentfiltering.app.utils;

import android.app.Activity;

import com.amplitude.api.c;
import com.fenlazo.contentfiltering.app.application.CFChildComponentHolder;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;
import com.fenlazo.util.debug.Log;

import io.branch.referral.d;
import io.branch.referral.f;
import io.branch.referral.p;
import io.branch.referral.w;
import io.reactivex.h.a_2;
import io.reactivex.m;
import io.reactivex.n;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper class to request a new Branch Token or to access the latest Branch Token
 */
public class BranchUtils {

    private static DataStore dataStore;

    private BranchUtils() {
    }

    /**
     * Carries the error message field from a Branch error object.
     */
    private static class BranchException extends RuntimeException {
        BranchException(f branchError) {
            super(branchError.dyf);
        }
    }

    /**
     * Leaves dataStore null when the app component is not yet available.
     */
    public static void init() {
        if (CFChildComponentHolder.getAppComponent() != null) {
            dataStore = CFChildComponentHolder.getAppComponent().dataStore();
        }
    }

    /**
     * The request is queued only if it is not already marked and its check against the branch
     * context returns false.
     */
    public static void logout() {
        d branch = d.KB();
        p req = new w(branch.dxr);
        if (!req.dCi && !req.ce(branch.dxr)) {
            branch.a(req);
        }
    }

    /**
     * Retrieve Branch Deep Link Token asynchronously
     *
     * @param activity the calling activity (not used)
     * @return the Branch token as string
     */
    public static m<String> retrieveDeepLinkToken(final Activity activity) {
        // Refreshes dataStore each call, since init may have run before the app component existed.
        if (CFChildComponentHolder.getAppComponent() != null) {
            dataStore = CFChildComponentHolder.getAppComponent().dataStore();
        }
        // The activity argument is unused. The Amplitude device id is applied before the token is
        // emitted.
        return m.<String>a(n -> {
            JSONObject sessionParameters = d.KB().KG();
            applyAmplitudeDeviceId(sessionParameters);
            emitDeepLinkToken(n);
        }).d(a_2.Hm());
    }

    /**
     * Provide the latest Branch Deep Link Token asynchronously
     *
     * @return the Branch token as string
     */
    public static m<String> getLatestDeepLinkToken() {
        // Emits first, then applies the device id: the reverse order of retrieveDeepLinkToken, so
        // subscribers may act before Amplitude is updated.
        return m.<String>a(observableEmitter -> {
            JSONObject sessionParams = d.KB().KG();
            emitDeepLinkToken(observableEmitter);
            applyAmplitudeDeviceId(sessionParams);
        }).d(a_2.Hm());
    }

    /**
     * A missing "device_id" key is ignored and Amplitude keeps its current id.
     */
    private static void applyAmplitudeDeviceId(JSONObject sessionParameters) {
        try {
            String amplitudeDeviceId = sessionParameters.getString("device_id");
            c.jg().w(amplitudeDeviceId);
        } catch (JSONException je) {
            // the session parameters carry no device id
        }
    }

    /**
     * Throws if dataStore was never set, because neither init nor retrieveDeepLinkToken found an
     * app component.
     */
    private static void emitDeepLinkToken(n<String> emitter) {
        String branchToken = dataStore.getBranchToken().get();
        Log.print("emit deepLinkToken %s", branchToken);
        emitter.onSuccess(branchToken);
    }

    /**
     * Always throws in this build.
     */
    public static void mockBranchDeepLink() {
        throw new IllegalStateException("The app is not running in debug mode!");
    }
}
