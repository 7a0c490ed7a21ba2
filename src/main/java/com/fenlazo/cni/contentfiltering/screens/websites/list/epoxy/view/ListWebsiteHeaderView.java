/*
 * A vertical, centered header that inflates its layout into itself and has setters for the title,
 * the subtitle and the visibility of an image shown for an empty list. ButterKnife finds the three
 * child views right after inflation.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.list.epoxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlazo.locator.R;

public class ListWebsiteHeaderView extends LinearLayout {

    @BindView(R.id.header_title)
    TextView title;
    @BindView(R.id.header_subtitle)
    TextView subtitle;
    @BindView(R.id.empty_website_list_img)
    ImageView imageView;

    public ListWebsiteHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Orientation and gravity are set in code before the layout is inflated, so they are
        // already in place when the children are added.
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.cf_list_website_header_view, this, true);
        ButterKnife.bind(this);
    }

    public void setTitle(String titleString){
        title.setText(titleString);
    }

    public void setSubtitle(String subtitleString){
        subtitle.setText(subtitleString);
    }

    public void setImageViewVisibility(boolean visible) {
        // Uses GONE rather than INVISIBLE, so a hidden image takes up no space.
        imageView.setVisibility(visible ? VISIBLE : GONE);
    }
}
