/*
 * On each bind the tile shows the title from infoModel and forwards taps to tileClickListener,
 * together with this model and the same info object.
 */
package com.fenlazo.cni.contentfiltering.screens.moreinfo.epoxy.model;

import android.widget.TextView;

import com.airbnb.epoxy.n;
import com.fenlazo.locator.R;

/**
 * One reaction tile; the controller uses the ReactionTileModel_ subclass.
 */
public abstract class ReactionTileModel extends n {

    /**
     * Read only at bind, where the same object feeds both the text and the click callback.
     */
    ReactionTileInfo infoModel;

    OnTileClickListener tileClickListener;

    /**
     * Called with the tapped tile's model and its info.
     */
    public interface OnTileClickListener {
        void onTileClick(ReactionTileModel_ model, ReactionTileInfo infoModel);
    }

    @Override
    public final void F(Object object) {
        // The cast fails unless the layout's root view is a TextView.
        TextView tileView = (TextView) object;
        // A null info leaves the tile with empty text.
        tileView.setText(infoModel != null ? infoModel.getTitle() : null);
        // Both branches set the listener, so a reused view never keeps another tile's click.
        if (tileClickListener != null) {
            // The cast assumes this instance is a ReactionTileModel_; any other subclass would
            // throw when tapped.
            tileView.setOnClickListener(v -> tileClickListener.onTileClick((ReactionTileModel_) this, infoModel));
        } else {
            tileView.setOnClickListener(null);
        }
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.cf_more_info_reaction_tile_model;
    }
}
