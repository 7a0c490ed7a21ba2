/*
 * Maps a Profile to the b_2 that b_2.a makes from an Action; that Action, when run, first puts the
 * profile in the helper's profileCache under its asset id, then calls PersistenceManager.update on
 * it.
 */
package com.fenlazo.cni.contentfiltering;

import com.fenlazo.cni.contentfiltering.models.Profile;
import com.fenlazo.cni.persistence.PersistenceManager;

import io.reactivex.b_2;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

public final class CacheProfileFunction implements Function<Profile, b_2> {

    private final OnboardingHelper helper;

    public CacheProfileFunction(OnboardingHelper helper) {
        this.helper = helper;
    }

    @Override
    public final b_2 apply(final Profile profile) throws Exception {
        return b_2.a(new Action() {
            @Override
            public void run() throws Exception {
                // Once this entry is cached, OnboardingHelper.getProfile returns it without
                // reading the store or checking isOnboarding.
                helper.profileCache.put(profile.getAssetId(), profile);
                PersistenceManager.update(profile);
            }
        });
    }
}
