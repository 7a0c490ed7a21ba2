// Stand-in for Branch's InstallListener, written from the app's calls: it keeps the Play Store
// install referrer that the INSTALL_REFERRER broadcast carries.
package io.branch.referral;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InstallListener extends BroadcastReceiver {
    private static volatile String installReferrer;

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if (referrer != null) {
            // The referrer is kept undecoded here. Branch's receiver URL-decodes it and reads
            // parameters such as link_click_id from it.
            installReferrer = referrer;
            context.getSharedPreferences("branch_referral_shared_pref", Context.MODE_PRIVATE)
                    .edit().putString("bnc_install_referrer", referrer).apply();
        }
    }

    /** The referrer of the last broadcast heard in this process, or null. */
    public static String getInstallReferrer() {
        return installReferrer;
    }
}
