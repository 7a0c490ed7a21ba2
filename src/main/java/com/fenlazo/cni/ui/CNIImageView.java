/*
 * Image view that adds no behavior to AppCompatImageView; its three constructors pass the context,
 * XML attributes and default style attribute straight to the matching parent constructors.
 */
package com.fenlazo.cni.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class CNIImageView extends AppCompatImageView {

    public CNIImageView(Context context) {
        super(context);
    }

    public CNIImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CNIImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
