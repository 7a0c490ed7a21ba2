/*
 * A row view that inflates its layout into itself, showing a restriction title and an image that
 * serves as the delete button. Its two child views are looked up by ButterKnife right after
 * inflation.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.list.epoxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlazo.locator.R;

public class ListWebsiteContentView extends RelativeLayout {

    @BindView(R.id.content_title)
   TextView title;
    @BindView(R.id.content_image)
    ImageView image;

    public ListWebsiteContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.cf_list_website_content_view, this, true);
        // Binding has to come after inflation, because the child views exist only once the layout
        // has been added to this view.
        ButterKnife.bind(this);
    }

    public void setTitle(String titleString){
        title.setText(titleString);
    }

    public void setDeleteOnClickListener(OnClickListener listener){
        // The listener goes on the image only, not on the whole row.
        image.setOnClickListener(listener);
    }
}
