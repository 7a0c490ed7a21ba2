package com.fenlazo.util.java;

/**
 * Interface for objects whose instances can be compared.
 *
 * @param <T> The type compared against.
 */
public interface Copyable<T> extends Comparable<T> {
}
