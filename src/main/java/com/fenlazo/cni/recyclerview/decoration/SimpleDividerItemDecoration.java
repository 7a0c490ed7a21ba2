/*
 * Draws the line_divider drawable as a horizontal line under every laid-out child of a
 * RecyclerView, spanning the parent's width inside its padding plus optional extra left and right
 * insets that subclasses can read.
 */
package com.fenlazo.cni.recyclerview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenlazo.locator.R;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    protected final Drawable divider;
    /**
     * Extra insets added to the parent's padding; both stay 0 with the one-argument constructor.
     */
    protected int paddingLeft;
    protected int paddingRight;

    public SimpleDividerItemDecoration(Context context) {
        divider = ContextCompat.getDrawable(context, R.drawable.line_divider);
    }

    public SimpleDividerItemDecoration(Context context, int paddingLeft, int paddingRight) {
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        divider = ContextCompat.getDrawable(context, R.drawable.line_divider);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Example: width 1080, parent padding 16 on each side, paddingLeft 72 and paddingRight 0
        // give left 88 and right 1064.
        int left = parent.getPaddingLeft() + paddingLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - paddingRight;

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Each line starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height; the shared drawable's bounds are reset before every draw.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
