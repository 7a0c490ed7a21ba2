/*
 * On each bind the tile shows the title from tileInfo and hands taps to tileClickListener,
 * together with this model, the tapped view and the same info object.
 */
package com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.model;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.n;
import com.fenlazo.locator.R;

/**
 * One restriction tile; the controller uses the RestrictionTileModel_ subclass.
 */
public abstract class RestrictionTileModel extends n {

    /**
     * Read only at bind, where the same object feeds both the text and the click callback.
     */
    RestrictionTileInfo tileInfo;

    OnTileClickListener tileClickListener;

    /**
     * Called with the tapped tile's model, its view and its info.
     */
    public interface OnTileClickListener {
        void onTileClick(RestrictionTileModel_ model, View view, RestrictionTileInfo tileInfo);
    }

    @Override
    public final void F(Object object) {
        // The cast fails unless the layout's root view is a TextView.
        TextView tileView = (TextView) object;
        // A null info leaves the tile with empty text.
        tileView.setText(tileInfo != null ? tileInfo.getTitle() : null);
        // Both branches set the listener, so a reused view never keeps another tile's click.
        if (tileClickListener != null) {
            // The cast assumes this instance is a RestrictionTileModel_; any other subclass would
            // throw when tapped.
            tileView.setOnClickListener(v -> tileClickListener.onTileClick((RestrictionTileModel_) this, v, tileInfo));
        } else {
            tileView.setOnClickListener(null);
        }
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.cf_dashboard_restriction_tile_model;
    }
}
