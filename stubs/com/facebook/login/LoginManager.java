// Stand-in for the Facebook SDK's LoginManager, written from the app's calls.
package com.facebook.login;

public class LoginManager {
    private static volatile LoginManager instance;

    private boolean expressLoginAllowed = true;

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

    /** setExpressLoginStatus: whether a later sign-in may reuse the last one without asking. */
    public void ap(boolean allowed) {
        expressLoginAllowed = allowed;
    }

    public boolean isExpressLoginAllowed() {
        return expressLoginAllowed;
    }
}
