package com.fenlazo.contentfiltering.modules;

import com.fenlazo.contentfiltering.accessibility.listeners.BlockedAppRepository;
import com.fenlazo.contentfiltering.dagger.FilteringModuleComponent;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

/**
 * Implementation of the module used to block application from the list.
 */
public class BlockAppModule extends FilteringModule {

    /**
     * Null until attach runs injection. setBlockedApps needs the module attached first.
     */
    @Inject
    protected BlockedAppRepository blockedAppRepository;

    /**
     * Set of apps to be blocked - building the module.
     */
    private Set<String> blockedApps = new HashSet<>();

    /**
     * Constructor invoked by nested builder.
     *
     * @param builder Configured builder.
     */
    private BlockAppModule(Builder builder) {
        // A null builder set keeps the empty default. Otherwise the builder's set is kept by
        // reference, not copied.
        if (builder.blockedApps != null) {
            blockedApps = builder.blockedApps;
        }
    }

    @Override
    protected final void onComponentCreated(FilteringModuleComponent component) {
        component.injectBlockAppModule(this);
        blockedAppRepository.addBlockedApps(blockedApps);
    }

    /**
     * Actual setter to fill the local repository of package names to block it.
     *
     * @param blockedApps Packages to be blocked.
     */
    public final void setBlockedApps(Collection<String> blockedApps) {
        blockedAppRepository.set(blockedApps);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        /**
         * Set of apps to be blocked.
         */
        public Set<String> blockedApps;

        private Builder() {}

        public BlockAppModule build() {
            return new BlockAppModule(this);
        }
    }
}
