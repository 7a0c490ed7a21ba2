/*
 * Loads control policies from PoliciesApi with a token from AccessTokenValidator and turns those
 * matching given categories into Restriction objects. The policy chain is built once and kept in
 * cachedPolicies, shared by every caller of this singleton, until clearCache drops it;
 * getRestrictions always goes through that cache.
 */
package com.fenlazo.cni.retrofit.contentfiltering;

import com.fenlazo.cni.contentfiltering.models.Restriction;
import com.fenlazo.cni.contentfiltering.screens.websites.PoliciesInteractor;
import com.fenlazo.locator.data.network.rest.impl.AccessTokenValidator;
import com.fenlazo.locator.rx2.Rx2Schedulers;
import com.fenlazo.ring.gateway.api.PoliciesApi;
import com.fenlazo.ring.gateway.model.GetPoliciesResult;
import com.fenlazo.ring.gateway.model.PolicyInfo;

import io.reactivex.m;
import io.reactivex.z;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Manager that will contain the functionality to manage a users content restrictions.
 */
@Singleton
public class ContentRestrictionManager implements CachedManager {

    private final PoliciesApi policiesApi;
    private final PoliciesInteractor policiesInteractor;
    private final AccessTokenValidator accessTokenValidator;
    /**
     * Null means the chain has not been built yet or was cleared; getControlsPolicies fills it
     * lazily.
     */
    private m<List<PolicyInfo>> cachedPolicies = null;

    @Inject
    public ContentRestrictionManager(AccessTokenValidator accessTokenValidator, PoliciesInteractor policiesInteractor, PoliciesApi policiesApi) {
        this.policiesApi = policiesApi;
        this.policiesInteractor = policiesInteractor;
        this.accessTokenValidator = accessTokenValidator;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void clearCache() {
        // After this, the next getControlsPolicies call builds a new chain, with a new token
        // lookup.
        cachedPolicies = null;
    }

    /**
     * Method reference target that returns the same list typed as Iterable; no copy is made.
     */
    public static final Iterable asIterable(List list) throws Exception {
        return list;
    }

    /**
     * True only when the policy's category id list is non-null; an empty list still passes.
     */
    public static final boolean hasCategoryIds(PolicyInfo info) throws Exception {
        return info.getCategoryIds() != null;
    }

    public m<List<PolicyInfo>> getControlsPolicies() {
        if (cachedPolicies == null) {
            cachedPolicies = accessTokenValidator.getOrError()
                    .h(Rx2Schedulers.computationScheduler())
                    .c(accessToken -> policiesApi.getControlsPolicies(accessToken).MN())
                    .l(GetPoliciesResult::getPolicies)
                    .MX()
                    .MS();
        }
        return cachedPolicies;
    }

    /**
     * The policies listed under any of the given categories, as enabled restrictions.
     */
    public z<List<Restriction>> getRestrictions(List<String> categoryIds) {
        // Per policy: hasCategoryIds, then the overlap test against categoryIds, then conversion
        // to a Restriction by a new Lambda$3 instance.
        return getControlsPolicies()
                .b((io.reactivex.c.g<List<PolicyInfo>, Iterable<PolicyInfo>>) ContentRestrictionManager::asIterable)
                .b(ContentRestrictionManager::hasCategoryIds)
                .b(new ContentRestrictionManager$$Lambda$2(this, categoryIds))
                .l(policyInfo -> (Restriction) new ContentRestrictionManager$$Lambda$3(this).apply(policyInfo))
                .Nc();
    }

}
