package com.fenlazo.cni.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * ViewPager that pages vertically by swapping touch axes and moving each page vertically instead
 * of horizontally.
 */
public class VerticalViewPager extends ViewPager {


    public VerticalViewPager(Context context) {
        super(context);
        init();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    // Initializes the view pager with the appropriate transformer and overscroll mode
    private void init() {
        setPageTransformer(true, new VerticalPageTransformer());
        // Disable overscroll
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    // Swaps the x/y coordinate of a motion event
    private MotionEvent swapXY(MotionEvent ev) {
        // The axes are swapped and rescaled to the view's proportions. On a 1080x1920 view, a
        // touch at (540, 480) becomes (270, 960).
        float width = getWidth();
        float height = getHeight();
        ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        return ev;
    }

    // Intercepts touch events for swapping
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // The parent passes this same event on to children, so it must go back to its real
        // coordinates.
        swapXY(ev); // Swapping back, as we overwrote the ev object
        return intercepted;
    }

    // Handles touch events for swapping
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }

    // Private class for transforming the state of pages within the view pager
    private static class VerticalPageTransformer implements ViewPager.PageTransformer {
        @Override
        public final void transformPage(View page, float position) {
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                page.setAlpha(0);
            } else if (position <= 1) { // [-1,1]

                page.setAlpha(1);

                // Counteract the default slide transition
                page.setTranslationX(page.getWidth() * -position);

                //set Y position to swipe in from top
                float yPosition = position * page.getHeight();
                page.setTranslationY(yPosition);
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                page.setAlpha(0);
            }
        }
    }
}
