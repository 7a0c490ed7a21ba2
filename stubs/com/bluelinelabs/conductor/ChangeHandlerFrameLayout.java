// Stand-in for Conductor's ChangeHandlerFrameLayout, written from the app's calls: a FrameLayout that holds controller views.
package com.bluelinelabs.conductor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike Conductor's, touches are never intercepted while a change runs.
 */
public class ChangeHandlerFrameLayout extends FrameLayout {

    public ChangeHandlerFrameLayout(Context context) {
        super(context);
    }

    public ChangeHandlerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeHandlerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
