package com.fenlazo.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * RootLayout manages two child views: a menu (back view) and a content view (front view).
 * 
 * The menu has two states, open and closed. In the closed state, the front view fills the bounds of this layout
 * and in the open state the front view is offset to the right so that the menu is visible. The menu slides out as
 * it opens.
 */
public class RootLayout extends ViewGroup {
    
    // The states the menu can be in.
    private static enum MENU_STATE {
        MENU_CLOSED,   // The menu is closed
        MENU_OPEN,  // The menu is open
        MENU_MOVING,  // the menu is moving to a new position
        MENU_ANIMATING  // the menu is animating
    };
    /**
     * Static, so the state is shared by every RootLayout and outlives any single instance. A
     * layout created again after activity recreation starts in whatever state the last one left,
     * and init only sets it when it is still null.
     */
    private static MENU_STATE menuState;
    
    
    // The width in pixels of the front view part that stays visible while the menu is open.
    private static int menuWidth = -1;
    
    // The measured width of the menu toggle view.
    private int toggleWidth = -1;
    
    // The Android ViewConfiguration set of values.
    private ViewConfiguration viewConfig;
    
    // The threshold to distinguish between touch and move events.
    private int touchSlop;
    
    // The offset at which touch point and the menu should be offset by.
    private static int touchOffset = -1;
    
    // The offset value which the backView starts.
    private static int startMenuOffset = -1;
    
    // The offset to show a hint to the menu.
    private static int menuHintToShow = -1;
    
    // The width in pixels of the shadow.
    private static int shadowWidth = -1;
    
    // The X position of the last down event.
    private float downX; 
    
    // The current offset (X-Axis) of the menu as it is being moved or animated.
    private static int currentMenuX = 0;
    
    // The current offset (X-Axis) of the back view.
    private static int backMenuOffset = 0;
    
    // The maximum move width.
    private int maxMenuTravel;
    
    // The handler to perform the animation.
    private Handler handler = new AnimationHandler();
    
    // The custom portrait ratio configured for this RootLayout. If a portrait ratio
    // was not configured then this ratio is 'null'. Either a portrait or landscape ratio is used.
    private Double portraitWidthRatio;
    
    // The custom landscape ratio configured for this RootLayout. If a landscape ratio
    // was not configured then this ratio is 'null'. Either a portrait or landscape ratio is used.
    
    private Double landscapeWidthRatio;
    
    // if a custom portrait ratio is used and the portrait width is computed from that ratio
    // set the computed portrait width.
    int portraitWidth = -1;
    
    // if a custom landscape ratio is used and the landscape width is computed from that ratio
    // set the computed landscape width.
    int landscapeWidth = -1;
    
    // Flag to determine if the menu should be closed upon layout completion.
    // This flag is used when the activity is recreated via onRestoreInstanceState
    // to see if the menu should be closed and animated that way.
    private boolean pendingClose = false;
    
    // Delay in milliseconds before a queued menu animation starts.
    private int animationDelay = 0;
    
    // The menu scroller used to animate menu changes.
    private Scroller menuScroller;
    
    // Rect to be used in the onDraw for the carat location.
    private Rect caratRect = new Rect();
    
    // Temporary Rect.
    private Rect tempRect = new Rect();
    
    // Paint for shading the content view when the menu is extended.
    private Paint shadePaint = new Paint();
    
    // The scroller to animate the carat.
    private Scroller caratScroller;
    
    // Whether the carat is being scrolled.
    private boolean caratScrolling = false;
    
    // The handler for handling the caret animation.
    private Handler caratHandler  = new Handler();
    
    // Determines if the caret is disabled or not.
    private boolean caratDisabled = false;

    // The carat drawable; the carat is disabled when it is not set.
    private Drawable caratDrawable;

    // The current horizontal caratOffset.
    private int caratOffset = 0;
    
    // The height of the title bar.  Use this to prevent the carat from being drawn under the title bar.
    private int titleBarHeight = -1;
    
    // The shadow drawable.
    private Drawable shadowDrawable;
    
    // Determines if the shadow is disabled or not.
    private boolean shadowDisabled = false;
    
    // The index of the menu view in the ViewGroup.
    private int menuIndex;

    // The index of the content view in the ViewGroup.
    private int contentIndex;

    /**
     * A single tracker is reused across gestures and cleared on each accepted press.
     */
    private VelocityTracker velocityTracker;

    // A list of listeners wishing to be notified about the state of this menu layout.
    private List<OnMenuStateChangeListener> stateListeners = new ArrayList<OnMenuStateChangeListener>();

    // Determines if the menu hint is current being displayed on startup.
    private boolean menuHintActive = false;

    // A reference to the AbstractMenuLayout we will animate for selections.
    private AbstractMenuLayout menuLayout;

    // A previous value of the menu state.
    private MENU_STATE previousMenuState;

    // The edgewidth in pixels.
    private int edgeWidth;

    // A reference to the front view (content).
    private ViewGroup frontView;

    // A reference to the back view (menu).
    private ViewGroup backView;
    
    /**
     * Listener for menu state changes.
     */
    public static interface OnMenuStateChangeListener {
    }
    
    // Runnable to settle the menu into position once it has been moved.
    private Runnable settleRunnable = new Runnable() {
        
        /**
         * Runnable body.
         */
        @Override
        public void run() {
            
            // The runnable reposts itself about every 16 ms, roughly one frame at 60 Hz, until the
            // scroller finishes.
            if (menuScroller.computeScrollOffset()) {
                
                // If the scrolling is still in progress reschedule
                // this runnable to have another go at the next frame. 
                // Otherwise just let it go.
                handler.postDelayed(this, 16);
                
                // Update the positions of the views to their new locations.
                currentMenuX = menuScroller.getCurrX();
                int dx = currentMenuX - frontView.getLeft();
                frontView.offsetLeftAndRight(dx);
                // Maps the front offset onto the menu's slide. At currentMenuX 0 the menu sits
                // startMenuOffset pixels left of its open position, and at maxMenuTravel it sits
                // at 0. For example, with startMenuOffset 250, maxMenuTravel 600 and currentMenuX
                // 300, the result is 0.5 * 250 - 250 = -125. The float cast keeps the ratio from
                // truncating to 0.
                backMenuOffset = (int) ((((float) currentMenuX) / (maxMenuTravel)) * startMenuOffset) - startMenuOffset;
                int dx2 = backMenuOffset - backView.getLeft();
                backView.offsetLeftAndRight(dx2);
                invalidate(); // Force redraw.
                
            } else {

                // A final X of 0 means the close target was reached.
                if (menuScroller.getCurrX() == 0) {
                    hideMenu();
                    setMenuState(MENU_STATE.MENU_CLOSED);
                } else {
                    setMenuState(MENU_STATE.MENU_OPEN);
                }
                // Cleared so that a later transition starting from a moving or animating state
                // leaves it null, and setMenuState skips listener notification until a settled
                // state is recorded again.
                previousMenuState = null;
                
                // Scroller may jump straight to the last known position,
                // skipping the computation of the intermediate values.
                if (menuScroller.getCurrX() != frontView.getLeft()) {
                    currentMenuX = menuScroller.getCurrX();
                    int dx = currentMenuX - frontView.getLeft();
                    frontView.offsetLeftAndRight(dx);
                    backMenuOffset = (int) ((((float) currentMenuX) / (maxMenuTravel)) * startMenuOffset) - startMenuOffset;
                    int dx2 = backMenuOffset - backView.getLeft();
                    backView.offsetLeftAndRight(dx2);
                    invalidate(); // Force redraw.
                }
                
                // Drops any extra copy still queued, for example one posted by another animation
                // message.
                handler.removeCallbacks(settleRunnable); // Stop this Runnable.
                // offsetLeftAndRight does not survive a layout pass. onMeasure and onLayout
                // rebuild the child positions from menuState, currentMenuX and backMenuOffset, so
                // the new resting state must be laid out.
                requestLayout(); // Request re-layout
                
            }
        }
    };
    
    // Runnable to move the menu out of the way and back again (to make user aware of its existence)
    private Runnable hintRunnable = new Runnable() {
        
        @Override
        public void run() {
            // Stops rescheduling once the hint is cancelled by a drag or a release.
            if (menuHintActive) {
                if (menuScroller.computeScrollOffset()) {
                    
                    //If the scrolling is still in progress reschedule
                    // this runnable to have another go at the next frame. 
                    // Otherwise just let it go.
                    handler.postDelayed(this, 16);
                    
                    // Update the positions of the views to their new locations.
                    currentMenuX = menuScroller.getCurrX();
                    int dx = currentMenuX - frontView.getLeft();
                    frontView.offsetLeftAndRight(dx);
                    backMenuOffset = (int) ((((float) currentMenuX) / (maxMenuTravel)) * startMenuOffset) - startMenuOffset;
                    int dx2 = backMenuOffset - backView.getLeft();
                    backView.offsetLeftAndRight(dx2);
                    invalidate(); // Force redraw.
                    
                } else {
                    // After the hint has slid out, the moving state lets later move events drag
                    // the menu, and lets ACTION_UP settle it by velocity.
                    setMenuState(MENU_STATE.MENU_MOVING);
                }
            }
        }
    };
    
    // Runnable to scroll the carat position.
    private Runnable caratRunnable = new Runnable() {
        
        @Override
        public void run() {
            if (caratScroller.computeScrollOffset()) {
                
                // Continue until finished, each time requesting a redraw.
                // Once done actually cean up and request a re-layout.
                caratHandler.postDelayed(this, 16);
                invalidate(); // Force redraw.
                
            } else {
                
                // Finished.
                caratScrolling = false;
                caratHandler.removeCallbacks(caratRunnable);
                // A full layout returns the carat to the selected child once caratScrolling is
                // false.
                requestLayout(); // Do a full layout to get the carat back to it's 'proper' position.
                
            }
        }
    };
    
    /**
     * The menu layout reports a vertical carat offset here. dispatchDraw adds it to the selected
     * child's centre.
     */
    private AbstractMenuLayout.OnAnimateCaratListener caratListener = new AbstractMenuLayout.OnAnimateCaratListener() {
        
        @Override
        public void setCaratOffset(int offset) {
            caratOffset  = offset;
            invalidate();
        };
    };
    
    /**
     * x and y are computed in onMeasure and applied in onLayout. isMenu marks the back view, and
     * every other child is treated as the front view.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        
        // Indicates that the View is a menu layout. 
        public boolean isMenu;
        // The X position of this View.
        private int x;
        // The Y position of this View.
        private int y;
        
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Recycled in finally because TypedArray instances are pooled.
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RootLayout_LayoutParams);
            try {
                isMenu = a.getBoolean(R.styleable.RootLayout_LayoutParams_isMenu, false);
            } finally {
                a.recycle();
            }
        }
    
    }
    
    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        // Only width and height are copied, so isMenu is false and margins are dropped.
        return new LayoutParams(lp.width, lp.height);
    }
    
    public RootLayout(Context context) {
        super(context);
        init(context);
    }

    public RootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RootLayout);
        try {
          
            caratDisabled      = a.getBoolean(R.styleable.RootLayout_disableCarat, false);            
            caratDrawable      = a.getDrawable(R.styleable.RootLayout_caratDrawable);
            if (caratDrawable == null) {
                // if the carat drawable is 'null', automatically disable the carat
                caratDisabled = true;
            }
            
            shadowWidth        = a.getInteger(R.styleable.RootLayout_shadowWidth, -1);
            shadowDrawable     = a.getDrawable(R.styleable.RootLayout_shadow);
            // With no shadow drawable the width becomes 0, so init's default, applied only at -1,
            // is skipped.
            if (shadowDrawable == null) {
                shadowDisabled = true;
                shadowWidth = 0;
            }
            
            // These fields are static, so values read here apply to every RootLayout. A -1 default
            // lets init fill in a density-based value.
            touchOffset        = a.getInteger(R.styleable.RootLayout_touchOffset, -1);
            startMenuOffset    = a.getInteger(R.styleable.RootLayout_startMenuOffset, -1);
            menuHintToShow     = a.getInteger(R.styleable.RootLayout_menuHintToShow, -1);
        
        } finally {
          a.recycle();
        }
        init(context);
    }

    public RootLayout(Context context, AttributeSet attrs, int defStyle) {
        // defStyle is ignored.
        this(context, attrs);
    }

    private void init(Context context) {
        // Enable child view ordering.
        setChildrenDrawingOrderEnabled(true);
        
        // Initially the menu is hidden.
        if (menuState == null)
            menuState = MENU_STATE.MENU_CLOSED;
        
        // Interpolators differ: a custom curve for the menu slide and a linear one for the carat.
        menuScroller = new Scroller(context, new MenuScrollInterpolator());
        caratScroller = new Scroller(context, new LinearInterpolator());
        
        // Get the default view configuration.
        viewConfig = ViewConfiguration.get(context);
        
        // Get the touch slop from the configuration.
        touchSlop = viewConfig.getScaledTouchSlop();
        
        velocityTracker = VelocityTracker.obtain();
        
        final float density = getResources().getDisplayMetrics().density;
        
        if (menuWidth < 0) {
            menuWidth = (int) (50 * density + 0.5f);
        }
        
        if (touchOffset == -1) {
            touchOffset = (int) (25 * density + 0.5f);
        }
        
        if (startMenuOffset < 0) {
            // The defaults are dp values rounded to pixels. For example, at density 1.5, 125 * 1.5
            // + 0.5 = 188.
            startMenuOffset = (int) (125 * density + 0.5f);
        }
        
        if (menuHintToShow < 0) {
            menuHintToShow = (int) (35 * density + 0.5f);
        }
        
        if (shadowWidth == -1) {
            shadowWidth = (int) (2 * density + 0.5f);
        }
        
        this.edgeWidth = (int) (32 * density + 0.5f);
    }
    
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
    	// We expect our layout to contain two child views.
        if (childCount != 2) {
    	    // force default
        	return i;
        }
        
        // Keep the default ordering while both indices are still 0.
        if (menuIndex == 0 && contentIndex == 0) {
            return i;
        }
        
        // The menu is drawn first so the content view paints over it.
        switch (i) {
            case 0:
                return menuIndex;
            case 1:
                return contentIndex;
        }
        return -1;
    }

    public void setMenuToggleImage(View view) {
        
        view.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View view) {
                // Clicks are ignored while the menu is being dragged or animated.
                if (!isMoving() && !isAnimating()) {
                    if (isOpen()) {
                        animateClose();
                    } else {
                            animateOpen();
                    }
                }
                
            }
        });
        
        final View v = view;
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                toggleWidth = v.getMeasuredWidth();
                // redo the width calculations
                portraitWidth = -1;
                // Resetting the cached widths forces computeMenuWidth to use the newly measured
                // toggle width.
                landscapeWidth = -1;
                menuWidth = computeMenuWidth();
                // For example, a 1080 px wide layout with a 144 px toggle gives 936 px of travel.
                maxMenuTravel = getMeasuredWidth() - menuWidth;
                
                // Stop listening once the toggle width is known.
                ViewTreeObserver obs = v.getViewTreeObserver();
                if (obs.isAlive()) {
                    // The listener removes itself, so the width is read once per call.
                    obs.removeGlobalOnLayoutListener(this);
                }
            }
        });
    }
    
    /**
     * Width of the front strip left visible when open, cached per orientation while its cached
     * value is negative. A ratio gives widthPixels * ratio, for example 1080 * 0.15 = 162. Without
     * a ratio it is the toggle width, or the current menuWidth until the toggle has been measured.
     */
    private int computeMenuWidth() {
        int menuWeight = -1;
        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (landscapeWidth < 0) {
                if (landscapeWidthRatio == null) {
                    landscapeWidth = toggleWidth > 0? toggleWidth : -1;
                } else {
                    landscapeWidth = (int)(displayMetrics.widthPixels * landscapeWidthRatio);
                }
            }
            menuWeight = landscapeWidth;
        } else {
            if (portraitWidth < 0) {
                if (portraitWidthRatio == null) {
                    portraitWidth = toggleWidth > 0? toggleWidth : -1;
                } else {
                    portraitWidth = (int)(displayMetrics.widthPixels * portraitWidthRatio);
                }
            }
            menuWeight = portraitWidth;
        }
        return menuWeight < 0 ? menuWidth : menuWeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        
        // Calculate width for the menu.
        menuWidth = computeMenuWidth();
        
        int menuHeightChildSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST);
        int contentWidthChildSpec = 0;
        
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            
            // Every child must be a ViewGroup carrying RootLayout.LayoutParams, or the casts
            // throw.
            final ViewGroup child = (ViewGroup) getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            
            final LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Only MATCH_PARENT children get an exact height; all others are bounded by it.
            if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                menuHeightChildSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
            } else {
                menuHeightChildSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST);
            }

            int x = 0;
            if (lp.isMenu) {
                
                menuIndex = i;
                backView = child;
                // The carat needs the menu's first child to be an AbstractMenuLayout. Otherwise
                // the carat is disabled and not re-enabled here. An empty menu leaves the setting
                // unchanged.
                if (backView.getChildCount() != 0) {
                    final View container = backView.getChildAt(0);
                    if (container != null && container instanceof AbstractMenuLayout) {
                        menuLayout = (AbstractMenuLayout)container;
                        if (!caratDisabled)
                            menuLayout.setAnimateCaratListener(caratListener);
                    } else {
                        caratDisabled = true;
                    }
                }
                // When open the menu sits at 0; otherwise at backMenuOffset, which is zero or
                // negative.
                x = menuState == MENU_STATE.MENU_OPEN ? 0 : backMenuOffset;
                // The menu is as wide as the layout minus the visible front strip.
                contentWidthChildSpec = MeasureSpec.makeMeasureSpec(widthSize - menuWidth, MeasureSpec.EXACTLY);
                
            } else {
                
                contentIndex = i;
                frontView = child;
                // When open the front view sits at widthSize - menuWidth, which equals
                // maxMenuTravel.
                x = menuState == MENU_STATE.MENU_OPEN ? widthSize - menuWidth : currentMenuX;
                contentWidthChildSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
                
            }
            
            lp.x = x + getPaddingLeft();
            lp.y = 0 + getPaddingTop();

            child.measure(contentWidthChildSpec, menuHeightChildSpec);
        }
        
        // Set the size of the control.
        setMeasuredDimension(
                resolveSize(widthSize, widthMeasureSpec),
                resolveSize(heightSize, heightMeasureSpec));
        
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int height = getMeasuredHeight();
        if (!shadowDisabled)
            shadowDrawable.setBounds(0, 0, shadowWidth, height);
        
        // Recomputed on every layout so travel tracks size and orientation changes.
        maxMenuTravel = getMeasuredWidth() - menuWidth;
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            
            final LayoutParams lp = (LayoutParams) child.getLayoutParams();

            // Visibility is only forced in settled states. Moving and animating leave it as is.
            if (menuState == MENU_STATE.MENU_OPEN && lp.isMenu) {
                showMenu();
            } else if (menuState == MENU_STATE.MENU_CLOSED && lp.isMenu) {
                hideMenu();
            }
            
            child.layout(lp.x, lp.y, lp.x + child.getMeasuredWidth(), lp.y + child.getMeasuredHeight());
        }
        
        // The close is deferred to here because it needs frontView and maxMenuTravel from a
        // completed layout.
        if (pendingClose) {
            animateClose();
            pendingClose = false;
            animationDelay = 0;
        }
    }
    
    @Override
    protected void dispatchDraw(Canvas canvas) {
        
    	// Children are drawn first so the shadow, shade and carat land on top of them.
    	super.dispatchDraw(canvas);
        // Do nothing if the menu is fully closed.
        if (menuState == MENU_STATE.MENU_CLOSED) {
            
            return;
        }
        
        if (!shadowDisabled) {
            
            canvas.save();
            // Puts the shadow's right edge on the front view's left edge.
            canvas.translate(frontView.getLeft()-shadowWidth, 0);
            shadowDrawable.draw(canvas);
            canvas.restore();
        }
        
        // Calculate how much the content view is shaded via it's current offset.
        float shadeRatio = ((float) (maxMenuTravel - frontView.getLeft())) / maxMenuTravel;
        // calculate how much the menuLayout is moving along the x axis.
        float menuMoveRatio = ((float) frontView.getLeft()) / maxMenuTravel;

        // Only need to shade if the front view has been moved.
        if (frontView.getLeft() > 0) {
            
            
            // Only shade if needed.
            if (shadeRatio > 0) {
                
                // shadeRatio is 1 when closed and 0 when fully open. For example, with
                // maxMenuTravel 900 and front left 300, the ratio is 600/900 and the alpha is 113
                // of at most 170. The rectangle spans from the layout's left edge to the front
                // view's left edge, so it darkens the exposed menu area.
                shadePaint.setARGB((int) (shadeRatio * 170), 0, 0, 0);
                canvas.drawRect(0, 0, frontView.getLeft(), getMeasuredHeight(), shadePaint);
                
            }
            
            // Do not update the carat position if carat is disabled.
            if (!caratDisabled) {
                
                int left = frontView.getLeft();
                int top;
                
                // When not scrolling, the carat follows the vertical centre of the selected menu
                // child plus the offset pushed by the menu layout.
                if (!caratScrolling) {
                    View child = menuLayout.getSelectedChildView();
                    if (child != null) {
                        
                        child.getDrawingRect(caratRect);
                        offsetDescendantRectToMyCoords(child, caratRect);
                        top = (int)caratRect.exactCenterY() + caratOffset;
                    } else {
                        // With no selected child there is nothing to point at, and the carat is
                        // the last thing drawn, so the method returns.
                        return;
                    }
                    
                } else {
                    // During a carat scroll, the scroller's current Y replaces the selected
                    // child's position.
                    top = caratScroller.getCurrY();
                }
               
                canvas.save();
                // Clip the carat to the area left of the front view.
                canvas.clipRect(0, 0, left, getMeasuredHeight());
                int width  = caratDrawable.getIntrinsicWidth();
                // Half the intrinsic height, so caratTop centres the drawable on top.
                int height = caratDrawable.getIntrinsicHeight()/2;
                
                // calculate the current x position for the carat to slide out from.
                int caratSlideOffset = (int)((MenuScrollInterpolator.power(menuMoveRatio-1.0f, 5)+1.0f)*width);
                int caratTop = top - height;
                // With the clip ending at left, a slide offset of 0 keeps the carat hidden behind
                // the front view, and an offset equal to width shows it whole.
                int caratLeft = left - caratSlideOffset;
                // When the carat would rise above the title bar, it is pushed right in proportion
                // to how far it overlaps. For example, with titleBarHeight 100, caratTop 80, width
                // 20 and half-height 20, it moves 20 px further behind the clip.
                if (titleBarHeight != -1) {
                    // If the title bar has been calculated get the caret inside this distance.
                    int offset = (int) (((titleBarHeight - caratTop) * ((float)width/height)));
                    if (caratTop < titleBarHeight) {
                        caratLeft += offset;
                    }
                }
               
                // The bounds use the full intrinsic size. The halved height above only positions
                // the top.
                caratDrawable.setBounds(caratLeft, caratTop, caratDrawable.getIntrinsicWidth() + caratLeft, caratDrawable.getIntrinsicHeight() + caratTop);
                caratDrawable.draw(canvas);
                canvas.restore();
            }
            
        }
    }
    
    public void setDisableCarat(boolean disable) {
        caratDisabled = disable;
    }
    
    public void setTitleBarHeight(int titleBarHeight) {
        // Negative values are ignored, so once set the height cannot return to -1.
        if (titleBarHeight >= 0) {
            this.titleBarHeight = titleBarHeight;
        }
    }
    
    // Set the current state of the menu
    private void setMenuState(MENU_STATE state) {
        // The previous state is only remembered while the menu is clearly open or closed,
        // and listeners are only considered when that state has changed.
        if (menuState == MENU_STATE.MENU_CLOSED || menuState == MENU_STATE.MENU_OPEN) {
            previousMenuState = menuState;
        }
        menuState = state;
        // The listener loops have empty bodies, so a state change notifies nothing.
        if (stateListeners.size() != 0) {
            if (previousMenuState == null) {
                //we don't know our previous state do not notify our listeners
                return;
            }
            if (menuState != previousMenuState) {
                if (menuState == MENU_STATE.MENU_CLOSED) {
                    for (OnMenuStateChangeListener stateListener : stateListeners) {
                        // The listener interface declares no callbacks.
                    }
                } else if (menuState == MENU_STATE.MENU_OPEN) {
                    for (OnMenuStateChangeListener stateListener : stateListeners) {
                        // The listener interface declares no callbacks.
                    }
                }
            }
        }
    }
    
    public void setMenuStateChangeListener(final OnMenuStateChangeListener listener) {
        // Replaces any earlier listener; only one is kept.
        this.stateListeners.clear();
        this.stateListeners.add(listener);
    }
    
    /**
     * Display the menu layout.
     */
    private void showMenu() {
        if (backView != null) {
            if (menuLayout != null) {
                menuLayout.setVisibility(View.VISIBLE);
            }
            backView.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Hide the menu layout.
     */
    private void hideMenu() {
        if (backView != null) {
            if (menuLayout != null) {
                menuLayout.setVisibility(View.GONE);
            }
            backView.setVisibility(View.GONE);
        }
    }
    
    /**
     * Animate to the closed position of the menu. Animating will cause movement of the menu. 
     */
    public final void animateClose() {
        // Stops any running scroll so the animation starts from the front view's current left
        // edge.
        menuScroller.forceFinished(true);
        animateToPosition(true);
    }

    /**
     * Animate to the open position of the menu. Animating will cause movement of the menu. 
     */
    public final void animateOpen() {
        menuScroller.forceFinished(true);
        // The menu is made visible before sliding open.
        showMenu();
        animateToPosition(false);
    }
    
    /**
     * Animates the menu to either open or close based on the passed in toggle.
     */
    private void animateToPosition(boolean toggle) {
        if (frontView != null) {
            
            int x = frontView.getLeft();
            
            int targetX;
            if (toggle) {
                targetX = 0;
                
            } else {
                targetX = maxMenuTravel;
                
            }
            int dx = targetX - x;
            
            // Already at the target, so set the final state directly. The menu is hidden and the
            // tracked offset reset when closing.
            if (dx == 0) {
                // Records the state before the jump so listeners compare against it, even when the
                // menu was moving or animating and setMenuState itself would not record it.
                previousMenuState = menuState;
                if (targetX == 0) {
                    hideMenu();
                    currentMenuX = 0;
                    setMenuState(MENU_STATE.MENU_CLOSED);
                } else {
                    setMenuState(MENU_STATE.MENU_OPEN);
                }
                return;
            }
            
            // With no delay the state changes to animating at once. With a delay, AnimationHandler
            // sets it when the message is handled, so touches stay enabled until the animation
            // really starts.
            if (animationDelay ==0){
                setMenuState(MENU_STATE.MENU_ANIMATING);
            }
            
             // The 'what' value is not read. arg1 carries the start X and arg2 the distance, and
             // the message fires after animationDelay milliseconds.
             Message msg = handler.obtainMessage(-1, x, dx);
             handler.sendMessageDelayed(msg, animationDelay);
        }
    }
    
    /**
     * Determines if the view is open or not.
     */
    public boolean isOpen() {
        return menuState ==  MENU_STATE.MENU_OPEN;
    }
    
    /**
     * Determines if the view is closed or not.
     */
    public boolean isClosed() {
        return menuState ==  MENU_STATE.MENU_CLOSED;
    }
    
    /**
     * Determines if the view is currently being moved.
     */
    public boolean isMoving() {
        return menuState ==  MENU_STATE.MENU_MOVING;
    }

    /**
     * Determines if the view is animating.
     */
    public boolean isAnimating() {
        return menuState ==  MENU_STATE.MENU_ANIMATING;
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downX = ev.getX();
            if (isMoving() || isAnimating()) {
                menuScroller.abortAnimation();
                return true;
            }
            // While open, a press on the visible content strip is taken from the children. Only
            // presses lower than toggleWidth count, which leaves a top band as tall as the toggle
            // is wide to the children.
            if (menuState == MENU_STATE.MENU_OPEN && downX > frontView.getLeft() && ev.getY() > toggleWidth) {
                return true;
            }
            break;

        case MotionEvent.ACTION_MOVE:
            if (!isMoving() && !isAnimating()) {
                // Opening by drag only counts when both the press and the current point lie within
                // 4 * touchSlop of the left edge. For example, a touchSlop of 16 px gives a 64 px
                // band.
                final boolean openingMenu = ev.getX() < touchSlop * 4 && downX < touchSlop * 4 && menuState ==  MENU_STATE.MENU_CLOSED;
                final boolean closingMenu = ev.getX() > frontView.getLeft()  && menuState == MENU_STATE.MENU_OPEN;
                if (openingMenu || closingMenu) {
                    return handleTouchMove(ev);
                }
            } else {
                return true;
            }
            break;
        }
        return false;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        	
        	// This does not check downX, unlike the intercept path.
        	final boolean openingMenu = event.getX() < touchSlop * 4 && menuState == MENU_STATE.MENU_CLOSED;
        	final boolean closingMenu = event.getX() > frontView.getLeft()  && menuState == MENU_STATE.MENU_OPEN;
        	
        	if (openingMenu || closingMenu) {
                
                // Add tracking data to velocity tracker.
                velocityTracker.clear();
                velocityTracker.addMovement(event);
                
        		// A press inside edgeWidth (32 dp) also starts the hint: the front view slides out
        		// by menuHintToShow over 200 ms. A hint needs both this test and the 4 * touchSlop
        		// band.
        		if (openingMenu && event.getX() < edgeWidth) {
        		    menuHintActive = true;
        		    showMenu();
        		    handler.postDelayed(hintRunnable, 0);
        		    menuScroller.startScroll(0, 0, menuHintToShow, 0, 200);
        		    setMenuState(MENU_STATE.MENU_ANIMATING);
        		}
        		
                // Returning true keeps this view receiving the rest of the gesture.
                return true;
            }
            
            return false;
            
        case MotionEvent.ACTION_MOVE:
        	
        	handleTouchMove(event);
            
            velocityTracker.addMovement(event);
        	
            break;
        	
        case MotionEvent.ACTION_UP:
        	
        	// Tapping the visible content strip while open closes the menu without further
        	// handling.
        	if (menuState == MENU_STATE.MENU_OPEN && event.getX() > frontView.getLeft() && event.getY() > toggleWidth) {
                animateClose();
                return false;
            }else if(menuHintActive) {
        		menuHintActive = false;
        		menuScroller.forceFinished(true);
        		animateClose();
        	}
        	
        	if (menuState == MENU_STATE.MENU_MOVING) {
                
                velocityTracker.addMovement(event);
                // Velocity is in pixels per second. A fling beyond the platform minimum decides
                // the direction. Otherwise the half-way point of maxMenuTravel decides.
                velocityTracker.computeCurrentVelocity(1000);
                float vX = velocityTracker.getXVelocity();
                float scaledVelocity = viewConfig.getScaledMinimumFlingVelocity();
                
                if (vX > scaledVelocity) {
                	animateOpen();
                } else if (vX < -scaledVelocity) {
                	animateClose();
                } else {
                	if (frontView.getLeft() > maxMenuTravel / 2) {
                		animateOpen();
                	} else {
                		animateClose();
                	}
                }
            } else {
                return false;
            }
        	
            break;
        	
        default:
            break;
        }
        
        return true;
    }
    
    /**
     * Handles move events on the menu. This is used by onTouchEvent so do not manage any velocity
     * tracking here (used by onTouchEvent).
     * @param event - The MotionEvent to be processed.
     * @return whether the move exceeded the drag threshold.
     */
    private boolean handleTouchMove(MotionEvent event) {
        
        final float x = event.getX();
        
        final int xDiff = (int) Math.abs(downX - x);
        // Check if the user moved a certain distance
        // in an orientation that is lateral.
        final boolean dragged = xDiff > touchSlop * 2;
        if (dragged || menuState == MENU_STATE.MENU_MOVING) {
            
            // Dragging menu.
            if (menuState != MENU_STATE.MENU_MOVING) {
                setMenuState(MENU_STATE.MENU_MOVING);
                showMenu();
            }
            
            if (menuHintActive) {
            	// While the hint animation is active the front view runs ahead of the finger. It
            	// does not move until the finger minus touchOffset catches up with its left edge,
            	// so the view never jumps back toward the finger.
            	if ((int) event.getX() - touchOffset < frontView.getLeft()) {
                    return dragged;
                } else {
                    menuHintActive = false;
                    menuScroller.forceFinished(true);
                }
            }
            
            // The finger leads the front edge by touchOffset. For example, with touchOffset 50 and
            // the finger at x 400, the front view's left edge goes to 350, capped at
            // maxMenuTravel.
            currentMenuX = Math.min(maxMenuTravel, (int) event.getX() - touchOffset);
            
            int dx = currentMenuX - frontView.getLeft();
            // Never lets the front view move left of the layout's edge.
            if (frontView.getLeft() + dx < 0) {
                dx = -frontView.getLeft();
                currentMenuX = 0;
            }
            frontView.offsetLeftAndRight(dx);
            backMenuOffset = (int) ((((float) currentMenuX) / (maxMenuTravel)) * startMenuOffset) - startMenuOffset;
            int dx2 = backMenuOffset - backView.getLeft();
            backView.offsetLeftAndRight(dx2);
            invalidate(); // Force redraw.

        }

        return dragged;
    }

    /**
     * Restore the state of the menu layout. If the menu was moving or animating,
     * it is closed after the next layout.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        // menuState is static and survives recreation. A menu caught mid-motion is closed after
        // the next layout.
        if (isAnimating() || isMoving()) {
            pendingClose = true;
            animationDelay = 0;
        }
    }
    
    @Override
    protected Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }
    
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Any other params type is rebuilt through generateLayoutParams, which loses isMenu.
        return p instanceof LayoutParams;
    }
    
    /**
     * Handles animation of menu.
     *
     */
    private class AnimationHandler extends Handler {
        
        int startX;
        int deltaX;
        
        @Override
        public void handleMessage(Message msg) {
            
            startX = msg.arg1;
            deltaX = msg.arg2;
            
            // A delayed animation enters the animating state only when it actually starts.
            if (animationDelay != 0){
                setMenuState(MENU_STATE.MENU_ANIMATING);
            }
            
            // Posting the runnable before startScroll is fine because both run on this handler's
            // thread. The runnable cannot execute until this message returns, and by then the
            // scroll has started.
            handler.postDelayed(settleRunnable, 0);
            menuScroller.startScroll(startX, 0, deltaX, 0, 300);
            
        }
        
    }
}
