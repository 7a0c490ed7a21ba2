/*
 * Declares a singleton object that has no members or behavior.
 */
package com.fenlazo.locator.bizlogic.receivers.impl

object ReceiversProvided
