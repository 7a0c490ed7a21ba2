/*
 * Drives the add-website screen. When the view starts, it sets the toolbar title and loads the
 * asset's custom policies, which buildModels turns into a blocked entry and a trusted entry with
 * counts. Loading, success and failure all arrive as UiEvent values in onUiEvent, which updates
 * the loading state, passes data to the view or sends errors to showError. The subscription is
 * bound to the DEACTIVATED presenter event. Choosing an entry opens the matching website list
 * through the router.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.add

import com.fenlazo.cni.base.RxPresenterImpl
import com.fenlazo.cni.base.rxlifecycle.PresenterEvent
import com.fenlazo.cni.contentfiltering.ContentFilteringRouter
import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler
import com.fenlazo.cni.contentfiltering.models.UiStateHandler
import com.fenlazo.cni.contentfiltering.screens.websites.PoliciesInteractor
import com.fenlazo.cni.contentfiltering.screens.websites.WebsitesViewEnum
import com.fenlazo.cni.dependencyinjection.qualifiers.Primitive
import com.fenlazo.cni.rx.UiEvent
import com.fenlazo.locator.R
import com.fenlazo.locator.data.entity.CustomPolicy
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

internal class AppControlsAddWebsitePresenterImpl @Inject constructor(
        @Primitive private val assetId: String,
        private val policiesInteractor:PoliciesInteractor,
        private val router:ContentFilteringRouter,
        private val uiStateHandler: UiStateHandler,
        private val toolbarStateHandler: ToolbarStateHandler) 
    :RxPresenterImpl<AppControlsAddWebsiteContract.View>(), AppControlsAddWebsiteContract.Presenter {

    override fun onViewStart() {
        super.onViewStart()
        toolbarStateHandler.setTitleBarTitle(R.string.cf_websites_header)
        getCustomRestrictions()
    }

    private fun getCustomRestrictions() {
        // Errors can arrive as a UiEvent.failure value or through onError, and both paths end in
        // showError.
        policiesInteractor.getCustomPolicies(assetId)
                .p {
                    buildModels(it)
                }
                .h(AndroidSchedulers.mainThread())
                .p { UiEvent.success(it) }
                .MN()
                .m { UiEvent.failure(it) }
                .bj(UiEvent.loading())
                .a(bindUntilEvent(PresenterEvent.DEACTIVATED))
                .a({onUiEvent(it)}, {onError(it)})
    }

    private fun onUiEvent(event: UiEvent<List<AddWebsiteModel>>) {
        // Runs for every event, so the loading indicator is updated before success data or an
        // error is handled.
        uiStateHandler.displayLoadingState(event.inProgress)
        if (event.successValue != null) {
            view.setData(event.successValue)
        } else if (event.error != null) {
            showError(event.error)
        }
    }

    private fun onError(throwable: Throwable) {
        showError(throwable)
    }

    private fun showError(throwable: Throwable){
        // Any error pops the router back to its root before the error state is shown, which leaves
        // this screen.
        router.popToRoot()
        uiStateHandler.displayErrorState(throwable)
    }

    /**
     * Because the when is used as an expression, it must cover every Type value.
     */
    override fun onWebsiteTypeSelected(type: AddWebsiteModel.Type) =
        when(type){
            AddWebsiteModel.Type.BLOCKED -> router.showWebsiteList(WebsitesViewEnum.BLOCKED)
            AddWebsiteModel.Type.TRUSTED -> router.showWebsiteList(WebsitesViewEnum.TRUSTED)
        }
    
    companion object {
        /**
         * Each policy counts toward at most one entry. A non-null blockDomain counts as blocked, a
         * whitelistDomain counts as trusted only when there is no blockDomain, and policies with
         * neither are ignored. For example, policies [block, whitelist, block, neither] increment
         * blocked twice and trusted once. An empty list still returns both entries with no
         * increments, always in the order blocked, then trusted.
         */
        private fun buildModels(policies: List<CustomPolicy>): List<AddWebsiteModel> {
            val blocked = AddWebsiteModel(AddWebsiteModel.Type.BLOCKED)
            val trusted = AddWebsiteModel(AddWebsiteModel.Type.TRUSTED)
            policies
                    .forEach { policy ->
                        if (policy.blockDomain != null) {
                            blocked.incrementRestrictions()
                        } else if (policy.whitelistDomain != null) {
                            trusted.incrementRestrictions()
                        }
                    }
            return arrayOf(blocked, trusted).asList()
        }
    }
}
