/*
 * Dashboard header row inflated into a vertical, horizontally centred LinearLayout, with
 * ButterKnife binding its three child views. The setters write straight into those views, and the
 * click listener is redirected to the pause button.
 */
package com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlazo.locator.R;

/**
 * Dashboard header with an image, a title and a pause internet button.
 */
public class HeaderView  extends LinearLayout {

    @BindView(R.id.header_image)
    ImageView image;

    @BindView(R.id.header_title)
    TextView title;

    @BindView(R.id.pause_internet_button)
    Button pauseInternet;

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutInflater.from(context)
                .inflate(R.layout.cf_dashboard_list_item_header, this, true);
        ButterKnife.bind(this);
    }

    public void setImage(Drawable drawable) {
        image.setImageDrawable(drawable);
    }

    /**
     * Resource-id overload; the ImageView resolves the id itself instead of taking a ready
     * drawable.
     */
    public void setImage(int resId) {
        image.setImageResource(resId);
    }

    public void setTitle(String titleStr) {
        title.setText(titleStr);
    }

    /**
     * Overrides the view's own click listener, so any listener set on the header goes only to the
     * pause button. Taps elsewhere on the header do not reach it.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        pauseInternet.setOnClickListener(onClickListener);
    }
}
