package com.fenlazo.locator.presentation.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlazo.locator.R;

/**
 * A full-width banner over a screen telling of a child's state: paused internet, or a device that
 * lost its protection (tamper). Tapping it is left to the owner's click listener.
 */
public class AlertBannerView extends LinearLayout {

    private final TextView description;

    public AlertBannerView(Context context) {
        this(context, null);
    }

    public AlertBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        setClickable(true);

        description = new TextView(context);
        description.setId(R.id.alert_banner_description);
        description.setTextColor(ContextCompat.getColor(context, R.color.alert_banner_text));
        addView(description, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        setTamperStyle();
    }

    public void setAlertBannerDescription(String text) {
        description.setText(text);
    }

    /**
     * The colours of a child whose internet is paused.
     */
    public void setPausedStyle() {
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.alert_banner_paused));
    }

    /**
     * The colours of a child whose device lost its protection.
     */
    public void setTamperStyle() {
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.alert_banner_tamper));
    }

    public void hide() {
        setVisibility(GONE);
    }
}
