/*
 * Answers per-user onboarding questions for the controls screens: which steps and categories to
 * show, and whether a policy is recommended. Both lookups read one onboarding-info response for
 * the user in the current group, and the fetch lambdas store its steps and recommended policy ids
 * in two maps keyed by user id. A fetch made by either method therefore fills the cache that the
 * other method reads.
 */
package com.fenlazo.locator.bizlogic.controls.impl

import com.fenlazo.locator.bizlogic.controls.OnboardingService
import com.fenlazo.locator.data.entity.ControlsOnboardingStepInfo
import com.fenlazo.locator.data.manager.ControlsDataManager
import com.fenlazo.locator.data.manager.CurrentGroupDataManager
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class OnboardingServiceImpl @Inject constructor(private val currentGroupDataManager: CurrentGroupDataManager,
                                                         private val controlsDataManager: ControlsDataManager) : OnboardingService {

    /**
     * Keyed by user id; entries are written only by the fetch lambdas below and are never removed
     * here.
     */
    private val recommendedPolicyIdsCache = HashMap<String, Set<String>>()

    private val userOnboardingSteps = HashMap<String, List<ControlsOnboardingStepInfo>>()

    override fun getCategoryIdsToShow(userId: String): Single<List<String>> {
        // Each step maps to its categoryId, keeping the order of the steps.
        return getControlsOnboardingStepsToShow(userId).p { it.map { it.categoryId } }
    }

    override fun getControlsOnboardingStepsToShow(userId: String): Single<List<ControlsOnboardingStepInfo>> {
        val fromNetwork = currentGroupDataManager.currentGroup.flatMap { group ->
            controlsDataManager.getOnboardingInfo(group.id, userId)
        }.g({ onboardingInfo ->
            userOnboardingSteps[userId] = onboardingInfo.onboardingSteps
            recommendedPolicyIdsCache[userId] = onboardingInfo.recommendedPolicyIds.toSet()
        }).map({
            it.onboardingSteps
        })

        // The lambda yields null until a fetch for this user has stored steps.
        val fromCache = Maybe.b<List<ControlsOnboardingStepInfo>>({
            userOnboardingSteps[userId]
        })

        // Cached steps win; the network is only asked when nothing is cached yet
        return Maybe.a(fromCache, fromNetwork).MP()
    }

    override fun isRestrictionRecommendedForUser(userId: String, policyId: String): Single<Boolean> {
        val recommendedPolicyIdsNetwork = currentGroupDataManager.currentGroup.flatMap { group ->
            controlsDataManager.getOnboardingInfo(group.id, userId)
        }.g({ onboardingInfo ->
            userOnboardingSteps[userId] = onboardingInfo.onboardingSteps
            recommendedPolicyIdsCache[userId] = onboardingInfo.recommendedPolicyIds.toSet()
        }).map({
            // Converting to a set drops duplicate ids, so [a, b, a] becomes {a, b}.
            it.recommendedPolicyIds.toSet()
        })

        val recommendedPolicyIdsCached = Maybe.b<Set<String>>({
            recommendedPolicyIdsCache[userId]
        })

        // With recommended ids {a, b}, policy b gives true and policy c gives false.
        return Maybe.a(recommendedPolicyIdsCached, recommendedPolicyIdsNetwork).MP()
                .p { it.contains(policyId) }
    }
}
