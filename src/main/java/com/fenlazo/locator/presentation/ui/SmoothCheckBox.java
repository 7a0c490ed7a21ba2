/*
 * A round checkable view drawn on a canvas. It draws a border circle, then a filled circle and a
 * white tick whose size and opacity follow progress. setChecked(checked, animate, notify) is the
 * single path for state changes: it stores checked, cancels any running animation, then either
 * animates progress from its current value to 0 or 1 or sets it at once, and may tell the
 * listener. A tap reaches it through performClick and toggle, which is the only path that
 * notifies. The Checkable setChecked animates but does not notify.
 */
package com.fenlazo.locator.presentation.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.fenlazo.locator.R;

/**
 * A round check box whose fill and tick grow in when it is checked. A tap toggles it and tells the
 * listener.
 */
public class SmoothCheckBox extends View implements Checkable {

    /**
     * Told after a tap has changed the checked state.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged();
    }

    /**
     * Length of the fill and tick animation in milliseconds.
     */
    private static final long ANIMATION_MS = 200;

    /**
     * The paints are configured once in the constructor and reused on every draw.
     */
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Rebuilt on each draw from the current size.
     */
    private final Path tickPath = new Path();

    private boolean checked;
    /** 0 shows the empty circle, 1 the filled circle with its tick. */
    private float progress;
    /**
     * Non-null while an animation started by this view may still be running. It is kept so the
     * next change can cancel it.
     */
    private ValueAnimator animator;
    private OnCheckedChangeListener listener;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One colour serves both border and fill. Stroke widths scale with density, so the 2 dp
        // border is 6 px at density 3.
        int color = android.support.v4.content.ContextCompat.getColor(context, R.color.primary_blue);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(color);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(2.5f * density);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setColor(Color.WHITE);
        // Makes the view clickable so that taps reach performClick.
        setClickable(true);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Required by Checkable. The change animates, but the listener is not told, so code that
        // sets the state does not trigger its own callback.
        setChecked(checked, true, false);
    }

    /**
     * @param animate whether the change is animated
     * @param notify  whether the listener is told
     */
    public void setChecked(boolean checked, boolean animate, boolean notify) {
        // The state is stored before any animation starts, so isChecked reports the new value at
        // once.
        this.checked = checked;
        if (animator != null) {
            // Cancelling leaves progress at the value it had reached, so the next animation starts
            // from there instead of jumping. For example, unchecking halfway through checking runs
            // from 0.5 back to 0.
            animator.cancel();
            animator = null;
        }
        float target = checked ? 1f : 0f;
        // When animate is false, or when there is no window to draw into, progress jumps straight
        // to the target.
        if (animate && isAttachedToWindow()) {
            animator = ValueAnimator.ofFloat(progress, target);
            animator.setDuration(ANIMATION_MS);
            animator.addUpdateListener(a -> {
                progress = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            progress = target;
            invalidate();
        }
        // Called after progress is set or the animation starts, whether or not the state actually
        // changed.
        if (notify && listener != null) {
            listener.onCheckedChanged();
        }
    }

    @Override
    public void toggle() {
        // The only path that notifies the listener.
        setChecked(!checked, true, true);
    }

    @Override
    public boolean performClick() {
        // toggle runs before super.performClick, so any OnClickListener already sees the new
        // state.
        toggle();
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view asks for 24 dp, which is 72 px at density 3. resolveSize lets an exact spec, or
        // a smaller at-most spec, override that.
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Inset by the stroke width so the border stays inside the view. A 72 px view at density 3
        // has a 6 px border, so radius = 36 - 6 = 30.
        float radius = Math.min(cx, cy) - borderPaint.getStrokeWidth();
        canvas.drawCircle(cx, cy, radius, borderPaint);
        // At progress 0 only the empty border is drawn.
        if (progress > 0f) {
            // The fill grows from the centre with progress. The tick points are fractions of the
            // radius, so the tick scales with the view.
            canvas.drawCircle(cx, cy, radius * progress, fillPaint);
            tickPath.reset();
            tickPath.moveTo(cx - radius * 0.45f, cy);
            tickPath.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            tickPath.lineTo(cx + radius * 0.45f, cy - radius * 0.3f);
            // The tick fades in with progress: 0.5 gives 127.5, which rounds to alpha 128.
            tickPaint.setAlpha(Math.round(255 * progress));
            canvas.drawPath(tickPath, tickPaint);
        }
    }
}
