/*
 * A base accessibility service that only handles events while serviceActive is true. It passes raw
 * events to the web shield parent only while webShieldActive is true, then wraps each event in
 * Event for its subclasses.
 */
package com.fenlazo.contentfiltering.accessibility

import android.view.accessibility.AccessibilityEvent
import com.fenlazo.contentfiltering.model.Event
import com.fenlazo.contentfiltering.webshield.WebShieldAccessibilityService

abstract class AccessibilityService : WebShieldAccessibilityService() {

    protected abstract fun handleEvent(event: Event)
    protected abstract val serviceActive: Boolean
    protected abstract val webShieldActive: Boolean

    protected open fun preprocessEvent(event: Event) {}

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        if (serviceActive && event != null) {
            if (webShieldActive) {
                super.onAccessibilityEvent(event)
            }
            // preprocessEvent sees every event, but handleEvent sees only window state changes.
            // The source is recycled afterwards, so neither hook may keep it.
            with(Event(event)) {
                preprocessEvent(this)
                when (eventType) {
                    AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED -> {
                        handleEvent(this)
                    }
                }
                source?.recycle()
            }
        }
    }
}
