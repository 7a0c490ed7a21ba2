package com.fenlazo.cni.contentfiltering;

import com.fenlazo.cni.contentfiltering.models.CategoryRestrictions;
import com.fenlazo.cni.contentfiltering.models.Profile;
import com.fenlazo.cni.contentfiltering.models.Restriction;
import com.fenlazo.cni.persistence.PersistenceManager;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;

import io.reactivex.b_2;
import io.reactivex.z;

import java.util.HashMap;
import java.util.List;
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

    /**
     * Caches and stores the child's onboarding profile when subscribed.
     */
    public final b_2 saveProfile(Profile profile) throws Exception {
        return new CacheProfileFunction(this).apply(profile);
    }

    /**
     * Keeps the restrictions the onboarding loaded for each of the child's categories, by category
     * id, for the block and customize steps.
     */
    public final void initializeRestrictions(String assetId, List<CategoryRestrictions> categoryRestrictions) {
        Map<String, CategoryRestrictions> byCategory = new ConcurrentHashMap<>();
        for (CategoryRestrictions restrictions : categoryRestrictions) {
            byCategory.put(restrictions.getCategory().getId(), restrictions);
        }
        categoryRestrictionsCache.put(assetId, byCategory);
    }

    /**
     * The restrictions the onboarding loaded for the category; null when the category has none.
     */
    public final CategoryRestrictions getRestrictions(String assetId, String categoryId) {
        return new CategoryRestrictionsCallable(this, assetId, categoryId).call();
    }

    /**
     * The category's restrictions as the user set them replace the profile's restrictions of that
     * category: the enabled ones are kept, the others dropped. The profile is stored.
     */
    public final z<Profile> setRestrictions(String assetId, List<Restriction> restrictions) {
        return z.e(new FilterRestrictionsCallable(this, assetId, restrictions))
                .m(PersistProfileConsumer.create(persistenceManager));
    }

    /**
     * Blocks the category as recommended: its loaded restrictions go into the profile, which is
     * stored. The work runs off the main thread, where persistence is not allowed.
     */
    public final z<Profile> saveUserRestriction(String assetId, String categoryId) {
        z<List<Restriction>> restrictions = z.e(new CategoryRestrictionsCallable(this, assetId, categoryId))
                .p(CategoryRestrictions::getRestrictions);
        z<Profile> profile = z.e(() -> getProfile(assetId));
        return z.a(restrictions, profile, new RestrictionsMergeFunction(this))
                .m(PersistProfileConsumer.create(persistenceManager))
                .i(io.reactivex.h.a_2.Ho());
    }
}
