// Stand-in for RxBinding2's TextViewTextChangeEvent: the text of a TextView after a change; xr = text.
package com.jakewharton.rxbinding2.widget;

/**
 * Holds only the changed text in this stub, while RxBinding2's event also carries the view and the
 * change's start, before and count.
 */
public final class TextViewTextChangeEvent {
    private final CharSequence text;

    public TextViewTextChangeEvent(CharSequence text) {
        this.text = text;
    }

    public CharSequence xr() {
        return text;
    }
}
