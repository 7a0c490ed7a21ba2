/*
 * A clickable banner built entirely in code: one full-width, centred, white TextView on a frame
 * whose background colour comes from the paused or tamper style. Callers set the text and pick a
 * style. hide removes the banner from layout with GONE, and this class has no counterpart that
 * makes it visible again.
 */
package com.fenlazo.locator.presentation.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenlazo.locator.R;

/**
 * Banner shown on top of a child's screens: one line of text on a coloured band, paused or
 * tamper style. It is built in code by the banner controllers.
 */
public class AlertBannerView extends FrameLayout {

    private final TextView description;

    public AlertBannerView(Context context) {
        this(context, null);
    }

    public AlertBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The same padding, read once in pixels from the dimension resource, goes on all four
        // sides.
        int padding = getResources().getDimensionPixelSize(R.dimen.alert_banner_padding);
        description = new TextView(context);
        // A fixed id lets the TextView be found with findViewById.
        description.setId(R.id.alert_banner_description);
        description.setGravity(Gravity.CENTER);
        description.setTextColor(ContextCompat.getColor(context, R.color.white));
        description.setPadding(padding, padding, padding, padding);
        addView(description, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Being clickable, the banner consumes taps instead of passing them to the views beneath
        // it.
        setClickable(true);
    }

    public void setAlertBannerDescription(CharSequence text) {
        description.setText(text);
    }

    /**
     * The constructor applies no style, so the background stays as the attrs left it until one of
     * these is called.
     */
    public void setPausedStyle() {
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.alert_banner_paused));
    }

    public void setTamperStyle() {
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.alert_banner_tamper));
    }

    public void hide() {
        setVisibility(GONE);
    }
}
