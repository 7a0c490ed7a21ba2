/*
 * Writes each Profile it receives to storage with the static PersistenceManager.update;
 * OnboardingHelper passes it to m in setRestrictions and saveUserRestriction.
 */
package com.fenlazo.cni.contentfiltering;

import com.fenlazo.cni.contentfiltering.models.Profile;
import com.fenlazo.cni.persistence.PersistenceManager;

import io.reactivex.functions.Consumer;

public final class PersistProfileConsumer implements Consumer<Profile> {

    private final PersistenceManager persistenceManager;

    /**
     * The constructor is private, so create is the only way to get an instance.
     */
    private PersistProfileConsumer(PersistenceManager persistenceManager) {
        this.persistenceManager = persistenceManager;
    }

    public static Consumer<Profile> create(PersistenceManager persistenceManager) {
        return new PersistProfileConsumer(persistenceManager);
    }

    @Override
    public final void accept(Profile profile) {
        PersistenceManager.update(profile);
    }
}
