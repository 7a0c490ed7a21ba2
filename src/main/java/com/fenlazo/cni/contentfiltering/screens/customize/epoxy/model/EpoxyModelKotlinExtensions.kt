/*
 * Adds a chainable lambda form of onTextChangedListener to TextInputModel_.
 */
package com.fenlazo.cni.contentfiltering.screens.customize.epoxy.model

inline fun TextInputModel_.textChanged(crossinline block: (newText: String) -> Unit): TextInputModel_ {
    onTextChangedListener { newText -> block(newText) }
    return this
}
