/*
 * A ListView that draws its own pinned header view over its top edge. setAdapter accepts only a
 * HeaderSeparatedListAdapter and registers it as scroll listener and has-more-pages listener.
 * onMeasure sizes the header, onLayout asks the adapter for a state from the first visible
 * position and then places or hides the header, and dispatchDraw draws it after the rows. The
 * loading view is only stored and returned.
 */
package com.fenlazo.util.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A convenience class for managing a {@link android.widget.ListView} with a bottom native loading view and a header pinned view.
 */
public class HeaderSeparatedListView extends ListView implements HeaderSeparatedListAdapter.HasMorePagesListener {
	public static final String TAG = HeaderSeparatedListView.class.getSimpleName();
	/**
	 * Never added as a child, so it is measured, laid out and drawn by hand in this class.
	 */
	private View pinnedHeaderView;

	private boolean pinnedHeaderVisible;
	private int pinnedHeaderWidth;
	private int pinnedHeaderHeight;
	private HeaderSeparatedListAdapter headerAdapter;
	View loadingView;
	boolean loadingViewVisible = false;

	public HeaderSeparatedListView(Context context) {
		super(context);
	}

	public HeaderSeparatedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HeaderSeparatedListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Pinned view will track the visibility of the first list view item
	 * @param view
	 */
	public void setPinnedHeaderView(View view) {
		this.pinnedHeaderView = view;
		if (this.pinnedHeaderView != null) {
			// Turns off the fading edges, which would otherwise shade the area under the header.
			setFadingEdgeLength(0);
		}
		// The header's size is only read in onMeasure, so a fresh layout pass is needed before it
		// appears.
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		if (pinnedHeaderView != null) {
			// Measured with the list's own specs, so the header may be as wide as the list.
			measureChild(pinnedHeaderView, widthMeasureSpec, heightMeasureSpec);
			pinnedHeaderWidth = pinnedHeaderView.getMeasuredWidth();
			pinnedHeaderHeight = pinnedHeaderView.getMeasuredHeight();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		if (pinnedHeaderView != null) {
			pinnedHeaderView.layout(0, 0, pinnedHeaderWidth, pinnedHeaderHeight);
			int firstVisPos = getFirstVisiblePosition();

			if (pinnedHeaderView != null) {
				// 0 hides the header, 1 pins it at the top, and 2 means the first visible row is
				// the last of its section.
				int state = headerAdapter.getPinnedHeaderState(firstVisPos);
				switch (state) {
					// header gone
					case 0: {
						pinnedHeaderVisible = false;
						break;
					}

					// header visible
					case 1: {
						if (pinnedHeaderView.getTop() != 0) {
							pinnedHeaderView.layout(0, 0, pinnedHeaderWidth, pinnedHeaderHeight);
						}
						pinnedHeaderVisible = true;
						break;
					}

					// header pushed up by the next section
					case 2: {
						// E.g. a first row whose bottom is 30 and a header 50 high give y = -20,
						// so the header's lower edge meets the end of the section; once the bottom
						// reaches 50, y stays at 0.
						View firstView = getChildAt(0);
						if (firstView != null) {
							int bottom = firstView.getBottom();
							int headerHeight = pinnedHeaderView.getHeight();
							int y;
							if (bottom < headerHeight) {
								y = bottom - headerHeight;
							} else {
								y = 0;
							}
							// Lays the header out again only when its offset changes.
							if (pinnedHeaderView.getTop() != y) {
								pinnedHeaderView.layout(0, y, pinnedHeaderWidth, y + pinnedHeaderHeight);
							}
							pinnedHeaderVisible = true;
						}
						break;
					}
				}
			}
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Drawn after the rows so the header covers them, using the bounds set in onLayout.
		super.dispatchDraw(canvas);

		if (pinnedHeaderVisible && pinnedHeaderView != null) {
			drawChild(canvas, pinnedHeaderView, getDrawingTime());
		}
	}

	public void setLoadingView(View loadingView) {
		this.loadingView = loadingView;
	}

	public View getLoadingView() {
		return loadingView;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (!(adapter instanceof HeaderSeparatedListAdapter)) {
			throw new IllegalArgumentException(HeaderSeparatedListView.class.getSimpleName() + " must use adapter of type " + HeaderSeparatedListAdapter.class.getSimpleName());
		}
		// Detaches the previous adapter so it stops getting scroll and page callbacks from this
		// list.
		if (headerAdapter != null) {
			headerAdapter.setHasMorePagesListener(null);
			setOnScrollListener(null);
		}
		headerAdapter = (HeaderSeparatedListAdapter)adapter;
		((HeaderSeparatedListAdapter)adapter).setHasMorePagesListener(this);
		setOnScrollListener((HeaderSeparatedListAdapter)adapter);

		// Temporarily add an empty footer while the adapter is set
		View view = new View(getContext());
		// On older platform levels ListView wraps the adapter for headers and footers only if one
		// exists when setAdapter runs; the temporary footer forces that wrap and is then removed.
		super.addFooterView(view);
		super.setAdapter(adapter);
		super.removeFooterView(view);
	}

	@Override
	public HeaderSeparatedListAdapter getAdapter() {
		// Returns the adapter as passed in, not any wrapper the list holds, so callers keep access
		// to the section methods.
		return headerAdapter;
	}

	public boolean isLoadingViewVisible() {
		return loadingViewVisible;
	}
}
