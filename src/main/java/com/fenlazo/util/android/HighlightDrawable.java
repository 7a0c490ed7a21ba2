/*
 * Wraps one drawable as a single-layer LayerDrawable and tints it while pressed. On each state
 * change it applies a LightingColorFilter that multiplies by color when state_pressed is present,
 * clears the filter otherwise, and redraws.
 */
package com.fenlazo.util.android;

import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public class HighlightDrawable extends LayerDrawable {

    private int color;

    public HighlightDrawable(Drawable drawable) {
        // The default multiplier 0x444444 scales each RGB channel to about 27% (0x44 = 68 of 255),
        // darkening the image while pressed.
        this(drawable, 0x444444);
    }

    public HighlightDrawable(Drawable drawable, int color) {
        super(new Drawable[]{drawable});
        this.color = color;
    }

    /**
     * Takes effect on the next state change; it does not redraw by itself.
     */
    public void setColor(int color) {
        this.color = color;
    }

    @Override
    protected boolean onStateChange(int[] states) {
        boolean isStatePressedInArray = false;
        for (int state : states) {
            if (state == android.R.attr.state_pressed) {
                isStatePressedInArray = true;
            }
        }
        if (isStatePressedInArray) {
            super.setColorFilter(new LightingColorFilter(color, 0));
            super.invalidateSelf();
            return true;
        } else {
            super.setColorFilter(null);
            super.invalidateSelf();
            return true;
        }
    }

    /**
     * Reporting true makes the framework deliver state changes to onStateChange.
     */
    @Override
    public boolean isStateful() {
        return true;
    }
}
