/*
 * Applies a fixed Typeface to spanned text for both drawing and measuring, so measured widths
 * match drawn text, and simulates styles the paint's old face had but the new face lacks.
 */
package com.fenlazo.util.ui;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * A span that modifies the typeface of text. Great for custom fonts!
 * 
 */
public class CustomTypefaceSpan extends TypefaceSpan {
	private final Typeface typeface;
	
	public CustomTypefaceSpan(String family, Typeface typeface) {
		super(family);
		this.typeface = typeface;
	}
	
	@Override
	public void updateDrawState(TextPaint ds) {
		applyTypeface(ds, typeface);
	}
	
	@Override
	public void updateMeasureState(TextPaint paint) {
		applyTypeface(paint, typeface);
	}
	
	private static void applyTypeface(Paint paint, Typeface typeface) {
		Typeface oldtf = paint.getTypeface();
		int oldStyle = oldtf == null ? 0 : oldtf.getStyle();
		// Keeps style bits set on the old face but not the new one; e.g. old BOLD_ITALIC (3) with
		// new BOLD (1) gives 2, so only italic is faked, by a skew.
		int antiStyle = oldStyle & ~ typeface.getStyle();
		
		if ((antiStyle & Typeface.BOLD) != 0) {
			paint.setFakeBoldText(true);
		}
		
		if ((antiStyle & Typeface.ITALIC) != 0) {
			paint.setTextSkewX(-0.25f);
		}
		
		paint.setTypeface(typeface);
	}
}
