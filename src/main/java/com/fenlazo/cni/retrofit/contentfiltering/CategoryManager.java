/*
 * Loads the user's content categories from CategoriesApi with a token from AccessTokenValidator,
 * finds one by id, and turns OnboardingService steps into categories. getCategoryById is built on
 * getCategories, and this class keeps no result, so each call sets up a new token and API chain.
 */
package com.fenlazo.cni.retrofit.contentfiltering;

import com.fenlazo.locator.bizlogic.controls.OnboardingService;
import com.fenlazo.locator.data.entity.ControlsOnboardingStepInfo;
import com.fenlazo.locator.data.network.rest.impl.AccessTokenValidator;
import com.fenlazo.ring.gateway.api.CategoriesApi;
import com.fenlazo.ring.gateway.model.ContentCategory;
import com.fenlazo.ring.gateway.model.GetCategoriesResult;

import io.reactivex.z;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Manager that will contain the functionality to manage a users categories
 */
@Singleton
public class CategoryManager {

    private final CategoriesApi categoriesApi;
    private final AccessTokenValidator accessTokenValidator;
    private final OnboardingService onboardingService;

    @Inject
    public CategoryManager(AccessTokenValidator accessTokenValidator, OnboardingService onboardingService, CategoriesApi categoriesApi) {
        this.categoriesApi = categoriesApi;
        this.accessTokenValidator = accessTokenValidator;
        this.onboardingService = onboardingService;
    }

    /**
     * The first lambda passes the list through unchanged; the second keeps categories whose id
     * equals categoryId, compared with equals.
     */
    public final z<ContentCategory> getCategoryById(String categoryId) {
        return getCategories()
                .b(list -> list)
                .b(contentCategory -> contentCategory.getId().equals(categoryId))
                .MP();
    }

    public z<List<ContentCategory>> getCategories() {
        // The token from getOrError is passed to getContentCategories, and
        // GetCategoriesResult::getContentCategories extracts the list from each response.
        return accessTokenValidator.getOrError()
                .c(accessToken -> categoriesApi.getContentCategories(accessToken).MN())
                .l(GetCategoriesResult::getContentCategories)
                .MX()
                .b(list -> list)
                .Nc();
    }

    public final z<List<ContentCategory>> getOnboardingCategories(String userId) {
        // Each step maps to one ContentCategory: title to displayName, description to
        // shortDescription, plus the icon and category ids; no steps give an empty list.
        return onboardingService.getControlsOnboardingStepsToShow(userId)
                .n(list -> {
                    List<ContentCategory> categoryList = new ArrayList<>();
                    for (ControlsOnboardingStepInfo step : list) {
                        categoryList.add(new ContentCategory().displayName(step.getTitle())
                                .cloudinaryIconId(step.getCloudinaryIconId())
                                .shortDescription(step.getDescription())
                                .id(step.getCategoryId()));
                    }
                    return z.bk(categoryList);
                });
    }

}
