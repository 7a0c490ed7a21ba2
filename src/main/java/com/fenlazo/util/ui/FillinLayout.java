/*
 * Lays out child views left to right and wraps to a new row when the next child would cross the
 * inner width. onMeasure measures each visible child against that width, replays the wrapping to
 * total the height, and stores the tallest child plus its vertical spacing in rowHeight. onLayout
 * repeats the same wrapping and moves each new row down by that single rowHeight, so it relies on
 * a measure pass having run first. Spacing comes from the nested LayoutParams; other params count
 * as zero spacing.
 */
package com.fenlazo.util.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A layout for tiling up elements where things 'wrap' to multiple rows if there
 * isn't enough horizontal space. 
 * 
 */
public class FillinLayout extends ViewGroup {
	/**
	 * The row height computed during the last measure pass
	 */
	protected int rowHeight;

	/**
	 * Only the spacing is used; the base width and height stay zero because children are measured
	 * against this layout's inner width rather than their own params.
	 */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public final int horizontalSpacing;
		public final int verticalSpacing;
				
		/**
		 * Creates a new set of layout parameters with the specified spacing.
		 * 
		 * @param horizontalSpacing
		 *            Space added after the child, in pixels.
		 * @param verticalSpacing
		 *            Space added below the child, in pixels.
		 */
		public LayoutParams(int horizontalSpacing, int verticalSpacing) {
			super(0, 0);
			this.horizontalSpacing = horizontalSpacing;
			this.verticalSpacing = verticalSpacing;
		}

		
		/**
		 * Children added with plain ViewGroup params still lay out, as zero spacing; a new object
		 * is returned and the child's own params are left as they are.
		 */
		public static FillinLayout.LayoutParams fromLayoutParams(android.view.ViewGroup.LayoutParams params) {
			if (params instanceof LayoutParams) {
				return (LayoutParams)params;
			}
			else {
				return new LayoutParams(0, 0);
			}
		}
	}

	public FillinLayout(Context context) {
		super(context);
	}

	public FillinLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int myWidth = MeasureSpec.getSize(widthMeasureSpec) 
				- getPaddingRight() 
				- getPaddingLeft();
	
		final int myHeight = MeasureSpec.getSize(heightMeasureSpec) 
				- getPaddingTop()
				- getPaddingBottom();
		
		int usedWidth = getPaddingLeft();
		int usedHeight = getPaddingTop();

		int drawnRowHeight = 0;
		
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			
			final LayoutParams params = LayoutParams.fromLayoutParams(child.getLayoutParams());
			int childHeightMeasureSpec;
			// Under an AT_MOST height, children may take up to the inner height; under EXACTLY or
			// UNSPECIFIED they are measured with no height limit.
			if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
				childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(myHeight,
						MeasureSpec.AT_MOST);
			} else {
				childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0,
						MeasureSpec.UNSPECIFIED);
			}

			child.measure(MeasureSpec.makeMeasureSpec(myWidth,
					MeasureSpec.AT_MOST), childHeightMeasureSpec);
			
			final int usedChildWidth = child.getMeasuredWidth();
			// The maximum runs over all children so far, not per row, so every row ends up as tall
			// as the tallest child plus its spacing.
			drawnRowHeight = Math.max(child.getMeasuredHeight() + params.verticalSpacing, drawnRowHeight);
			
			// E.g. inner width 100, no padding, children 40 wide with spacing 10: the first ends
			// at 50, the second at 100, and the third (100 + 40 > 100) wraps.
			if (usedWidth + usedChildWidth > myWidth) {
				usedWidth = getPaddingLeft();
				usedHeight += drawnRowHeight;
			}
			
			usedWidth += usedChildWidth + params.horizontalSpacing;
		}
		
		rowHeight = drawnRowHeight;
		
		// Width always fills the offered size; height is the rows summed plus the last row only
		// when the height is unspecified, otherwise the offered height, even under AT_MOST.
		setMeasuredDimension(myWidth + getPaddingLeft() + getPaddingRight(), MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ?
				usedHeight + drawnRowHeight + getPaddingBottom() :
				myHeight + getPaddingTop() + getPaddingBottom());
	}

	@Override
	protected android.view.ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(0,0);
	}

	@Override
	protected boolean checkLayoutParams(android.view.ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int count = getChildCount();
		
		int drawnRowWidth = 0;
		final int usableWidth = right - left - getPaddingLeft() - getPaddingRight();
		
		int childX = getPaddingLeft();
		int childY = getPaddingTop();
		
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);

			if (GONE == child.getVisibility()) {
				continue;
			}
			
			final int width = child.getMeasuredWidth();
			final int height = child.getMeasuredHeight();
			final LayoutParams layoutParams = LayoutParams.fromLayoutParams(child.getLayoutParams());

			// Same wrap test as onMeasure, so rows break at the same children as long as these
			// bounds give the same inner width that measuring saw.
			if (childX + width > usableWidth) {
				childX = getPaddingLeft();
				childY += rowHeight;
			}
			
			child.layout(childX, childY,
					childX + width,
					childY + height);

			// The horizontal spacing only shifts where the next child starts and whether it wraps;
			// the vertical spacing is felt only through rowHeight.
			drawnRowWidth = width + layoutParams.horizontalSpacing;
			
			childX += drawnRowWidth;
		}
	}
}
