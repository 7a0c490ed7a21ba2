/*
 * Shows a single title centred horizontally in a vertical layout. It inflates its own layout and
 * binds the title view at construction, so setTitle can be called right after.
 */
package com.fenlazo.cni.contentfiltering.screens.moreinfo.epoxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlazo.locator.R;

public class MoreInfoHeaderView extends LinearLayout {

    @BindView(R.id.more_info_title)
    TextView title;

    public MoreInfoHeaderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);

        setGravity(Gravity.CENTER_HORIZONTAL);
        // With attachToRoot true, the children are added directly to this view before the bind
        // call looks them up.
        LayoutInflater.from(context).inflate(R.layout.cf_more_info_header_view, this, true);
        ButterKnife.bind(this);
    }

    public void setTitle(String titleStr) {
        this.title.setText(titleStr);
    }
}
