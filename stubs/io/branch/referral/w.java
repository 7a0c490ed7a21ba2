// Stand-in for Branch's logout request (ServerRequestLogout) under its obfuscated name w: it ends
// the identified session, so the referring params are cleared.
package io.branch.referral;

import android.content.Context;

public class w extends p {
    public w(Context context) {
        dCi = context == null;
    }

    @Override
    void handle(d branch) {
        branch.clearSession();
    }
}
