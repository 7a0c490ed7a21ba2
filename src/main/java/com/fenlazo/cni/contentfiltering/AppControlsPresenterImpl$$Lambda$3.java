/*
 * Removes the onboarding profile for the presenter's asset id. Lambda$1 uses this in its
 * PAIRED_AND_WORKING branch.
 */
package com.fenlazo.cni.contentfiltering;

import com.fenlazo.cni.contentfiltering.models.Profile;

import io.reactivex.functions.Action;

/**
 * Removes the stored onboarding profile of the presenter's asset.
 */
final class AppControlsPresenterImpl$$Lambda$3 implements Action {
    private final AppControlsPresenterImpl presenter;

    AppControlsPresenterImpl$$Lambda$3(AppControlsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        AppControlsPresenterImpl presenter = this.presenter;
        OnboardingHelper onboardingHelper = presenter.onboardingHelper;
        String profileId = presenter.assetId;
        // Both the persisted Profile entries matched on assetId and the cached entry are dropped,
        // which keeps the cache in step with the store.
        onboardingHelper.persistenceManager.remove(Profile.class, "assetId", profileId);
        onboardingHelper.profileCache.remove(profileId);
    }
}
