/*
 * Shows the repair screen and handles its repair button. When accessibility is off, the click
 * passes this controller to the accessibility presenter's pairing flow. When it is on, the click
 * marks the repair status as true in the data store and asks the navigator to refresh the root
 * view. The injected data store and navigator must be set before a click, because only the enabled
 * branch reads them.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.repair.deviceadmin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.OnClick

import com.bluelinelabs.conductor.Controller
import com.fenlazo.contentfiltering.ContentFiltering
import com.fenlazo.contentfiltering.app.R
import com.fenlazo.contentfiltering.app.screens.controllers.pairphone.AccessibilityContract
import com.fenlazo.contentfiltering.app.screens.controllers.pairphone.AccessibilityTipControllerBase
import com.fenlazo.contentfiltering.app.screens.routing.Navigator
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore
import com.fenlazo.contentfiltering.modules.AutomaticSetupModule

import javax.inject.Inject

class RepairController : AccessibilityTipControllerBase, RepairContract.View {

    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var automaticSetupModule: AutomaticSetupModule
    @Inject
    lateinit var dataStore: DataStore

    @Inject
    constructor() : super()

    constructor(args: Bundle) : super(args)

    override fun createPresenter(): AccessibilityContract.Presenter {
        return component.accessibilityPresenter()
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.view_repair, container, false)
    }

    @OnClick(R.id.repair_button)
    fun repairApp() {
        if (!ContentFiltering.isAccessibilityEnabled()) {
            getPresenter().pair(this as Controller)
        } else {
            dataStore.repairStatus.set(true)
            navigator.refreshRootView()
        }
    }
    /**
     * Empty body, so requests to turn the tooltip on or off change nothing on this screen.
     */
    override fun setTooltipEnabled(enabled: Boolean) {

    }

}
