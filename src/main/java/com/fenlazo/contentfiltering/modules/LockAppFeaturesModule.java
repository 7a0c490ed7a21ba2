/*
 * Keeps a lock-features flag and mirrors it into the lock-feature entry of LibPreferences. The
 * builder supplies the starting value, onComponentCreated writes it once after injection, and
 * later setLockFeatures calls write again only when the value changes.
 */
package com.fenlazo.contentfiltering.modules;

import com.fenlazo.contentfiltering.dagger.FilteringModuleComponent;
import com.fenlazo.contentfiltering.utils.persistence.LibPreferences;

import javax.inject.Inject;

/**
 * Filtering module responsible for locking some specific app feature.
 */
public class LockAppFeaturesModule extends FilteringModule {

    @Inject
    protected LibPreferences libPreferences;

    /**
     * Starts false, but the builder's value replaces it in the only constructor shown.
     */
    private boolean lockFeatures = false;

    private LockAppFeaturesModule(Builder builder) {
        lockFeatures = builder.lockFeatures;
    }

    @Override
    protected final void onComponentCreated(FilteringModuleComponent component) {
        component.injectLockAppFeaturesModule(this);
        // The write must come after injection, since libPreferences is unset until the component
        // fills it.
        applyLockFeatures();
    }

    public void setLockFeatures(boolean lockFeatures) {
        // An unchanged value skips the preference write; this method reaches libPreferences, so it
        // is meant for use after the module is attached.
        if (this.lockFeatures != lockFeatures) {
            this.lockFeatures = lockFeatures;
            applyLockFeatures();
        }
    }

    private void applyLockFeatures() {
        libPreferences.getLockFeature().set(lockFeatures);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        /**
         * Lock the app feature?
         */
        public boolean lockFeatures = false;

        private Builder() {
        }

        /**
         * The constructor copies lockFeatures at build time, so later changes to the builder do
         * not reach the module.
         */
        public LockAppFeaturesModule build() {
            return new LockAppFeaturesModule(this);
        }
    }

}
