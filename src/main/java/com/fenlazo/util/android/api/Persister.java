package com.fenlazo.util.android.api;

/**
 * Persists results for a {@link PersistentApiTask}.
 */
public interface Persister<E> {
}
