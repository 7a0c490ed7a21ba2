/*
 * Looks up one category's restrictions for one asset in the helper's categoryRestrictionsCache,
 * which initializeRestrictions fills with one map per asset, keyed by category id.
 */
package com.fenlazo.cni.contentfiltering;

import com.fenlazo.cni.contentfiltering.models.CategoryRestrictions;

import java.util.Map;
import java.util.concurrent.Callable;

public final class CategoryRestrictionsCallable implements Callable<CategoryRestrictions> {
    private final OnboardingHelper helper;
    private final String assetId;
    private final String categoryId;

    public CategoryRestrictionsCallable(OnboardingHelper helper, String assetId, String categoryId) {
        this.helper = helper;
        this.assetId = assetId;
        this.categoryId = categoryId;
    }

    @Override
    public final CategoryRestrictions call() {
        OnboardingHelper helper = this.helper;

        String assetId = this.assetId;
        String categoryId = this.categoryId;
        Map<String, CategoryRestrictions> categoryRestriction = helper.categoryRestrictionsCache.get(assetId);

        // No map for the asset means initializeRestrictions has not run for it, and the call fails
        // with IllegalStateException instead of returning null.
        if (categoryRestriction == null) {
            throw new IllegalStateException("OnboardingHelper have not cached initial category restriction yet");
        }

        // A known asset with an unknown category id gives null rather than an exception.
        CategoryRestrictions categoryRestrictions = categoryRestriction.get(categoryId);
        return categoryRestrictions;
    }

}
