/*
 * Binds a text field row whose edits flow back out through one listener. Each bind clears the
 * watcher left on the view, writes the hint and text, then installs a fresh watcher that passes
 * the full text to textChangedListener. The watcher is kept in the view's tag between binds, which
 * is how the next bind finds it.
 */
package com.fenlazo.cni.contentfiltering.screens.customize.epoxy.model;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.airbnb.epoxy.n;
import com.fenlazo.locator.R;

/**
 * One text input row; the controller uses the TextInputModel_ subclass.
 */
public abstract class TextInputModel extends n {

    /**
     * Written into the field on every bind; edits don't update it, they only reach the listener.
     */
    String text;

    String hint;

    OnTextChangedListener textChangedListener;

    /**
     * Called with the whole text after each edit.
     */
    public interface OnTextChangedListener {
        void onTextChanged(String newText);
    }

    @Override
    public final void F(Object object) {
        // The cast fails unless the layout's root view is an EditText.
        EditText editText = (EditText) object;

        // The watcher from an earlier bind is removed first, so a reused view reports only to this
        // model's listener, and setting the text below is not reported as an edit.
        Object previous = editText.getTag();
        if (previous instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) previous);
        }
        editText.setHint(hint);
        editText.setText(text);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field is read at each edit, so edits made while the listener is null are
                // dropped.
                if (textChangedListener != null) {
                    textChangedListener.onTextChanged(s.toString());
                }
            }
        };
        editText.addTextChangedListener(watcher);
        // Takes over the view's tag, so no other code should store its own tag on this EditText.
        editText.setTag(watcher);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.cf_customize_text_input_model;
    }
}
