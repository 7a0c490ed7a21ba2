package com.fenlazo.util.android.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Merges results from multiple callbacks into a single callback.
 */
public abstract class ManyToOneCallback<R> extends Callback<R> {

	/**
	 * Results are kept in arrival order, and count always equals results.size().
	 */
	protected List<R> results = new ArrayList<R>();
	protected int count = 0;
	protected int expectedCount;

	public ManyToOneCallback() {
	}

	/**
	 * The default constructor leaves expectedCount at zero.
	 */
	public ManyToOneCallback(int count) {
		this.expectedCount = count;
		this.count = 0;
		results.clear();
	}

	
	// error handling is assumed to be done outside of this callback
	
	/** {@see com.fenlazo.util.android.api.Callback#onError(java.lang.Exception)} */
	@Override
	public final void onError(Exception e) {
		// not supported.  do not call this callback directly on errors.
	}

	/** {@see com.fenlazo.util.android.api.Callback#onResult(Object)} */
	@Override
	public final void onResult(R result) {
		// Results are still added after expectedCount has been reached.
		results.add(result);
		this.count++;
	}
}
