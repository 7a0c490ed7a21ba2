/*
 * Holds a forceHide flag, and because it is a plain class, instances compare by identity rather
 * than by value.
 */
package com.fenlazo.locator.events

class TamperBannerOverrideEvent(val forceHide: Boolean)
