package com.fenlazo.util.android.api;

import java.io.Serializable;

/**
 * <h1>Cache Wrapper that stores a value together with its creation time</h1>
 *
 * @param <E> The type of the object to be cached.
 */
public class Cached<E> implements Serializable {

	/**
	 * Timestamp in milliseconds of creation.
	 */
	public long timestamp;
	/**
	 * Object being cached.
	 */
	public E value;	
	
	/**
	 * Constructor Overload to populate both timestamp and value.
	 * @param value The object to be cached.
	 * @param timestamp The timestamp at creation.
	 */
	public Cached(E value, long timestamp) {
		// The caller supplies the time, for example when restoring an older entry.
		this.timestamp = timestamp;
		// Serializing needs E to be Serializable too; the type parameter does not enforce this.
		this.value = value;
	}

	/**
	 * Constructor Overload to populate only value.  The cached object is stamped with the current time.
	 * @param value The object being cached
	 */
	public Cached(E value) {
		this.value = value;
		// Wall-clock milliseconds since the epoch.
		this.timestamp = System.currentTimeMillis();
	}
	
	@Override
	public String toString()
    {
        return "Cached: ts " + timestamp + " record " + this.value;
    }
	
	
}
