// Stand-in for the Facebook SDK's LoginManager, written from the app's calls. Signing in stands in
// for the Facebook dialog: it signs in the Facebook account of this device (setDeviceAccount; a
// default account unless set), makes its token and profile the current ones and reports the result
// to the registered callback on the main looper. With no account on the device the sign-in is
// cancelled.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;
import com.facebook.f;

import java.util.Collection;
import java.util.HashSet;

public class LoginManager {
    private static volatile LoginManager instance;

    /** The Facebook account signed in on this device: token, user id and name, or null for none. */
    private static volatile String[] deviceAccount = {"facebook-device-user-token", "facebook-device-user", "Facebook User"};

    private boolean expressLoginAllowed = true;

    private FacebookCallback<LoginResult> callback;

    LoginManager() {
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    /** The Facebook account the sign-in signs in with; a null token leaves the device without one. */
    public static void setDeviceAccount(String accessToken, String userId, String name) {
        deviceAccount = accessToken == null ? null : new String[]{accessToken, userId, name};
    }

    /** setExpressLoginStatus: whether a later sign-in may reuse the last one without asking. */
    public void ap(boolean allowed) {
        expressLoginAllowed = allowed;
    }

    public boolean isExpressLoginAllowed() {
        return expressLoginAllowed;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // The CallbackManager argument is ignored, and only one callback is kept; the SDK routes
        // results through the manager.
        this.callback = callback;
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        this.callback = null;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        String[] account = deviceAccount;
        FacebookCallback<LoginResult> target = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target == null) {
                return;
            }
            if (account == null) {
                target.onCancel();
                return;
            }
            AccessToken token = new AccessToken(account[0], f.getApplicationId(), account[1]);
            AccessToken.a(token);
            Profile.a(new Profile(account[1], account[2]));
            // Every requested permission is reported as granted, while the SDK reports only those
            // the user accepted.
            target.onSuccess(new LoginResult(token, new HashSet<>(permissions)));
        });
    }

    public void logOut() {
        AccessToken.a(null);
        Profile.a(null);
    }
}
