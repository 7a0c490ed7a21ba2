package com.fenlazo.locator.bizlogic.controls;

import com.fenlazo.locator.data.entity.ControlsOnboardingStepInfo;

import io.reactivex.z;

import java.util.List;

/**
 * Service to manage onboarding. The onboarding process consists of a series of steps, and the
 * service tracks the completion of each of these steps.
 */
public interface OnboardingService {

    /**
     * Get the list of completed step IDs.
     *
     * @param groupId  The group ID.
     */
    z<List<String>> getCompletedStepIds(String groupId);

    /**
     * Complete a step in the onboarding flow identified by the provided {@code stepId}.
     *
     * @param groupId       the group ID
     * @param stepId        the identifier of the step in the flow to complete
     * @return              whether the step was completed.
     */
    z<Boolean> completeOnboardingStep(final String groupId, final String stepId);

    /**
     * Get onboarding steps for a group.
     *
     * @param groupId   the group
     * @return          the list of onboarding steps for the specified group.
     */
    z<List<ControlsOnboardingStepInfo>> getOnboardingSteps(final String groupId);
}
