/*
 * Shows one category row. The constructor inflates the layout into this LinearLayout, and
 * ButterKnife fills the three view fields. Callers then push in the title text, the status text, a
 * blocked or unblocked colour and an image URL through the setters. Images load through GlideApp,
 * wrapped in a CloudinaryUrl, using the options object built once in the constructor.
 */
package com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.g.d;
import com.bumptech.glide.load.resource.bitmap.j;
import com.fenlazo.cni.ui.FontedTextView;
import com.fenlazo.cni.ui.glide.CloudinaryUrl;
import com.fenlazo.cni.ui.glide.GlideApp;
import com.fenlazo.locator.R;

/**
 * It represents a view of blockable category. It has an image, a title and a blocked status.
 */
public class CategoryView extends LinearLayout {

    @BindView(R.id.category_title)
    protected FontedTextView categoryTitle;

    @BindView(R.id.blocked_status)
    protected FontedTextView blockedStatus;

    @BindView(R.id.category_image)
    protected ImageView categoryImage;

    /**
     * Built once per view and reused by every setCategoryImage call, so each load shares the same
     * settings.
     */
    private final d requestOptions;

    public CategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Options are set up before inflation, and the same placeholder drawable resource is
        // passed to both configuration calls.
        requestOptions = new d()
                .a(new j())
                .bW(R.drawable.img_placeholder_onboarding)
                .bX(R.drawable.img_placeholder_onboarding);

        LayoutInflater.from(context)
                .inflate(R.layout.cf_dashboard_category_list_item, this, true);
        ButterKnife.bind(this);
    }

    public void setCategoryTitle(String title) {
        categoryTitle.setText(title);
    }

    public void setBlockedStatus(String statusText) {
        this.blockedStatus.setText(statusText);
    }

    public void setStatusColor(boolean isBlocked) {
        // True picks blocked_positive and false picks blocked_negative; the colour resource id is
        // resolved to a colour int against the view's context.
        int color = isBlocked ? R.color.blocked_positive : R.color.blocked_negative;
        blockedStatus.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setCategoryImage(String imageUrl) {
        // The load runs asynchronously into categoryImage, so a later call on the same view
        // replaces the earlier request for that ImageView.
        GlideApp.with(getContext())
                .load(new CloudinaryUrl(imageUrl))
                .apply(requestOptions)
                .into(categoryImage);
    }
}
