/*
 * Declares a class with no members, so instances carry no state.
 */
package com.fenlazo.locator.presentation.util

class RequestCodes
