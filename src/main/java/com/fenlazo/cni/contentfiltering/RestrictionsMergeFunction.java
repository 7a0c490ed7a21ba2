/*
 * Merges a category's restrictions into a profile's list by id. Profile restrictions whose id
 * appears in the incoming list are dropped and the rest are kept in order. The incoming
 * restrictions that are enabled are then appended in their own order, and profile.restrictions is
 * applied to the merged list.
 */
package com.fenlazo.cni.contentfiltering;

import com.fenlazo.cni.contentfiltering.models.Profile;
import com.fenlazo.cni.contentfiltering.models.Restriction;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class RestrictionsMergeFunction implements BiFunction<List<Restriction>, Profile, Profile> {

    private final OnboardingHelper helper;

    public RestrictionsMergeFunction(OnboardingHelper helper) {
        this.helper = helper;
    }

    @Override
    public final Profile apply(List<Restriction> restrictions, Profile profile) {
        Set<String> disabledItemsSet = new HashSet<>();
        Set<String> enabledItemsSet = new HashSet<>();

        // An id seen both enabled and disabled lands in both sets; either way the old entry with
        // that id is removed.
        for (Restriction restriction : restrictions) {
            if (restriction.getEnabled()) {
                enabledItemsSet.add(restriction.getId());
            } else {
                disabledItemsSet.add(restriction.getId());
            }
        }

        // Example: profile [X, A, B] and incoming [A enabled, B disabled, C enabled] give [X, A,
        // C], where A and C are the incoming objects; a null profile list counts as empty.
        List<Restriction> initialRestrictions = profile.getRestrictions();
        List<Restriction> actualRestrictions = initialRestrictions == null ? new ArrayList<Restriction>() : initialRestrictions;
        List<Restriction> newRestrictions = new ArrayList<>();

        for (Restriction restriction : actualRestrictions) {
            if (!disabledItemsSet.contains(restriction.getId()) && !enabledItemsSet.contains(restriction.getId())) {
                newRestrictions.add(restriction);
            }
        }

        for (Restriction newRestriction : restrictions) {
            if(newRestriction.getEnabled()) {
                newRestrictions.add(newRestriction);
            }
        }

        return profile.restrictions(newRestrictions);
    }
}
