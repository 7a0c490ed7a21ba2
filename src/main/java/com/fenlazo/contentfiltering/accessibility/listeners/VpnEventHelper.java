package com.fenlazo.contentfiltering.accessibility.listeners;

import com.fenlazo.contentfiltering.utils.persistence.LibPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Remembers whether the library itself opened the system's VPN consent dialog, so the
 * accessibility service only answers a dialog it asked for.
 */
@Singleton
public class VpnEventHelper {

    private final LibPreferences libPreferences;

    @Inject
    public VpnEventHelper(LibPreferences libPreferences) {
        this.libPreferences = libPreferences;
    }

    public void onPromptShown() {
        libPreferences.getVpnListenerShowPrompt().set(true);
    }

    public boolean isPromptExpected() {
        return libPreferences.getVpnListenerShowPrompt().get();
    }

    public void onPromptHandled() {
        libPreferences.getVpnListenerShowPrompt().set(false);
    }
}
