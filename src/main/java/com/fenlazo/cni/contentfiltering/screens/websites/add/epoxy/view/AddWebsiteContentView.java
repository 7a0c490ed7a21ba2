/*
 * Horizontal row view that inflates its own layout and uses ButterKnife to bind its child views,
 * two background drawables and a count format string. Setters fill in the image, title, subtitle
 * and site count. The sites count view is public so the model can toggle its visibility directly.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.add.epoxy.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlazo.locator.R;

import java.util.Locale;

public class AddWebsiteContentView extends LinearLayout {
    @BindView(R.id.content_image)
    ImageView image;
    @BindView(R.id.content_title)
    TextView title;
    @BindView(R.id.content_subtitle)
    TextView subtitle;
    /**
     * Public because AddWebsiteContentModel passes it straight to ViewUtils.setVisible.
     */
    @BindView(R.id.content_sites_count)
    public TextView sitesCount;
    @BindDrawable(R.drawable.background_add_website_blocked)
    Drawable blockedBackground;
    @BindDrawable(R.drawable.background_add_website_trusted)
    Drawable trustedBackground;
    /**
     * Format pattern that setSitesCount fills with the count through String.format.
     */
    @BindString(R.string.cf_website_added)
    String websiteCountText;

    public AddWebsiteContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.cf_add_website_content_view, this, true);
        // Must follow the inflate, since the bound views live in the inflated layout.
        ButterKnife.bind(this);
    }

    public void setImage(int imageRes, boolean isBlocked) {
        // The flag only chooses the background; the icon resource is applied the same way in both
        // cases.
        if(isBlocked) {
            this.image.setBackground(this.blockedBackground);
        } else {
            this.image.setBackground(this.trustedBackground);
        }

        this.image.setImageResource(imageRes);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setSubtitle(String subtitle) {
        this.subtitle.setText(subtitle);
    }

    public void setSitesCount(int count) {
        // Formatting with Locale.ENGLISH renders the number the same way whatever the device
        // locale is.
        this.sitesCount.setText(String.format(Locale.ENGLISH, websiteCountText, count));
    }
}
