package com.fenlazo.contentfiltering.accessibility.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenlazo.contentfiltering.dagger.DaggerWrapper;
import com.fenlazo.contentfiltering.dagger.LibraryComponent;
import com.fenlazo.contentfiltering.utils.VpnUtils;
import com.fenlazo.contentfiltering.vpn.CfVpnService;

/**
 * A window-less activity that asks the user for VPN consent when the system needs it, then
 * (re)starts the VPN service and reports the user's answer as its own result.
 */
public class ContentFilteringHelperActivity extends Activity {

    static final String ACTION_VPN_PROMPT = "com.fenlazo.contentfiltering.action.VPN_PROMPT";
    private static final int VPN_CONSENT_REQUEST_CODE = 4896;

    public static Intent createVpnIntent(Context context) {
        return new Intent(context, ContentFilteringHelperActivity.class).setAction(ACTION_VPN_PROMPT);
    }

    /**
     * Opens the consent prompt from outside an activity, e.g. from a service or the application.
     */
    public static void startVpnPrompt(Context context) {
        context.startActivity(createVpnIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The consent dialog is already on its way back.
            return;
        }
        Intent consentIntent = VpnUtils.prepare(this);
        if (consentIntent != null) {
            DaggerWrapper.getLibraryComponent().getVpnEventHelper().onPromptShown();
            startActivityForResult(consentIntent, VPN_CONSENT_REQUEST_CODE);
        } else {
            // Consent was given before.
            onActivityResult(VPN_CONSENT_REQUEST_CODE, RESULT_OK, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != VPN_CONSENT_REQUEST_CODE) {
            return;
        }
        LibraryComponent component = DaggerWrapper.getLibraryComponent();
        component.getVpnEventHelper().onPromptHandled();
        if (resultCode == RESULT_OK) {
            component.getLibPreferences().getVpnServiceActive().set(true);
            startService(new Intent(this, CfVpnService.class).setAction("com.fenlazo.contentfiltering.action.RESTART"));
        }
        setResult(resultCode);
        finish();
    }
}
