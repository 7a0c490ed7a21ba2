/*
 * Predicate that is true when a PolicyInfo's category ids share an element with the given list,
 * since XOR with true negates disjoint; ids [a, b] against [b, c] give true.
 */
package com.fenlazo.cni.retrofit.contentfiltering;

import com.fenlazo.ring.gateway.model.PolicyInfo;

import io.reactivex.functions.Predicate;

import java.util.Collections;
import java.util.List;

public final class ContentRestrictionManager$$Lambda$2 implements Predicate {
    private final ContentRestrictionManager contentRestrictionManager;
    private final List categoryIds;

    public ContentRestrictionManager$$Lambda$2(ContentRestrictionManager contentRestrictionManager, List list) {
        this.contentRestrictionManager = contentRestrictionManager;
        this.categoryIds = list;
    }

    @Override
    public final boolean test(Object obj) {
        // disjoint throws on a null list, so getRestrictions applies hasCategoryIds ahead of this
        // predicate.
        return Collections.disjoint(((PolicyInfo) obj).getCategoryIds(), this.categoryIds) ^ true;
    }
}
