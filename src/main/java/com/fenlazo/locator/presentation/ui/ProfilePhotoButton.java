/*
 * Frame layout that inflates the profile photo layout into itself, binds its image and hint views,
 * and draws a circular border over its own full size in onDraw. Callers then set the bitmap
 * through setProfileImage and toggle the hint backdrop through setHintBackgroundVisible, both of
 * which need the binding done in init.
 */
package com.fenlazo.locator.presentation.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlazo.locator.R;

public class ProfilePhotoButton extends FrameLayout {

    @BindView(R.id.profile_image)
    ImageView profileImage;

    @BindView(R.id.hint_container)
    View hintContainer;


    private Paint   borderPaint;
    private RectF   photoBounds;

    /** The thickness of the border in stroke width */
    private int     borderWidth;

    public ProfilePhotoButton(Context context) {
        super(context);

        init();
    }

    public ProfilePhotoButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ProfilePhotoButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public void setHintBackgroundVisible(boolean visible) {
        int colorRes = visible
                ? R.color.profile_photo_hint_bg
                : android.R.color.transparent;

        hintContainer.setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    private void init() {
        // ViewGroups skip onDraw by default; without this the border would never be drawn.
        setWillNotDraw(false);

        photoBounds = new RectF();
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        int borderColor = ContextCompat.getColor(getContext(), R.color.primary_blue);
        borderPaint.setColor(borderColor);
        Resources res = getContext().getResources();
        float borderWidth = res.getDimension(R.dimen.profile_photo_border_width);

        setBorderWidth(0);

        // Binding must follow inflation, since the required views are looked up among the children
        // just inflated and a missing one throws.
        inflate(getContext(), R.layout.view_profile_photo, this);
        ButterKnife.bind(this);
    }

    private void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Insetting by half the stroke keeps the stroke, which is centered on the path, inside the
        // view; for example a width of 5 gives halfWidth 2 by integer division, so the oval runs
        // from 2 to the width minus 2.
        int halfWidth = borderWidth / 2;
        photoBounds.set(halfWidth, halfWidth, getWidth() - halfWidth, getHeight() - halfWidth);

        canvas.drawArc(photoBounds,
                0, // start angle
                360, // sweep angle
                true, // use center
                borderPaint);
    }

    public void setProfileImage(Bitmap icon) {
        profileImage.setImageBitmap(icon);
    }
}
