/*
 * Builds a centered, vertical two-line badge entirely in code, with fixed padding, a background
 * and one text color shared by both lines. Callers set the title, and the subtitle appears only
 * once given non-empty text, so a title-only badge takes one line.
 */
package com.fenlazo.cni.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlazo.locator.R;

/**
 * A small badge beside a feature's title telling it is a preview ("coming soon"): a title and an
 * optional subtitle under it.
 */
public class PreviewBadgeView extends LinearLayout {

    private final TextView title;
    private final TextView subTitle;

    public PreviewBadgeView(Context context) {
        // Passing null attrs routes the code-only constructor through the same setup.
        this(context, null);
    }

    public PreviewBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.preview_badge_background);
        // Converts 4dp to pixels for the current density, truncated by the cast; at density 2.0
        // this is 8px vertically and 16px horizontally.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        setPadding(padding * 2, padding, padding * 2, padding);

        int textColor = ContextCompat.getColor(context, R.color.preview_badge_text);
        title = new TextView(context);
        title.setTextColor(textColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        addView(title);
        subTitle = new TextView(context);
        subTitle.setTextColor(textColor);
        subTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        // Starts hidden so the badge lays out as a single line until setSubTitle shows it.
        subTitle.setVisibility(View.GONE);
        addView(subTitle);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * Null or empty hides the subtitle line.
     */
    public void setSubTitle(String text) {
        subTitle.setText(text);
        subTitle.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
