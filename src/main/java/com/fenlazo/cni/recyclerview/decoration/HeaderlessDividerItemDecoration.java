/*
 * Draws a divider under each laid-out child except child index 0, using the parent's drawable and
 * insets but each child's own edges, translation and alpha, so dividers follow animating rows.
 */
package com.fenlazo.cni.recyclerview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A line divider that doesn't draw the first item in the list.
 * Useful for lists with a table header to make a nicer transition between the line divider and the first row.
 */
public class HeaderlessDividerItemDecoration extends SimpleDividerItemDecoration {

    /**
     * Base opacity read from a default Paint, 255, at construction; it is scaled by each child's
     * alpha when drawing.
     */
    private final int alpha;

    public HeaderlessDividerItemDecoration(Context context) {
        super(context);
        Paint paint = new Paint();
        alpha = paint.getAlpha();
    }

    public HeaderlessDividerItemDecoration(Context context, int paddingLeft, int paddingRight) {
        super(context, paddingLeft, paddingRight);
        Paint paint = new Paint();
        alpha = paint.getAlpha();
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Starting at 1 skips child index 0, the first row currently laid out, so no divider is
        // drawn under it.
        for (int childnum = 1; childnum < parent.getChildCount(); childnum++) {
            View child = parent.getChildAt(childnum);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Children whose adapter position is not below the state's item count get no divider.
            if (params.getViewAdapterPosition() < state.getItemCount()) {
                int top = (int) (child.getBottom() + params.bottomMargin + child.getTranslationY());
                int bottom = (int) (top + divider.getIntrinsicHeight() + child.getTranslationY());
                int left = (int) (child.getLeft() + paddingLeft + child.getTranslationX());
                int right = (int) (child.getRight() - paddingRight + child.getTranslationX());

                divider.setBounds(left, top, right, bottom);
                // Example: base alpha 255 and child alpha 0.5 give 127, since the cast truncates
                // 127.5.
                int newAlpha = (int) (child.getAlpha() * alpha);
                divider.setAlpha(newAlpha);
                divider.draw(c);
            }
        }
    }
}
