/*
 * A list entry that carries only a title, with a null contact and a selection flag that starts
 * false.
 */
package com.fenlazo.locator.presentation.addfamily.contactpicker

class HeaderContact(val title: String) : SelectableContact(null)
