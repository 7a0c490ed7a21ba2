/*
 * Relative layout that keeps one checked flag and mirrors it onto the Checkable views found
 * anywhere in its subtree. When inflation finishes, onFinishInflate searches the children depth
 * first and records each Checkable. setChecked and toggle change the flag, apply the change to
 * those records and refresh the drawable state so the layout's own background can reflect it.
 * Views added after that search are not recorded.
 */
package com.fenlazo.cni.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.RelativeLayout;

import com.fenlazo.locator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Container that toggles itself and its children together
 */
public class CheckableRelativeLayout extends RelativeLayout implements Checkable {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean checked = false;
    /**
     * Starts at -1, a count no layout can have, so the check in onFinishInflate passes on the
     * first call even when there are no children.
     */
    private int lastChildCount = -1;
    private List<Checkable> checkables;

    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CheckableRelativeLayout);
        try {
            a.getBoolean(0, false);
        } finally {
            a.recycle();
        }

        checkables = new ArrayList<>();
    }

    public CheckableRelativeLayout(Context context) {
        this(context, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Only needs to check when the child count changed
        int childCount = getChildCount();
        if (childCount != lastChildCount) {
            for (int i = 0; i < childCount; i++) {
                collectCheckables(getChildAt(i));
            }
            lastChildCount = childCount;
        }
    }

    /**
     * DFS collection of Checkable descendants
     */
    private void collectCheckables(View view) {
        // Checkable containers are recorded and still descended into, so a Checkable inside
        // another one is reached as well.
        if (view instanceof Checkable) {
            checkables.add((Checkable) view);
        }

        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup)view;
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                collectCheckables(parent.getChildAt(i));
            }
        }
    }

    // Checking delegation
    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Every recorded view gets the same value as the layout, unlike toggle below.
        for (Checkable c : checkables) {
            c.setChecked(checked);
        }
        refreshDrawableState();
    }

    @Override
    public void toggle() {
        checked = !checked;
        // Each recorded view inverts its own state, so one that differed from the layout before
        // still differs after: layout false with child true becomes layout true with child false.
        for (Checkable c : checkables) {
            c.toggle();
        }
        refreshDrawableState();
    }
}
