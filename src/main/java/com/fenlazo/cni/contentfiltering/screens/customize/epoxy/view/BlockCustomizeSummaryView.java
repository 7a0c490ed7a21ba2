/*
 * Compound row that inflates its own layout into itself and exposes setters that write straight to
 * the bound children, so callers set text, state and listeners without touching the subviews.
 */
package com.fenlazo.cni.contentfiltering.screens.customize.epoxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlazo.locator.R;

/**
 * Summary row of a category: the restriction that blocks the whole category, with its switch and a
 * more-info link, above the header of the category's single restrictions.
 */
public class BlockCustomizeSummaryView extends LinearLayout {

    @BindView(R.id.summary_title)
    protected TextView title;
    @BindView(R.id.summary_subtitle)
    protected TextView subtitle;
    @BindView(R.id.summary_switch)
    protected Switch selected;
    @BindView(R.id.summary_more_info)
    protected View moreInfo;
    /**
     * Public, unlike the other bound views, so code outside this class can reach the header
     * directly.
     */
    @BindView(R.id.summary_customize_header)
    public View customizeHeader;

    public BlockCustomizeSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        // Inflation must finish before ButterKnife.bind, because binding looks up the ids inside
        // the inflated layout and fails on any that are missing.
        LayoutInflater.from(context).inflate(R.layout.cf_customize_summary_view, this, true);
        ButterKnife.bind(this);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setSubtitle(String text) {
        subtitle.setText(text);
    }

    /**
     * Overrides View.setSelected without calling super, so the view's own selected state never
     * changes; only the switch is checked or unchecked.
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected.setChecked(selected);
    }

    /**
     * A checked-change listener; it also fires when setSelected changes the switch from code.
     */
    public void setSwitchOnClickListener(CompoundButton.OnCheckedChangeListener listener) {
        selected.setOnCheckedChangeListener(listener);
    }

    public void setMoreInfoButtonListener(View.OnClickListener listener) {
        moreInfo.setOnClickListener(listener);
    }
}
