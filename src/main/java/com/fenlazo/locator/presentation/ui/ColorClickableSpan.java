/*
 * Clickable span drawn underlined in a color given as a resource id; onClick is empty, so
 * subclasses supply the click action through the protected constructor.
 */
package com.fenlazo.locator.presentation.ui;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ColorClickableSpan extends ClickableSpan {

    final Context context;
    final int color;

    protected ColorClickableSpan(Context context, @ColorRes int color) {
        this.context = context;
        this.color = color;
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * The color resource is resolved again on every draw, after the default link styling has been
     * applied.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(context, color));
        ds.setUnderlineText(true);
    }
}
