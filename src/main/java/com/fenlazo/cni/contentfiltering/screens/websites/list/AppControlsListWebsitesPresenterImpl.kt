/*
 * Presenter for one asset's list of custom website rules, showing either blocked or trusted sites
 * depending on viewEnum. Binding a view sets the list type and toolbar title, and each view start
 * fetches the asset's custom policies. It keeps only the policies whose domain field matches the
 * list kind, maps them to CustomRestriction items and sends loading, success or failure states to
 * the view. Removing an entry deletes it by domain name, records analytics and user properties,
 * then reloads the list. Both subscriptions are bound to the DEACTIVATED presenter event.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.list

import com.fenlazo.cni.base.RxPresenterImpl
import com.fenlazo.cni.base.rxlifecycle.PresenterEvent
import com.fenlazo.cni.contentfiltering.ContentFilteringRouter
import com.fenlazo.cni.contentfiltering.models.BlockType
import com.fenlazo.cni.contentfiltering.models.CustomRestriction
import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler
import com.fenlazo.cni.contentfiltering.models.UiStateHandler
import com.fenlazo.cni.contentfiltering.screens.websites.PoliciesInteractor
import com.fenlazo.cni.contentfiltering.screens.websites.WebsitesViewEnum
import com.fenlazo.cni.dependencyinjection.qualifiers.Primitive
import com.fenlazo.cni.mvp.BaseView
import com.fenlazo.cni.rx.UiEvent
import com.fenlazo.locator.R
import com.fenlazo.locator.bizlogic.analytics.AnalyticsEvent
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService
import com.fenlazo.locator.data.entity.CurrentUserProperties
import com.fenlazo.locator.data.entity.CustomPolicy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import javax.inject.Inject
import javax.inject.Named

/**
 * Screen on which users can see blocked / trusted websites and delete if required. Also they can jump to
 * add screen.
 */
class AppControlsListWebsitesPresenterImpl @Inject constructor(
        @param:Primitive
        private val assetId: String,
        @param:Primitive
        private val displayName: String,
        @param:Named("WEBSITES_VIEW_ENUM")
        private val viewEnum: WebsitesViewEnum,
        private val uiStateHandler: UiStateHandler,
        private val toolbarStateHandler: ToolbarStateHandler,
        private val policiesInteractor: PoliciesInteractor,
        private val analyticsService: AnalyticsService,
        private val currentUserPropertiesService: CurrentUserPropertiesService,
        private val router: ContentFilteringRouter) : RxPresenterImpl<AppControlsListWebsitesContract.View>(), AppControlsListWebsitesContract.Presenter {

    /**
     * Computed once from viewEnum, and any value other than BLOCKED gives WHITELIST_URL; it then
     * drives the filter, the analytics event type and the add route.
     */
    private val blockType = if (viewEnum == WebsitesViewEnum.BLOCKED) BlockType.BLOCKLIST_URL else BlockType.WHITELIST_URL
    private val SOURCE = "manualEntry"
    private val ACTION = "remove"

    /**
     * Both attach entry points share bindView, so either one performs the same setup.
     */
    public override fun onViewAttached(view: AppControlsListWebsitesContract.View) {
        bindView(view)
    }

    public override fun attachView(view: AppControlsListWebsitesContract.View) {
        bindView(view)
    }

    /**
     * super.onViewAttached runs first so that getView() below returns the view being bound.
     */
    private fun bindView(view: AppControlsListWebsitesContract.View) {
        super.onViewAttached(view)
        // Tracked on each bind, so a view attached through both entry points is counted twice.
        analyticsService.track(AnalyticsEvent(AnalyticsEvent.Type.websiteMenuView).setTabPrefix(AnalyticsEvent.TabPrefix.contentFiltering))

        (getView() as AppControlsListWebsitesContract.View).setListViewType(viewEnum)
        toolbarStateHandler.setTitleBarTitle(if (viewEnum == WebsitesViewEnum.BLOCKED) R.string.cf_blocked_websites_title else R.string.cf_trusted_websites_title)
    }

    override fun onViewStart() {
        super.onViewStart()
        // Refetching on every start means returning to this screen shows the current server list.
        getCustomRestrictions()
    }

    private fun getCustomRestrictions() {
        // Policies are flattened, then filtered: a blocked list keeps those with blockDomain, a
        // trusted list those with whitelistDomain; for example, a policy with only whitelistDomain
        // is dropped from the blocked view. toList regroups them, so no matches still gives a
        // success with an empty list. onErrorReturn turns fetch errors into failure events, and
        // startWith emits loading before any result.
        policiesInteractor.getCustomPolicies(assetId)
                .flatMapObservable(Function<List<CustomPolicy>, Observable<CustomPolicy>> { Observable.fromIterable(it) })
                .filter { blockType === BlockType.BLOCKLIST_URL && it.blockDomain != null || blockType === BlockType.WHITELIST_URL && it.whitelistDomain != null }
                .map(Function<CustomPolicy, CustomRestriction> { policy ->
                    val domainPolicy = CustomRestriction()
                    // A missing id becomes an empty string rather than null.
                    domainPolicy.id = policy.id ?: ""
                    // Prefer the blocked domain, fall back to the trusted one
                    domainPolicy.name = policy.blockDomain?.domain ?: policy.whitelistDomain?.domain ?: ""
                    domainPolicy
                })
                .toList()
                .toObservable()
                .map { UiEvent.success(it) }
                .onErrorReturn { UiEvent.failure(it) }
                .startWith(UiEvent.loading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(PresenterEvent.DEACTIVATED))
                .subscribe(Consumer<UiEvent<List<CustomRestriction>>> { it ->
                    uiStateHandler.displayLoadingState(it.inProgress)

                    // Events carrying neither a value nor an error only update the loading
                    // indicator above.
                    if (it.successValue != null) {
                        (getView() as AppControlsListWebsitesContract.View).setData(it.successValue)
                    } else if (it.error != null) {
                        showErrorAndExit(it.error)
                    }
                }, Consumer<Throwable> { this.showErrorAndExit(it) })
    }

    /**
     * A load failure shows the error and then leaves the flow by popping to the root screen.
     */
    private fun showErrorAndExit(e: Throwable) {
        uiStateHandler.displayErrorState(e)
        router.popToRoot()
    }

    override fun removeRestriction(restriction: CustomRestriction) {
        // The delete call is keyed by the restriction's name, which holds the domain, not by its
        // id.
        policiesInteractor.deleteCustomPolicy(assetId, restriction.name)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { uiStateHandler.displayLoadingState(true) }
                .doOnComplete({
                    // Evaluated only after the delete completes, so success analytics are never
                    // sent for a failed delete.
                    val isBlocklist = blockType == BlockType.BLOCKLIST_URL
                    val eventType = if (isBlocklist) AnalyticsEvent.Type.websiteBlockedEdit else AnalyticsEvent.Type.websiteAllowedEdit
                    analyticsService.track(AnalyticsEvent(eventType).setTabPrefix(AnalyticsEvent.TabPrefix.contentFilters)
                            .addProperty("success", true)
                            .addProperty("source", SOURCE)
                            .addProperty("action", ACTION)
                            .addProperty("website", restriction.name))

                    // The updated properties are pushed to analytics as user properties, and the
                    // empty error handler discards any failure of this update.
                    currentUserPropertiesService.updateProperties { userProperties: CurrentUserProperties ->
                        if (isBlocklist) {
                            userProperties.setAllowWebsiteEngagement().incrementAllowedWebsites()
                        } else {
                            userProperties.setBlockWebsiteEngagement().incrementBlockedWebsites()
                        }
                    }.subscribe({ properties -> analyticsService.setUserProperty(properties.propertiesMapped) }, { })
                })
                .doOnError { e ->
                    val eventType = if (blockType == BlockType.BLOCKLIST_URL) AnalyticsEvent.Type.websiteBlockedEdit else AnalyticsEvent.Type.websiteAllowedEdit
                    // The failure event carries success false and the error, but no source or
                    // website property.
                    analyticsService.track(AnalyticsEvent(eventType).setTabPrefix(AnalyticsEvent.TabPrefix.contentFilters).addProperty("success", false).addProperty("action", ACTION).addError(this.javaClass, e))
                }

                .compose(bindUntilEvent<Any>(PresenterEvent.DEACTIVATED))
                .subscribe({ getCustomRestrictions() }, Consumer<Throwable> {
                    // The loading state set in doOnSubscribe is cleared here; unlike a load
                    // failure, the screen stays open.
                    uiStateHandler.displayLoadingState(false)
                    uiStateHandler.displayErrorState(it)
                })
    }

    override fun getChildName(): String {
        // The injected displayName is returned unchanged.
        return displayName
    }

    override fun onAddButtonClick() {
        // blockType tells the add screen which list the new website belongs to.
        router.showEnterWebsite(blockType)
    }
}
