/*
 * Wraps an optional contact with a mutable selection flag, so a list can mark entries as picked.
 */
package com.fenlazo.locator.presentation.addfamily.contactpicker

import com.fenlazo.locator.presentation.addfamily.contactpicker.contacts.Contact

/**
 * The contact is nullable so title-only entries can share this type.
 */
open class SelectableContact(var contact: Contact?) {
    var isSelected = false
}
