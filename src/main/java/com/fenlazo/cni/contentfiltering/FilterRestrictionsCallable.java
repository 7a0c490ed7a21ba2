/*
 * Takes an asset id and a new restriction list and loads the asset's profile through
 * OnboardingHelper.getProfile. It combines the new list with the profile's current one via
 * RestrictionKt.filterEnabledRestrictions and returns what profile.restrictions gives for that
 * result.
 */
package com.fenlazo.cni.contentfiltering;

import com.fenlazo.cni.contentfiltering.models.Profile;
import com.fenlazo.cni.contentfiltering.models.Restriction;
import com.fenlazo.cni.contentfiltering.models.RestrictionKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FilterRestrictionsCallable implements Callable<Profile> {

    private final OnboardingHelper helper;
    private final String assetId;
    private final List<Restriction> newRestrictions;

    public FilterRestrictionsCallable(OnboardingHelper helper, String assetId, List<Restriction> newRestrictions) {
        this.helper = helper;
        this.assetId = assetId;
        this.newRestrictions = newRestrictions;
    }

    @Override
    public final Profile call() {
        OnboardingHelper helper = this.helper;
        String assetId = this.assetId;
        List newRestrictions = this.newRestrictions;
        Profile profile = helper.getProfile(assetId);
        // getProfile gives null both when no profile is stored and when the stored one is not
        // onboarding; either case ends in IllegalStateException naming the asset id.
        if (profile != null) {
            // A profile with null restrictions counts as having none.
            List prevRestrictions = profile.getRestrictions() != null
                    ? profile.getRestrictions() : new ArrayList();
            List enabledRestrictions = RestrictionKt.filterEnabledRestrictions(
                    (List) newRestrictions, prevRestrictions);
            return profile.restrictions(enabledRestrictions);
        }

        throw new IllegalStateException("No profile found for assetId " + assetId);
    }
    
}
