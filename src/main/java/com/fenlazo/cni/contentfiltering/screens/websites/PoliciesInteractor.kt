/*
 * Reads and edits a group member's content-filtering settings as RxJava streams. Reads resolve the
 * current group id, fetch that group's settings and keep the entry whose userId matches. Every
 * edit loads that entry, changes it in place with a small Function object and saves it through
 * updateControlsSettings, which logs an analytics event once the save completes. Category screens
 * zip the category's predefined policies with the member's enabled ids and the matching category
 * into one CategoryRestrictions.
 */
package com.fenlazo.cni.contentfiltering.screens.websites

import com.fenlazo.cni.contentfiltering.models.BlockAttribute
import com.fenlazo.cni.contentfiltering.models.BlockType
import com.fenlazo.cni.contentfiltering.models.Category
import com.fenlazo.cni.contentfiltering.models.CategoryRestrictions
import com.fenlazo.cni.contentfiltering.models.Restriction
import com.fenlazo.cni.retrofit.contentfiltering.CategoryManager
import com.fenlazo.locator.bizlogic.analytics.AnalyticsEvent
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService
import com.fenlazo.locator.data.entity.ControlsSettings
import com.fenlazo.locator.data.entity.CustomPolicy
import com.fenlazo.locator.data.manager.ControlsDataManager
import com.fenlazo.locator.data.manager.CurrentGroupDataManager
import com.fenlazo.ring.gateway.model.ContentCategory
import com.fenlazo.ring.gateway.model.PolicyInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.realm.RealmList
import javax.inject.Inject

/**
 * The nested classes are not inner classes, so each one that needs this interactor's managers or
 * the shared save step is handed the instance explicitly.
 */
class PoliciesInteractor @Inject constructor(groupDataManager: CurrentGroupDataManager,
                                             private val controlsDataManager: ControlsDataManager,
                                             private val analyticsService: AnalyticsService,
                                             val categoryManager: CategoryManager) {

    /**
     * cache() makes the group lookup run on the first subscription only; later calls replay the
     * same id, or the same error if that lookup failed.
     */
    private val groupIdSingle = groupDataManager.currentGroup.toSingle().map { p -> p.id }.cache()

    /**
     * Also cached, so each interactor fetches the predefined policy list once and keeps serving
     * that list; results are delivered on the io scheduler.
     */
    private val predefinedPolicies = controlsDataManager.getControlsPolicies()
            .observeOn(Schedulers.io()).cache()

    /**
     * Custom filters and Predefined policies constitute controls settings.
     * Controls settings come for a particular member
     * In the predefined polcies paradigm, Predefined policy is assigned to the member.
     */
    fun getControlsSettings(userId: String) =
            groupIdSingle
                    .flatMap { controlsDataManager.getSettings(it) }
                    .subscribeOn(Schedulers.io())
                    .map { settings ->
                        settings.first {
                            // first throws NoSuchElementException when no entry has this userId,
                            // so every stream built on this method fails in that case.
                            it.userId == userId
                        }
                    }

    /**
     * Predefined policies are assigned to the member.
     */
    fun getEnabledPredefinedPolicyIds(userId: String) =
            getControlsSettings(userId).map { p -> p.predefinedPolicyIds }

    /**
     * For example, policies A with categoryIds [x, y], B with null and C with [y] give [A, C] for
     * "y". Null categoryIds never match, and the list keeps the predefined order.
     */
    fun getPoliciesForCategory(categoryId: String) = predefinedPolicies
            .flatMapObservable { p -> Observable.fromIterable(p) }
            .filter { p -> p.categoryIds?.any { c -> c == categoryId } ?: false }
            .toList()

    fun getCustomPolicies(userId: String) = getControlsSettings(userId).map { p -> p.customPolicies }

    /**
     * The category's policies with the member's enabled flags, together with the category.
     */
    fun getCategoryRestrictions(userId: String, categoryId: String): Single<CategoryRestrictions> =
            CategoryRestrictionsFunction(this, getEnabledPredefinedPolicyIds(userId).map { it.toList() },
                    categoryManager.getCategories().map { it }).apply(categoryId)

    /**
     * Enables and disables the member's predefined policies as the category's restrictions say.
     */
    fun updateCategoryRestrictions(userId: String, restrictions: CategoryRestrictions): Completable =
            getControlsSettings(userId)
                    .map(UpdateCategoryRestrictionsFunction(this, restrictions))
                    .flatMapCompletable(SaveCategoryRestrictionsFunction(this))

    /**
     * The member's predefined policies become exactly the given restrictions.
     */
    fun setRestrictions(userId: String, restrictions: List<Restriction>): Completable =
            getControlsSettings(userId)
                    .map(SetRestrictionIdsFunction(restrictions))
                    .flatMapCompletable(SaveRestrictionsFunction(this))

    /**
     * Adds a blocked or trusted domain; a domain already listed is not added again.
     */
    fun addCustomPolicy(userId: String, policy: CustomPolicy): Observable<AddResult> =
            getControlsSettings(userId).flatMapObservable(AddCustomPolicyFunction(this, policy))

    /**
     * Unlike the duplicate check in addCustomPolicy, the domain must match exactly: case counts
     * and nothing is trimmed.
     */
    fun deleteCustomPolicy(userId: String, domain: String): Completable =
            getControlsSettings(userId)
                    .map(RemoveCustomPolicyFunction(domain))
                    .flatMapCompletable(SaveSettingsFunction(this))

    /**
     * These helpers are shared by the nested Function classes below.
     */
    private companion object {

        // The analytics event is sent only after saveSettings completes; if the save fails,
        // nothing is tracked. filterCount is the size of the edited predefinedPolicyIds.
        private fun updateControlsSettings(interactor: PoliciesInteractor, settings: ControlsSettings) =
                interactor.controlsDataManager.saveSettings(settings)
                        .doOnComplete {
                            // with(interactor) gives access to the private analyticsService from
                            // inside the companion.
                            with(interactor) {
                                analyticsService.track(AnalyticsEvent(AnalyticsEvent.Type.filterCount)
                                        .setTabPrefix(AnalyticsEvent.TabPrefix.contentFilters)
                                        .addProperty("assetId", settings.userId)
                                        .addProperty("filterCount", settings.predefinedPolicyIds.size))
                            }
                        }

        // Builds one Restriction per policy, in the same order as policies.
        private fun buildRestrictions(policies: List<PolicyInfo>, enabledPolicies: List<String>)
                = policies.map { p ->
            Restriction().apply {
                id = p.id
                name = p.name
                iconUrl = p.cloudinaryImageId
                summary = p.summary
                description = p.longDescription
                displayCategories = p.categoryIds
                // Only category policies get a single BLOCKLIST_CATEGORY attribute; all others get
                // an empty attribute list.
                blockAttributes = if (p.isCategoryPolicy) {
                    listOf(BlockAttribute().apply {
                        blockType = BlockType.BLOCKLIST_CATEGORY
                    })
                } else {
                    emptyList<BlockAttribute>()
                }
                // The flag is a membership test, so duplicate ids in enabledPolicies make no
                // difference.
                enabled = enabledPolicies.toSet().contains(p.id)
                moreInfoOpened = false
            }}

        private fun createCategoryRestrictions(category: ContentCategory, restrictions: List<Restriction>) =
                CategoryRestrictions(Category(category), restrictions)

        // Mutates the given settings and returns that same object. Ids of policies that are not in
        // the restrictions are left as they are.
        private fun applyCategoryRestrictions(settings: ControlsSettings, restrictions: CategoryRestrictions) =
                settings.also { s ->
                    val enableIds = restrictions.restrictions.filter { it.enabled }.map { it.id }
                    val disabledIds = restrictions.restrictions.filter { !it.enabled }.map { it.id }
                    // Example: stored {a, b, c}, restrictions with a disabled and d enabled give
                    // {b, c, d}. Removal runs before adding, so an id listed as both enabled and
                    // disabled ends up enabled.
                    s.predefinedPolicyIds = s.predefinedPolicyIds.toMutableSet().let {
                        it.removeAll(disabledIds)
                        it.addAll(enableIds)
                        it
                    }.toCollection(RealmList())
                }

        // Domains match after trimming and ignoring case, and only the first match counts. An
        // empty result means no match was found, and AddCustomPolicyFunction then adds the policy.
        fun checkExistingPolicy(policies: List<CustomPolicy>, newPolicy: CustomPolicy): Observable<AddResult> {
            val existingPolicyByDomain = policies.firstOrNull { policy ->
                newPolicy.domain.trim().equals(policy.domain.trim(), ignoreCase = true)
            }
            return if (existingPolicyByDomain != null) {
                if (existingPolicyByDomain.isSameCategory(newPolicy)) {
                    Observable.just(AddResult.ExistSameCategory())
                } else {
                    Observable.just(AddResult.ExistOtherCategory())
                }
            } else {
                Observable.empty()
            }
        }
    }

    /**
     * Adapts buildRestrictions to the BiFunction shape that Single.zip needs.
     */
    class BuildRestrictionsZipper(private val interactor: PoliciesInteractor) :
            BiFunction<List<PolicyInfo>, List<String>, List<Restriction>> {

        override fun apply(
            policies: List<PolicyInfo>,
            enabledPolicies: List<String>
        ) =
                buildRestrictions(policies, enabledPolicies)
    }

    /**
     * Pairs the built restrictions with their category for the final zip in
     * CategoryRestrictionsFunction.
     */
    class CategoryRestrictionsZipper(private val interactor: PoliciesInteractor) :
            BiFunction<List<Restriction>, ContentCategory, CategoryRestrictions> {

        override fun apply(
            restrictions: List<Restriction>,
            category: ContentCategory
        ): CategoryRestrictions {
            return createCategoryRestrictions(category, restrictions)
        }
    }

    class CategoryRestrictionsFunction(private val interactor: PoliciesInteractor,
                                       private val enabledPoliciesSingle: Single<List<String>>,
                                       private val categoriesSingle: Single<List<ContentCategory>>
    ) : Function<String, Single<CategoryRestrictions>> {

        /**
         * The returned Single subscribes to the policies, enabled-id and category sources only
         * when it is itself subscribed. If either zipped source fails, the whole result fails.
         */
        override fun apply(categoryId: String): Single<CategoryRestrictions> {
            val buildRestrictions =
                    Single.zip(interactor.getPoliciesForCategory(categoryId),
                            enabledPoliciesSingle,
                            BuildRestrictionsZipper(interactor))

            // firstOrError signals NoSuchElementException when no category has this id.
            val category = categoriesSingle
                    .flattenAsObservable { p -> p }
                    .filter { c -> c.id == categoryId }
                    .firstOrError()

            return Single.zip(buildRestrictions, category, CategoryRestrictionsZipper(interactor))
        }
    }

    /**
     * Sorts categories by their stored position. For example, with indexes {x: 0, y: 2}, x comes
     * before y because 0 - 2 is negative. Each compared category id must be present in indexes.
     */
    class CategoryRestrictionsComparator(private val indexes: Map<String, Int>) :
            Comparator<CategoryRestrictions> {

        override fun compare(c1: CategoryRestrictions, c2: CategoryRestrictions) =
                indexes[c1.category.id]!! - indexes[c2.category.id]!!
    }

    /**
     * Fills indexes with each category's position in the list, for CategoryRestrictionsComparator
     * to use. If an id appears more than once, its last position wins.
     */
    class CategoryIndexConsumer(private val indexes: MutableMap<String, Int>) :
            Consumer<List<ContentCategory>> {

        override fun accept(categories: List<ContentCategory>) {
            categories.forEachIndexed { index, c ->  indexes[c.id] = index }
        }
    }

    /**
     * Maps a category to its id.
     */
    class CategoryIdFunction : Function<ContentCategory, String> {

        override fun apply(c: ContentCategory) = c.id
    }

    /**
     * Turns an emitted category list into a stream of single categories.
     */
    class ListToObservableFunction : Function<List<ContentCategory>, ObservableSource<ContentCategory>> {

        override fun apply(t: List<ContentCategory>) =
                Observable.fromIterable(t)
    }

    /**
     * Saves the settings produced by SetRestrictionIdsFunction, and analytics is recorded through
     * the shared helper.
     */
    class SaveRestrictionsFunction(private val interactor: PoliciesInteractor) :
            Function<ControlsSettings, Completable> {
        override fun apply(settings: ControlsSettings) =
                updateControlsSettings(interactor, settings)
    }

    class UpdateCategoryRestrictionsFunction(private val interactor: PoliciesInteractor,
                                             private val restrictions: CategoryRestrictions) :
            Function<ControlsSettings, ControlsSettings> {

        override fun apply(settings: ControlsSettings) =
                applyCategoryRestrictions(settings, restrictions)
    }

    class SetRestrictionIdsFunction(private val restrictions: List<Restriction>) :
            Function<ControlsSettings, ControlsSettings> {

        /**
         * Replaces the whole id list, in restriction order. Each given restriction's id is stored
         * whatever its enabled flag is.
         */
        override fun apply(t: ControlsSettings) = t.also { it.predefinedPolicyIds = restrictions.map { r -> r.id }.toCollection(RealmList()) }
    }

    /**
     * Saves the settings after applyCategoryRestrictions has merged the category's changes.
     */
    class SaveCategoryRestrictionsFunction(private val interactor: PoliciesInteractor) :
            Function<ControlsSettings, Completable> {

        override fun apply(settings: ControlsSettings) =
                updateControlsSettings(interactor, settings)
    }

    class RemoveCustomPolicyFunction(private val domain: String) :
            Function<ControlsSettings, ControlsSettings> {

        /**
         * Mutates and returns the same settings. Every custom policy whose domain equals the given
         * domain exactly is dropped.
         */
        override fun apply(settings: ControlsSettings) =
                settings.also { s ->
                    s.customPolicies = s.customPolicies.filterNot { p -> p.domain == domain }.toCollection(RealmList())
                }
    }

    /**
     * Replaces any policy with exactly the same domain and appends newPolicy at the end, then
     * saves the settings. It returns the save Completable directly rather than the settings.
     */
    class UpdateCustomPolicyFunction(private val interactor: PoliciesInteractor,
                                     private val newPolicy: CustomPolicy) : Function<ControlsSettings, Completable> {

        override fun apply(settings: ControlsSettings) =
                settings.also {
                    it.customPolicies = settings.customPolicies
                            .filterNot { p -> p.domain == newPolicy.domain }
                            .toCollection(RealmList())
                    it.customPolicies.add(newPolicy)
                }
                        .run { updateControlsSettings(interactor, this) }
    }

    /**
     * Used by deleteCustomPolicy to save the filtered settings.
     */
    class SaveSettingsFunction(private val interactor: PoliciesInteractor) : Function<ControlsSettings, Completable> {

        override fun apply(settings: ControlsSettings) =
                updateControlsSettings(interactor, settings)
    }


    /**
     * Outcomes of adding a custom policy: New means it was saved, and the other two mean an entry
     * with the same domain already exists, with or without the same category.
     */
    sealed class AddResult {
        class New : AddResult()
        class ExistSameCategory : AddResult()
        class ExistOtherCategory : AddResult()
    }

    class AddCustomPolicyFunction(private val interactor: PoliciesInteractor,
                                  private val newPolicy: CustomPolicy) : Function<ControlsSettings, Observable<AddResult>> {

        /**
         * If checkExistingPolicy emits a result, that result is the only emission and nothing is
         * saved. Otherwise the fallback appends the policy, saves the settings and then emits New.
         */
        override fun apply(settings: ControlsSettings)
                : Observable<AddResult> = checkExistingPolicy(settings.customPolicies, newPolicy)
                .switchIfEmpty(Single.fromCallable {
                    settings.customPolicies.add(newPolicy)
                    settings
                }
                        .flatMapCompletable { p -> updateControlsSettings(interactor, p) }
                        .andThen(Observable.just(AddResult.New())))
    }
}
