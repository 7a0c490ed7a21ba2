/*
 * Turns a typed website address into a custom block or trust policy for one asset, and reports the
 * outcome to the screen, analytics and user properties. The injected block type picks the toolbar
 * title, which policy field is filled and which analytics event type is used. submitWebsite builds
 * the policy and passes it to the interactor as a stream of UiEvents that starts with a progress
 * event. handleUiEvent then maps each event to the loading state, a pop back to the root, an
 * inline message or the error state. A view must be bound through attachView or onViewAttached
 * before submitWebsite, because the keyboard and message calls cast getView() to the view type.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.enter

import com.c.a.a.e
import com.fenlazo.cni.base.RxPresenterImpl
import com.fenlazo.cni.base.rxlifecycle.PresenterEvent
import com.fenlazo.cni.contentfiltering.ContentFilteringRouter
import com.fenlazo.cni.contentfiltering.models.BlockType
import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler
import com.fenlazo.cni.contentfiltering.models.UiStateHandler
import com.fenlazo.cni.contentfiltering.screens.websites.PoliciesInteractor
import com.fenlazo.cni.dependencyinjection.qualifiers.Primitive
import com.fenlazo.cni.mvp.BaseView
import com.fenlazo.locator.R
import com.fenlazo.locator.bizlogic.analytics.AnalyticsEvent
import com.fenlazo.locator.bizlogic.analytics.AnalyticsEvent.TabPrefix
import com.fenlazo.locator.bizlogic.analytics.AnalyticsEvent.Type
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService
import com.fenlazo.locator.data.entity.CustomPolicy
import com.fenlazo.locator.data.entity.DomainPolicy
import com.fenlazo.util.debug.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * Manual website entry screen. User should be able to enter domain/web address that they wish to block/trust.
 */
class AppControlsEnterWebsitePresenterImpl @Inject constructor(
            @Primitive private val assetId: String,
            @Primitive private val displayName : String,
            @Primitive private val blockType: BlockType,
            private val uiStateHandler: UiStateHandler,
            private val toolbarStateHandler: ToolbarStateHandler,
            private val router: ContentFilteringRouter,
            private val analyticsService: AnalyticsService,
            private val currentUserPropertiesService: CurrentUserPropertiesService,
            private val policiesInteractor: PoliciesInteractor) : RxPresenterImpl<AppControlsEnterWebsiteContract.View>(), AppControlsEnterWebsiteContract.Presenter {

    /**
     * These two values are sent only on the success analytics event, as its source and action
     * properties.
     */
    private val source = "manualEntry"
    private val action = "add"
    companion object {
        /**
         * bindView uses BLOCK_TYPE_RES when blockType is BLOCKLIST_URL and TRUST_TYPE_RES for
         * every other block type.
         */
        private var BLOCK_TYPE_RES: Int = R.string.enter_websites_block_type
        private var TRUST_TYPE_RES: Int = R.string.enter_websites_trusted_type
    }


    /**
     * The first two values come from interactor results and produce inline messages.
     * RESTRICTION_CREATE_FAILED replaces an error in the add stream and ends in the generic error
     * state.
     */
    enum class RestrictionError { EXISTS_SAME_CATEGORY, EXISTS_ALTERNATE_CATEGORY, RESTRICTION_CREATE_FAILED }

    /**
     * handleUiEvent reads these flags: inProgress drives the loading indicator, success pops to
     * the root, and restrictionError picks the message. Success and Progress carry no data, so
     * each uses one shared instance.
     */
    private sealed class UiEvent private constructor(internal val inProgress: Boolean, internal val success: Boolean, internal val restrictionError: RestrictionError?) {

        internal class Success private constructor() : UiEvent(false, true, null) {
            companion object {
                val successEvent = Success()
            }
        }

        internal class Failure(restrictionError: RestrictionError) : UiEvent(false, false, restrictionError)

        internal class Progress private constructor() : UiEvent(true, false, null) {
            companion object {
                val progressEvent = Progress()
            }
        }
    }

    /**
     * Both attach entry points go through bindView, so the title setup runs whichever one the
     * caller uses.
     */
    override fun onViewAttached(view: AppControlsEnterWebsiteContract.View) {
        bindView(view)
    }

    override fun attachView(view: AppControlsEnterWebsiteContract.View) {
        bindView(view)
    }

    /**
     * super.onViewAttached must run first so that getView() returns this view for the casts below.
     */
    private fun bindView(view: AppControlsEnterWebsiteContract.View) {
        super.onViewAttached(view)

        if (blockType === BlockType.BLOCKLIST_URL) {
            toolbarStateHandler.setTitleBarTitle(R.string.cf_blocked_websites_title)
            (getView() as AppControlsEnterWebsiteContract.View).setTitleType(BLOCK_TYPE_RES)
        } else {
            toolbarStateHandler.setTitleBarTitle(R.string.cf_trusted_websites_title)
            (getView() as AppControlsEnterWebsiteContract.View).setTitleType(TRUST_TYPE_RES)
        }
    }

    /**
     * Submit website to be blocked/ trusted.
     *
     * @param website domain/web address of the website.
     */
    override fun submitWebsite(website: String) {
        (getView() as AppControlsEnterWebsiteContract.View).hideKeyboard()

        val policy = CustomPolicy()
        // Exactly one of blockDomain or whitelistDomain is set here. trackAddWebsiteSuccess relies
        // on this when it takes whichever one is non-null.
        if (blockType === BlockType.BLOCKLIST_URL) {
            policy.apply {
                blockDomain = DomainPolicy(website, DomainPolicy.BLOCK_DOMAIN)
            }
        } else {
            policy.apply {
                whitelistDomain = DomainPolicy(website, DomainPolicy.WHITELIST_DOMAIN)
            }
        }

        // The resulting stream emits Progress first, then one event per interactor result. An
        // upstream error is turned into a RESTRICTION_CREATE_FAILED failure instead of ending the
        // stream.
        policiesInteractor.addCustomPolicy(assetId, policy).let {
            it.map {
                when (it) {
                    is PoliciesInteractor.AddResult.New -> UiEvent.Success.successEvent
                    is PoliciesInteractor.AddResult.ExistSameCategory -> UiEvent.Failure(RestrictionError.EXISTS_SAME_CATEGORY)
                    is PoliciesInteractor.AddResult.ExistOtherCategory -> UiEvent.Failure(RestrictionError.EXISTS_ALTERNATE_CATEGORY)
                }
            }.startWith(UiEvent.Progress.progressEvent)
                    .onErrorReturn { t ->
                        Log.e(t, "Error while adding custom restriction.")
                        UiEvent.Failure(RestrictionError.RESTRICTION_CREATE_FAILED)
                    }
                    .doOnNext {  if (it.success) trackAddWebsiteSuccess(policy) }
                    .doOnError { trackAddWebsiteFailed(it) }
        }.observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(PresenterEvent.DEACTIVATED))
                .subscribe({ handleUiEvent(it) }, { handleRestrictionError(it) })

    }

    private fun trackAddWebsiteFailed(t: Throwable) {
        // A failure is tracked under the same event type as a success and differs only by
        // success=false plus the attached error.
        val type = if (blockType === BlockType.BLOCKLIST_URL) Type.websiteBlockedEdit else Type.websiteAllowedEdit
        analyticsService.track(AnalyticsEvent(type)
                .setTabPrefix(TabPrefix.contentFilters)
                .addProperty("success", false)
                .addError(javaClass, t))
    }

    private fun trackAddWebsiteSuccess(policy: CustomPolicy) {
        val isBlockType = blockType === BlockType.BLOCKLIST_URL
        val type = if (isBlockType) Type.websiteBlockedEdit else Type.websiteAllowedEdit
        // For a BLOCKLIST_URL entry this picks blockDomain, since whitelistDomain was left unset.
        // Its domain becomes the website property.
        val domain = policy.blockDomain ?: policy.whitelistDomain
        analyticsService.track(AnalyticsEvent(type)
                .setTabPrefix(TabPrefix.contentFilters)
                .addProperty("success", true)
                .addProperty("website", domain?.domain)
                .addProperty("action", action)
                .addProperty("source", source))

        // This bumps the blocked or allowed website counter and pushes the mapped result as
        // analytics user properties. The empty error handler drops any failure of this update.
        currentUserPropertiesService.updateProperties {
            if (isBlockType) {
                it.setBlockWebsiteEngagement().incrementBlockedWebsites()
            } else {
                it.setAllowWebsiteEngagement().incrementAllowedWebsites()
            }
        }.subscribe(
             {
                analyticsService.setUserProperty(it.getPropertiesMapped())
            }
            ) {}
    }

    /**
     * Traces: Progress shows loading and nothing else. Failure(EXISTS_SAME_CATEGORY) hides loading
     * and calls showAlreadyExists. Failure(RESTRICTION_CREATE_FAILED) hides loading and shows the
     * error state. Success hides loading and pops to the root.
     */
    private fun handleUiEvent(event: UiEvent) {
        uiStateHandler.displayLoadingState(event.inProgress)
        if (event.success) {
            router.popToRoot()
            return
        }

        // isError becomes true only for RESTRICTION_CREATE_FAILED. Progress has a null
        // restrictionError, so the let block is skipped and no message appears.
        var isError = false
        event.restrictionError?.let {
            when (it) {
                RestrictionError.EXISTS_SAME_CATEGORY -> (getView() as AppControlsEnterWebsiteContract.View).showAlreadyExists()
                RestrictionError.EXISTS_ALTERNATE_CATEGORY -> (getView() as AppControlsEnterWebsiteContract.View).showExistsOnList(blockType, displayName)
                else -> { isError = true }
            }
        }

        if (isError) {
            uiStateHandler.displayErrorState()
        }
    }

    /**
     * Errors that reach the subscriber bypass handleUiEvent, so loading is cleared here to keep
     * the indicator from staying on behind the error state.
     */
    private fun handleRestrictionError(t: Throwable) {
        uiStateHandler.displayLoadingState(false)
        uiStateHandler.displayErrorState(t)
    }
}
