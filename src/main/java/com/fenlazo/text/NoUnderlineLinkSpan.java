package com.fenlazo.text;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.StyleSpan;

/**
 * A style span represented as a link that should not render as underlined text in text views where it is used.
 */
public class NoUnderlineLinkSpan extends StyleSpan {

    /**
     * The constructor always overwrites this BLUE default.
     */
    private int linkColor = Color.BLUE;

    public NoUnderlineLinkSpan(int style, int linkColor) {
        super(style);
        this.linkColor = linkColor;
    }

    /**
     * Applies the style first, then forces the link colour and clears the underline on the paint.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(linkColor);
        ds.setUnderlineText(false);
    }
}
