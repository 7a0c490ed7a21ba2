/*
 * Shows one block of more-info content as a header line stacked over a body. The constructor
 * inflates the layout and binds both text views, so the setters work as soon as construction ends.
 */
package com.fenlazo.cni.contentfiltering.screens.moreinfo.epoxy.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlazo.locator.R;

public class MoreInfoContentView extends LinearLayout {

    @BindView(R.id.more_info_content_header)
    TextView header;
    @BindView(R.id.more_info_content_body)
    TextView body;

    public MoreInfoContentView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        // Passing true attaches the inflated children to this layout, which is where the bind call
        // below looks for them.
        LayoutInflater.from(context).inflate(R.layout.cf_more_info_content_view, this, true);
        ButterKnife.bind(this);
    }

    public void setHeader(String header) {
        this.header.setText(header);
    }

    public void setBody(String text) {
        // The body string is parsed as HTML, so tags in it become styling rather than literal
        // text.
        this.body.setText(Html.fromHtml(text));
    }
}
