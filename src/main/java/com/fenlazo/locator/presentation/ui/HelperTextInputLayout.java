/*
 * TextInputLayout that adds a helper line under the edit text and never lets the helper and the
 * error line be enabled together. Enabling the helper creates a TextView and adds it to the
 * layout; disabling it removes that view. setErrorEnabled removes the helper while an error is
 * enabled, and brings it back with a fade-in when the error is turned off and helper text exists.
 * setHelperText stores the text, enables the helper when needed and fades it in or out.
 */
package com.fenlazo.locator.presentation.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Interpolator;
import android.widget.TextView;

import com.fenlazo.locator.R;

/**
 * TextInputLayout with a helper text below the edit text; the helper text and the error
 * text are never enabled at the same time.
 */

public class HelperTextInputLayout extends TextInputLayout {

    /**
     * Non-null only while helperTextEnabled is true.
     */
    protected TextView helperTextView;
    protected boolean helperTextEnabled;
    /**
     * Mirrors the error state so the override can tell real changes from repeated calls.
     */
    protected boolean errorEnabled;
    protected int helperTextAppearance;
    protected ColorStateList helperTextColor;
    protected CharSequence helperText;

    /**
     * Shared by all fade animations of the helper line.
     */
    static final Interpolator interpolator = new android.support.v4.view.animation.FastOutSlowInInterpolator();

    public HelperTextInputLayout(Context context) {
        super(context);
        helperTextAppearance = R.style.HelperTextAppearance;
        helperTextEnabled = false;
        errorEnabled = false;
    }

    /**
     * XML values are only stored here; no helper view exists until setHelperTextEnabled(true) or a
     * non-empty setHelperText.
     */
    public HelperTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        helperTextAppearance = R.style.HelperTextAppearance;
        helperTextEnabled = false;
        errorEnabled = false;

        final TypedArray a = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.HelperTextInputLayout,
                0, 0);

        try {
            // Read by styleable index: 1 gives the color and 0 the text; both are null when the
            // attribute is absent.
            helperTextColor = a.getColorStateList(1);
            helperText = a.getText(0);
        } finally {
            a.recycle();
        }
    }

    public int getHelperTextAppearance() {
        return helperTextAppearance;
    }

    /**
     * Affects only helper views created afterwards; a view already shown keeps its appearance.
     */
    public void setHelperTextAppearance(int helperTextAppearance) {
        this.helperTextAppearance = helperTextAppearance;
    }

    /**
     * Like the appearance, this applies only when the next helper view is created.
     */
    public void setHelperTextColor(ColorStateList helperTextColor) {
        this.helperTextColor = helperTextColor;
    }

    public void setHelperTextEnabled(boolean enabled) {
        if (helperTextEnabled != enabled) {

            // Disabling the error can re-enable the helper by itself. setErrorEnabled(false) calls
            // setHelperText, which, with helperTextEnabled still false and text present, calls
            // back here with true and creates the view. The check below then finds the state
            // already matching and skips creating a second view.
            if (enabled && errorEnabled) {
                setErrorEnabled(false);
            }

            if (helperTextEnabled != enabled) {

                if (enabled) {
                    // A fresh view is built on each enable; its text comes from the stored
                    // helperText.
                    helperTextView = new TextView(getContext());
                    helperTextView.setTextAppearance(getContext(), helperTextAppearance);

                    if (helperTextColor != null) {
                        helperTextView.setTextColor(helperTextColor);
                    }

                    helperTextView.setText(helperText);
                    helperTextView.setVisibility(View.VISIBLE);

                    addView(helperTextView);

                    if (helperTextView != null) {
                        // Copies the edit text's start and end padding so the helper lines up with
                        // the typed text; getEditText() must already return the child EditText at
                        // this point.
                        ViewCompat.setPaddingRelative(helperTextView, ViewCompat.getPaddingStart(getEditText()), 0,
                                ViewCompat.getPaddingEnd(getEditText()), getEditText().getPaddingBottom());
                     }

                } else {
                    removeView(helperTextView);
                    helperTextView = null;
                }
                helperTextEnabled = enabled;
            }
        }
    }

    public void setHelperText(@Nullable CharSequence helperText) {

        this.helperText = helperText;

        // When the helper is disabled, non-empty text enables it and goes on to the fade-in; empty
        // text returns early and skips the accessibility event.
        if (!helperTextEnabled) {
            if (!TextUtils.isEmpty(this.helperText)) {
                setHelperTextEnabled(true);
            } else {
                return; // disabled and empty, no need for work
            }
        }

        if (!TextUtils.isEmpty(helperText)) {
            helperTextView.setText(helperText);
            helperTextView.setVisibility(VISIBLE);

            // Starts from transparent each time, so replacing visible text also fades in over 200
            // ms; the null listener clears any listener left from an earlier fade-out.
            ViewCompat.setAlpha(helperTextView, 0f);
            ViewCompat.animate(helperTextView)
                    .alpha(1f)
                    .setDuration(200L)
                    .setInterpolator(interpolator)
                    .setListener(null)
                    .start();
        } else {
            // Empty text fades a visible helper to transparent, then clears its text and sets
            // INVISIBLE, keeping its space; a helper that is already hidden is left as is.
            if (helperTextView.getVisibility() == VISIBLE) {
                ViewCompat.animate(helperTextView)
                        .alpha(0f)
                        .setDuration(200L)
                        .setInterpolator(interpolator)
                        .setListener(new ViewPropertyAnimatorListenerAdapter() {
                            @Override
                            public final void onAnimationEnd(View view) {
                                ((TextView) view).setText(null);
                                view.setVisibility(INVISIBLE);
                            }
                        })
                        .start();
            }
        }

        // Tells accessibility services that the content changed, on every path except the early
        // return.
        sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
    }

    /**
     * Calls with the current state do nothing. Enabling removes the helper before the error line
     * appears; disabling lets the parent hide the error first, then brings back any stored helper
     * text through setHelperText.
     */
    @Override
    public void setErrorEnabled(boolean enabled) {

        if (errorEnabled == enabled) {
            // nothing to do...
        } else {
            this.errorEnabled = enabled;

            if (enabled && helperTextEnabled) {
                setHelperTextEnabled(false);
            }

            super.setErrorEnabled(enabled);

            // Example: with helper "8+ chars" shown, setErrorEnabled(true) removes the helper
            // view; setErrorEnabled(false) then recreates it through setHelperText and fades the
            // text back in.
            if (!enabled && !TextUtils.isEmpty(helperText)) {
                setHelperText(helperText);
            }
        }
    }

}
