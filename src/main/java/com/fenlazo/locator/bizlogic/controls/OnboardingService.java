package com.fenlazo.locator.bizlogic.controls;

import com.fenlazo.locator.data.entity.ControlsOnboardingStepInfo;

import io.reactivex.z;

import java.util.List;

/**
 * Service to manage onboarding. The onboarding process consists of a series of steps, each
 * showing a category and its recommended restrictions.
 */
public interface OnboardingService {

    /**
     * Get the category IDs of the onboarding steps to show.
     *
     * @param userId  The user ID.
     */
    z<List<String>> getCategoryIdsToShow(String userId);

    /**
     * Get onboarding steps for a user.
     *
     * @param userId    the user
     * @return          the list of onboarding steps for the specified user.
     */
    z<List<ControlsOnboardingStepInfo>> getControlsOnboardingStepsToShow(final String userId);

    /**
     * Whether the restriction identified by the provided {@code policyId} is recommended for the user.
     *
     * @param userId        the user ID
     * @param policyId      the identifier of the restriction
     */
    z<Boolean> isRestrictionRecommendedForUser(final String userId, final String policyId);
}
