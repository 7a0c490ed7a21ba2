/*
 * A footer inflated from cf_customize_footer_view, with a lead-in line and a link.
 * updateFooterText chooses both strings, and setOnClickListener routes clicks to the link.
 */
package com.fenlazo.cni.contentfiltering.screens.customize.epoxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlazo.locator.R;

public class BlockCustomizeFooterView extends LinearLayout {

    @BindView(R.id.lead_in_text)
    protected TextView leadInText;
    @BindView(R.id.link_text)
    protected TextView linkText;

    public BlockCustomizeFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.cf_customize_footer_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Only when blocked and all are both true do you get the lead-in formatted with leadInArg and
     * the all-blocked link. Any other pair, for example all true with blocked false, empties the
     * lead-in and shows the not-all-blocked link.
     */
    public final void updateFooterText(boolean all, String leadInArg, boolean blocked) {
        if (blocked && all) {
            leadInText.setText(getResources().getString(R.string.cf_customize_footer_lead_in_text, leadInArg));
            linkText.setText(R.string.cf_customize_footer_all_blocked_link);
        } else {
            leadInText.setText(null);
            linkText.setText(R.string.cf_customize_footer_not_all_blocked_link);
        }
    }

    /**
     * The listener goes to linkText only; the footer layout itself gets no click listener.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        linkText.setOnClickListener(l);
    }
}
