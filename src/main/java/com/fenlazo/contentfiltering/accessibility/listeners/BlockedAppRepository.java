package com.fenlazo.contentfiltering.accessibility.listeners;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The package names of the apps that may not be opened.
 */
@Singleton
public class BlockedAppRepository {

    private final Set<String> blockedApps = Collections.synchronizedSet(new HashSet<>());

    @Inject
    public BlockedAppRepository() {
    }

    public void addBlockedApps(Collection<String> packages) {
        blockedApps.addAll(packages);
    }

    /**
     * Replaces the whole list.
     */
    public void set(Collection<String> packages) {
        synchronized (blockedApps) {
            blockedApps.clear();
            blockedApps.addAll(packages);
        }
    }

    public boolean isBlocked(String packageName) {
        return packageName != null && blockedApps.contains(packageName);
    }
}
