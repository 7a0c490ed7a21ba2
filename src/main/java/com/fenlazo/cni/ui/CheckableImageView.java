/*
 * Image view with a checked flag that it exposes as the platform checked state, so a state-list
 * drawable can change its look when checked. setChecked and toggle update the flag and call
 * refreshDrawableState, which rebuilds the state in onCreateDrawableState; drawableStateChanged
 * then pushes that state into the current image and redraws.
 */
package com.fenlazo.cni.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.Checkable;

import com.fenlazo.locator.R;

public class CheckableImageView extends AppCompatImageView implements Checkable {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean checked;
    /**
     * Last id given to setImageResource, 0 when none was given or the image was cleared; it lets a
     * repeated id skip reloading.
     */
    private int imageResId;

    public CheckableImageView(Context context) {
        this(context, null);
    }

    public CheckableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CheckableImageView);
        try {
            a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One slot more than requested leaves room for mergeDrawableStates to add the checked
        // state.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        Drawable image = getDrawable();
        if (image != null) {
            image.setState(getDrawableState());
            invalidate();
        }
    }

    @Override
    public void setImageResource(int resId) {
        // Id 0 always clears the image, while a non-zero id loads only if it differs from the
        // stored one: 5 then 5 loads once, but 5, 0, 5 loads twice.
        if (resId == 0 || resId != imageResId) {
            this.imageResId = resId;
            setImageDrawable(imageResId != 0? ContextCompat.getDrawable(getContext(), imageResId) : null);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new drawable gets the current state at once, so it starts with the right checked look.
        if(getDrawable() != null) {
            getDrawable().setState(getDrawableState());
            invalidate();
        }
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        if(getDrawable() != null) {
            getDrawable().setState(getDrawableState());
        }
        this.checked = checked;
        refreshDrawableState();
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
