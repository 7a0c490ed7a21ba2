package com.fenlazo.util.ui;

import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

/**
 * A base adapter for separating views by headers and having a pinned header view. To use provide an implementation
 * for {@link #getPositionForSection(int)}, {@link #getSectionForPosition(int)} and {@link #getSections()}.
 * Base this adapter on the {@link HeaderSeparatedListView} instead of the {@link android.widget.ListView}.
 *
 */
public abstract class HeaderSeparatedListAdapter extends BaseAdapter implements AbsListView.OnScrollListener, SectionIndexer {
	/**
	 * Has no methods. HeaderSeparatedListView registers itself through this type when it is given
	 * an adapter.
	 */
	public static interface HasMorePagesListener {
	}

	int page = 1;
	int initialPage = 1;
	HasMorePagesListener hasMorePagesListener;
	boolean hasMorePages = false;

	/**
	 * HeaderSeparatedListView sets this and clears it to null when the adapter is replaced.
	 */
	void setHasMorePagesListener(HasMorePagesListener listener) {
		this.hasMorePagesListener = listener;
	}

	/**
	 * Returns the state of the pinned header for the given position:
	 * 0 when no header is shown, 2 when the position is the last item of its
	 * section (header pushed up), otherwise 1 (header visible).
	 * @param position
	 * @return
	 */
	public int getPinnedHeaderState(int position) {
		// Negative positions and an empty adapter show no header.
		if (position < 0 || getCount() == 0) {
			return 0;
		}

		final int section = getSectionForPosition(position);
		// Start of the next section; -1 means there is none. The pre-decrement turns it into the
		// last position of this section, so if the next section starts at 10, position 9 returns
		// 2.
		int headerPosition = getPositionForSection(section + 1);

		if (headerPosition != -1 && position == --headerPosition) {
			return 2;
		} else {
			return 1;
		}
	}

	/**
	 * Sets the initial page
	 * @param initialPage
	 */
	public void setInitialPage(int initialPage) {
		this.initialPage = initialPage;
	}


	/**
	 * Needed for {@link SectionIndexer} Hook
	 * @param section Section index.
	 * @return Position in this adapter where the section starts.
	 */
	@Override
	abstract public int getPositionForSection(int section);

	/**
	 * Needed for {@link SectionIndexer} Hook
	 * @param position Into this adapter.
	 * @return Section index.
	 */
	@Override
	abstract public int getSectionForPosition(int position);

	/**
	 * Needed for {@link SectionIndexer} Hook
	 * @return This adapter's Sections, such as letters of the alphabet.
	 */
	@Override
	abstract public Object[] getSections();
}
