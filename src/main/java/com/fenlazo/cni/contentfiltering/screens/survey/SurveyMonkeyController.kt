/*
 * Shows a survey screen. On attach it either adjusts the shared toolbar or, when no title bar is
 * visible, reveals the layout's own back button. It then adds an SMFeedbackFragment, built from
 * the survey hash and custom variables, to the host activity's fragment manager. When a change
 * starts, a visible title bar gets its title, child name and default back navigation back.
 */
package com.fenlazo.cni.contentfiltering.screens.survey

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType
import com.c.a.a.e
import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler
import com.fenlazo.cni.util.surveymonkey.SMFeedbackFragment
import com.fenlazo.locator.R
import org.json.JSONObject

/**
 * Controller for displaying survey content.
 */
class SurveyMonkeyController : Controller, e {

    lateinit var surveyHash: String
    lateinit var customVariables: JSONObject
    lateinit var toolbarStateHandler: ToolbarStateHandler

    /**
     * The three lateinit fields are set only here. A controller built through the Bundle
     * constructor leaves them unset, so onAttach and onChangeStarted would throw
     * UninitializedPropertyAccessException.
     */
    constructor(surveyHash: String, customVariables: JSONObject, toolbarStateHandler: ToolbarStateHandler) : super() {
        this.surveyHash = surveyHash
        this.customVariables = customVariables
        this.toolbarStateHandler = toolbarStateHandler
    }

    constructor(args: Bundle) : super(args)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View =
            inflater.inflate(R.layout.controller_survey_monkey, container, false)

    override fun onAttach(view: View) {
        super.onAttach(view)
        // isTitleBarVisible picks the back control: the toolbar's close-style back or the button
        // inside this layout.
        if(toolbarStateHandler.isTitleBarVisible){
            toolbarStateHandler.setBackNavigation(ToolbarStateHandler.BackImageType.BACK_CLOSE)
            toolbarStateHandler.showTitleBarTitle(false)
            toolbarStateHandler.showTitleBarChildName(false)
        } else {
            // Without a title bar, show the layout's own back button.
            val backButton = view.findViewById<ImageView>(R.id.back_navigation)!!
            backButton.visibility = View.VISIBLE
            backButton.setOnClickListener {
                router.handleBack()
            }
        }
        // The cast requires the host activity to be an AppCompatActivity. The fragment is added
        // with no container view and is found by SMFeedbackFragment.TAG.
        val activity = activity as AppCompatActivity
        val fragment = SMFeedbackFragment.newInstance(surveyHash, customVariables)
        activity.supportFragmentManager
                .beginTransaction()
                .add(fragment, SMFeedbackFragment.TAG)
                .commit()
    }

    override fun onChangeStarted(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
        // Undoes the toolbar changes from onAttach. The same check keeps a hidden title bar
        // untouched.
        if(toolbarStateHandler.isTitleBarVisible) {
            toolbarStateHandler.showTitleBarChildName(true)
            toolbarStateHandler.showTitleBarTitle(true)
            toolbarStateHandler.setDefaultBackNavigation()
        }
        super.onChangeStarted(changeHandler, changeType)
    }
}
