/*
 * A header frame inflated from cf_customize_header, with an image, a title, a subtitle and a back
 * button. Its setters fill the text, load the image through GlideApp and colour the subtitle by
 * blocked status. setBackNavigationListener gives the back button its click listener.
 */
package com.fenlazo.cni.contentfiltering.screens.customize.epoxy.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.g.d;
import com.bumptech.glide.load.resource.bitmap.j;
import com.fenlazo.cni.ui.glide.CloudinaryUrl;
import com.fenlazo.cni.ui.glide.GlideApp;
import com.fenlazo.locator.R;

public class BlockCustomizeHeaderView extends FrameLayout {

    /**
     * Package-private so the binding class in this package can assign these fields; backNavigation
     * is public as well.
     */
    @BindView(R.id.header_image)
    ImageView image;
    @BindView(R.id.header_title)
    TextView title;
    @BindView(R.id.header_subtitle)
    TextView subtitle;
    @BindView(R.id.back_button)
    public ImageView backNavigation;

    /**
     * Built once per view, with img_placeholder_category passed to both bW and bX, and reused by
     * every load.
     */
    private final d requestOptions = new d().a(new j())
            .bW(R.drawable.img_placeholder_category)
            .bX(R.drawable.img_placeholder_category);

    public BlockCustomizeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.cf_customize_header, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Visibility follows the url, and a null or empty url hides the image; the GlideApp request is
     * started on each call.
     */
    public void setImage(String imageUrl) {
        image.setVisibility((imageUrl == null || imageUrl.isEmpty()) ? GONE : VISIBLE);
        GlideApp.with(getContext())
                .ar(new CloudinaryUrl(imageUrl))
                .d(requestOptions)
                .c(image);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setSubtitle(String text) {
        subtitle.setText(text);
    }

    /**
     * Uses the same colours as the content row's subtitle: true gives red_toggle, false gives
     * dark_grey.
     */
    public void setStatusColor(boolean isBlock) {
        int colorStateId = isBlock ? R.color.red_toggle : R.color.dark_grey;
        subtitle.setTextColor(ContextCompat.getColor(getContext(), colorStateId));
    }

    public void setBackNavigationListener(View.OnClickListener listener) {
        backNavigation.setOnClickListener(listener);
    }
}
