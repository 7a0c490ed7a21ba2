/*
 * Turns the parts of its own text that sit between $start and $end markers into clickable links.
 * The constructors that receive XML attributes first read the link color and the underline flag,
 * and every constructor then calls init so that links can be tapped. setClickableSpan rebuilds the
 * text from what is currently shown, so call it only after the marked text has been set.
 */
package com.fenlazo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenlazo.text.NoUnderlineLinkSpan;

public class LinkifyTextView extends TextView {

    private static final int defaultLinkColor = Color.parseColor("#008dbd");

    private int linkTextColor = defaultLinkColor;

    private boolean underlined = false;

    public LinkifyTextView(Context context) {
        super(context);
        init();
    }

    public LinkifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context,attrs);
        init();
    }

    public LinkifyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(context,attrs);
        init();
    }

    private void loadAttributes(Context context,  AttributeSet attrs) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LinkifyTextView, 0, 0);
        try {
            // The color is read as a plain int, and without the attribute it falls back to the
            // default blue.
            linkTextColor = a.getInt(R.styleable.LinkifyTextView_linkTextColor, defaultLinkColor);
            underlined = a.getBoolean(R.styleable.LinkifyTextView_underlined,false);
        } finally {
            a.recycle();
        }
    }

    /**
     * Replaces each text part enclosed in $start ... $end markers with the next of the given spans.
     */
    public void setClickableSpan(ClickableSpan ...clickableSpan) {
        String str = this.getText().toString();
        // Odd-indexed pieces are the marked parts: "Read $startterms$end now" splits into "Read ",
        // "terms" and " now", so only "terms" gets a span.
        String[] spnstr = str.split("\\$start|\\$end");
        this.setText("");
        int str_index  = 0;
        for(int i=0;i<spnstr.length;i++){
            if(i%2==1){
                SpannableStringBuilder spn = new SpannableStringBuilder(spnstr[i]);
                spn.setSpan(clickableSpan[str_index],0,spnstr[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if(underlined) {
                    // When underlining is on, only the text color changes; otherwise a
                    // NoUnderlineLinkSpan carrying the same color is added instead.
                    spn.setSpan(new ForegroundColorSpan(linkTextColor), 0, spnstr[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spn.setSpan(new NoUnderlineLinkSpan(0, linkTextColor), 0, spnstr[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The nth marked part takes the nth span, so the caller must pass at least as many
                // spans as there are marked parts; any extra spans are ignored.
                str_index++;
                this.append(spn);
            }else{
                this.append(spnstr[i]);
            }
        }
    }

    private void init() {
        // ClickableSpan only receives taps with this movement method, and the transparent
        // highlight hides the pressed-link background.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(getResources().getColor(android.R.color.transparent));
    }
}
