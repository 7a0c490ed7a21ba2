/*
 * A horizontal row inflated from cf_customize_content_view, with an optional image, a title, a
 * blocked or not-blocked subtitle, detail text, a switch and a dropdown arrow that opens an extra
 * detail view. The constructor inflates and binds the views, and the setters then fill them.
 * setImage also moves the text container beside the image or into its place.
 * setExpandedDetailVisibility turns the arrow while it swaps the detail's visibility.
 */
package com.fenlazo.cni.contentfiltering.screens.customize.epoxy.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.g.d;
import com.bumptech.glide.load.resource.b.b;
import com.bumptech.glide.load.resource.bitmap.j;
import com.fenlazo.cni.ui.glide.CloudinaryUrl;
import com.fenlazo.cni.ui.glide.GlideApp;
import com.fenlazo.locator.R;

public class BlockCustomizeContentView extends LinearLayout {

    @BindView(R.id.content_image)
    protected ImageView image;
    @BindView(R.id.content_title)
    protected TextView title;
    @BindView(R.id.content_subtitle)
    protected TextView subtitle;
    @BindView(R.id.content_detail)
    protected TextView detail;
    @BindView(R.id.content_text_container)
    protected View textContainer;
    @BindView(R.id.content_dropdown_container)
    protected View dropdownContainer;
    @BindView(R.id.content_dropdown_image)
    protected ImageView dropdownImage;
    @BindView(R.id.content_switch)
    protected Switch selected;
    @BindView(R.id.content_expanded_detail)
    protected View expandedDetail;

    /**
     * Built once per view and reused by every load in setImage.
     */
    private final d requestOptions = new d().a(new j());

    public BlockCustomizeContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);

        // Inflation must come first, because ButterKnife.bind looks up these ids in the views just
        // added.
        LayoutInflater.from(context).inflate(R.layout.cf_customize_content_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * A null or empty url hides the image and skips loading. textContainer's params are cast to
     * RelativeLayout.LayoutParams, so its parent must be a RelativeLayout. Each branch removes the
     * other branch's rule, so a reused view keeps only one horizontal anchor.
     */
    public void setImage(String imageUrl) {
        int imageVisibility = (imageUrl == null || imageUrl.isEmpty()) ? View.GONE : View.VISIBLE;
        image.setVisibility(imageVisibility);

        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) textContainer.getLayoutParams();
        if (imageVisibility == View.VISIBLE) {
            params.removeRule(RelativeLayout.ALIGN_PARENT_START);
            params.addRule(RelativeLayout.END_OF, R.id.content_image);
        } else {
            params.removeRule(RelativeLayout.END_OF);
            params.addRule(RelativeLayout.ALIGN_PARENT_START, 1);
        }

        if (imageVisibility == View.VISIBLE) {
            GlideApp.with(getContext())
                    .ar(new CloudinaryUrl(imageUrl))
                    .b(b.ma())
                    .d(requestOptions)
                    .c(image);
        }
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setDetail(String text) {
        detail.setText(text);
    }

    public View getExpandedDetail() {
        return expandedDetail;
    }

    /**
     * One flag drives the switch and the subtitle: true gives the blocked string in red_toggle,
     * false the not-blocked string in dark_grey. setChecked also fires any listener already
     * attached through setSwitchOnClickListener when the state changes.
     */
    @Override
    public void setSelected(boolean selected) {
        int colorStateId = selected ? R.color.red_toggle : R.color.dark_grey;
        this.selected.setChecked(selected);
        subtitle.setText(selected ? getContext().getString(R.string.cf_customize_blocked)
                : getContext().getString(R.string.cf_customize_not_blocked));
        subtitle.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), colorStateId));
    }

    /**
     * Clicks are taken by the dropdown container, not by this whole row.
     */
    public void setDropdownOnClickListener(View.OnClickListener listener) {
        dropdownContainer.setOnClickListener(listener);
    }

    public void setSwitchOnClickListener(CompoundButton.OnCheckedChangeListener listener) {
        selected.setOnCheckedChangeListener(listener);
    }

    /**
     * Does nothing if the visibility already matches. The start angle comes from the current
     * visibility: expanding from GONE turns the arrow from 0 to -180 degrees, and collapsing from
     * VISIBLE turns it from 180 to 360, over 150 ms. The detail's visibility changes at once,
     * without waiting for the animation.
     */
    public final void setExpandedDetailVisibility(final int visibility) {
        if (expandedDetail.getVisibility() != visibility) {
            int startValue = expandedDetail.getVisibility() == View.GONE ? 0 : 180;
            int value = visibility == View.VISIBLE ? -180 : 180;
            ObjectAnimator arrowAnimation = ObjectAnimator.ofFloat(
                    dropdownImage, "rotation", startValue, startValue + value);
            arrowAnimation.setDuration(150);
            arrowAnimation.start();
            expandedDetail.setVisibility(visibility);
        }
    }

}
