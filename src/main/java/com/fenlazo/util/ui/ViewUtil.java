package com.fenlazo.util.ui;

import android.os.Build;
import android.view.View;

/**
 * A set of utility functions for android views.
 * 
 */
public class ViewUtil {
	
	/**
	 * Clears the background of a view, using
	 * {@link View#setBackgroundDrawable(android.graphics.drawable.Drawable)} before API 16
	 * and {@link View#setBackground(android.graphics.drawable.Drawable)} otherwise.
	 * 
	 * @param view The view to set the background to null
	 */
	public static void clearBackground(View view) {
		// setBackground exists only from API 16 (JELLY_BEAN). Older versions need the deprecated
		// call.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			view.setBackgroundDrawable(null);
		} else {
			view.setBackground(null);
		}
	}
	
	/**
	 * Sets the visibility state of {@code view} to {@link View#VISIBLE} if {@code visible}
	 * otherwise set it to {@link View#GONE}.
	 *  
	 * @param visible Sets the state {@link View#isShown()} type visibility. {@code true} to show
	 * 				  and {@code false} to set it gone.
	 * @param view The view to chang the state of.
	 */
	public static void setVisibleOrGone(boolean visible, View view) {
		// A null view is ignored. GONE also gives up the view's space in layout.
		if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * Sets the visibility state of {@code view} to {@link View#VISIBLE} if {@code visible}
	 * otherwise set it to {@link View#INVISIBLE}.
	 *  
	 * @param visible Sets the state {@link View#isShown()} type visibility. {@code true} to show
	 * 				  and {@code false} to set it invisible.
	 * @param view The view to chang the state of.
	 */
	public static void setVisibleOrInvisible(boolean visible, View view) {
		// A null view is ignored. INVISIBLE keeps the view's space in layout.
		if (view != null) view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}	
}
