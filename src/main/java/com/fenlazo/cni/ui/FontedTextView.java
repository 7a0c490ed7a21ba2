/*
 * A text view that adds a spoken suffix to the content description of clickable text, and routes
 * typeface changes through FontedViewHelper when a helper is present. The suffix comes from index
 * 0 of the FontedViewHelper styleable, or from a string resource when that is unset, and is read
 * once during construction. setOnClickListener rebuilds the description from the text, or from the
 * hint when the text is empty. While helper is null, both setTypeface overloads call the
 * superclass directly.
 */
package com.fenlazo.cni.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.fenlazo.locator.R;

public class FontedTextView extends AppCompatTextView {
    FontedViewHelper helper;
    Context context;
    String contentDescriptionSuffix;

    /**
     * This constructor skips init, so no suffix is read.
     */
    public FontedTextView(Context context) {
        super(context);
        this.context = context;
    }

    public FontedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FontedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        isInEditMode();
        contentDescriptionSuffix = readSuffix(attrs);
        // A view marked clickable in XML gets the suffixed description at once, built from the
        // text set during inflation.
        if (isClickable()) {
            setContentDescription(getText());
        }
    }

    private String readSuffix(AttributeSet attrs) {
        String suffix;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontedViewHelper);
        try {
            suffix = a.getString(0);
        } finally {
            a.recycle();
        }
        // Falls back to link_suffix_content_desc when the attribute is absent.
        if (suffix == null) {
            suffix = context.getResources().getString(R.string.link_suffix_content_desc);
        }
        return suffix;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
        CharSequence charSequence = getText();
        CharSequence value;
        // Example: empty text with the hint "Email" uses "Email" as the base. Non-empty text is
        // used ahead of any hint.
        if ((charSequence == null || charSequence.length() == 0) && getHint() != null && getHint().length() > 0) {
            value = getHint();
        } else {
            value = charSequence;
        }
        setContentDescription(value);
    }

    @Override
    public void setContentDescription(CharSequence contentDescription) {
        // Example: text "Terms" with suffix S on a clickable view gives "Terms; S". A view that is
        // not clickable keeps the plain value.
        if (isClickable()) {
            super.setContentDescription(contentDescription + "; "
                                        + contentDescriptionSuffix);
        } else {
            super.setContentDescription(contentDescription);
        }
    }

    @Override
    public void setTypeface(Typeface tf) {
        if (helper == null) {
            // no helper, e.g. during the super constructor
            super.setTypeface(tf);
        } else if (!helper.typefaceOverridden) {
            // The helper sets typefaceOverridden and calls setTypeface(tf, style) on this view,
            // which then takes the overridden branch. That flag is what stops the two calls from
            // recursing.
            helper.setTypeface(tf);
        } else {
            // the helper has already applied a typeface.
            super.setTypeface(tf);
            // Clearing the flag lets the next outside call go through the helper again.
            helper.typefaceOverridden = false;
        }
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        if (helper == null) {
            // no helper, e.g. during the super constructor
            super.setTypeface(tf, style);
        } else if (!helper.typefaceOverridden) {
            // Same round trip as the one-argument overload: the helper rebuilds the font for this
            // style and calls back into the overridden branch.
            helper.setTypefaceStyle(style);
        } else {
            // the helper has already applied a typeface.
            super.setTypeface(tf, style);
            helper.typefaceOverridden = false;
        }
    }
}
