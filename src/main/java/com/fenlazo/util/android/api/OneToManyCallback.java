package com.fenlazo.util.android.api;

import java.lang.ref.WeakReference;
import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Distributes a result for a given Callback namespace to many listeners.
 * 
 * This allows multiple listening Callbacks to receive callbacks from one API call.
 * Weakly held listeners that have been collected are dropped.
 */
public class OneToManyCallback<R> extends Callback<R> {

	// keep a record of callbacks for one-to-many notification
	
	protected AbstractCollection<WeakReference<Callback<R>>> weakCallbacks = new ConcurrentLinkedQueue<WeakReference<Callback<R>>>();
	/**
	 * Strongly held listeners are never dropped automatically.
	 */
	protected AbstractCollection<Callback<R>> callbacks = new ConcurrentLinkedQueue<Callback<R>>();
	
	/**{@inheritDoc}*/
	@Override
	public final void onResult(R result) {
		// ConcurrentLinkedQueue iterators support remove and do not throw
		// ConcurrentModificationException when listeners are added during delivery.
		Iterator<WeakReference<Callback<R>>> iterRef = weakCallbacks.iterator();
		WeakReference<Callback<R>> ref = null;
		while (iterRef.hasNext()) {
			ref = iterRef.next();
			// Listeners that have been collected are removed during delivery.
			if (ref.get() == null) {
				iterRef.remove();
				continue;
			}
			ref.get().onResult(result);
		}
		// Weakly held listeners are notified before strongly held ones.
		Iterator<Callback<R>> iter = callbacks.iterator();
		Callback<R> callback = null;
		while (iter.hasNext()) {
			callback = iter.next();
			callback.onResult(result);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onError(Exception e) {
		// Only results and errors are distributed; onTaskCancelled is not overridden.
		Iterator<WeakReference<Callback<R>>> iterRef = weakCallbacks.iterator();
		WeakReference<Callback<R>> ref = null;
		while (iterRef.hasNext()) {
			ref = iterRef.next();
			if (ref.get() == null) {
				iterRef.remove();
				continue;
			}
			ref.get().onError(e);
		}
		Iterator<Callback<R>> iter = callbacks.iterator();
		Callback<R> callback = null;
		while (iter.hasNext()) {
			callback = iter.next();
			callback.onError(e);
		}
	}
	
	@Override
	public final boolean isWeakReferenceAllowed() {
		// the task keeps a strong reference to this distributor
		return false;
	}	
	
}
