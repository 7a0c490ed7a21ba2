package com.fenlazo.cni.contentfiltering;

import com.fenlazo.cni.contentfiltering.models.CategoryRestrictions;
import com.fenlazo.cni.contentfiltering.models.Profile;
import com.fenlazo.cni.persistence.PersistenceManager;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OnboardingHelper {

    public final PersistenceManager persistenceManager;

    /**
     * A plain HashMap, not thread-safe, unlike the two caches below; it is written by getProfile
     * and CacheProfileFunction.
     */
    final Map<String, Profile> profileCache = new HashMap<>();

    public final Map<String, Map<String, CategoryRestrictions>> restrictionsCache = new ConcurrentHashMap<>();
    public final Map<String, Map<String, CategoryRestrictions>> categoryRestrictionsCache = new ConcurrentHashMap<>();

    @Inject
    public OnboardingHelper(PersistenceManager persistenceManager, AnalyticsService analyticsService, CurrentUserPropertiesService userPropertiesService) {
        this.persistenceManager = persistenceManager;
    }

    /**
     * Returns the cached or stored profile for the asset, or null when none exists or it is not onboarding.
     */
    public final Profile getProfile(String assetId) {
        Profile result;
        // A cache hit returns the cached profile without checking isOnboarding again.
        if (profileCache.containsKey(assetId)) {
            result = profileCache.get(assetId);
        } else {
            // Looks up the first stored Profile whose assetId field matches. Only onboarding
            // profiles are cached; a profile that is not onboarding yields null and is looked up
            // again on the next call.
            result = PersistenceManager.copyFirstByField(Profile.class, "assetId", assetId);
            if (result != null) {
                if (result.isOnboarding()) {
                    profileCache.put(assetId, result);
                } else {
                    result = null;
                }
            }
        }
        return result;
    }
}
