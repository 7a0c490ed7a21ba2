package com.fenlazo.contentfiltering.utils;

import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * A container object which may or may not contain a non-null value. If a value is present,
 * isPresent() will return true and get() will return the value.
 * <p>
 * This class provides the Optional pattern that was added in Java 8 but has been backported
 * for older Android versions here.
 *
 * @param <T> the type of the value
 */
public final class Optional<T> {

    /**
     * Common instance for empty optionals
     */
    private static final Optional<?> EMPTY = new Optional<>();

    /**
     * If non-null, the value; if null, indicates no value is present
     */
    private final T value;

    /**
     * Constructs an empty instance
     */
    private Optional() {
        this.value = null;
    }

    /**
     * Returns an empty Optional instance.
     */
    public static <T> Optional<T> empty() {
        // The unchecked cast cannot fail on use, because EMPTY holds no value of any type.
        @SuppressWarnings("unchecked")
        Optional<T> t = (Optional<T>) EMPTY;
        return t;
    }

    /**
     * @param value the value to be present, which must be non-null
     */
    private Optional(T value) {
        // of(null) throws NullPointerException here; use ofNullable for values that may be absent.
        this.value = Objects.requireNonNull(value);
    }

    /**
     * Returns an Optional with the specified present non-null value.
     *
     * @param value the value to be present, which must be non-null
     * @param <T>   the class of the value
     */
    public static <T> Optional<T> of(T value) {
        return new Optional<>(value);
    }

    /**
     * Returns an Optional describing the specified value, if non-null,
     * otherwise returns an empty Optional.
     *
     * @param value the possibly-null value to describe
     * @param <T>   the type of the value
     */
    public static <T> Optional<T> ofNullable(T value) {
        return value == null ? Optional.<T>empty() : of(value);
    }

    /**
     * Return the contained value, if present, otherwise throw an exception.
     *
     * @return the non-null value held by this Optional
     * @throws NoSuchElementException if there is no value present
     */
    public final T get() {
        // Calling get on an empty Optional throws, so check isPresent first.
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    /**
     * Return true if there is a value present, otherwise false.
     */
    public final boolean isPresent() {
        return value != null;
    }

    /**
     * Indicates whether some other object is "equal to" this Optional. The
     * other object is considered equal if:
     * <ul>
     * <li>it is also an Optional and;
     * <li>both instances have no value presents or;
     * <li>the present values are "equal to" each other via equals().
     * </ul>
     *
     * @param obj an object to be tested for equality
     */
    @Override
    public final boolean equals(Object obj) {
        // Two empty instances compare equal, since both values are null.
        return (this == obj)
                || (obj instanceof Optional
                && Objects.equals(value, ((Optional<?>) obj).value));
    }

    /**
     * Returns the hash code value of the present value, if any, or 0 (zero) if
     * no value is present.
     */
    @Override
    public final int hashCode() {
        // Agrees with equals: every empty instance hashes to 0.
        return Objects.hashCode(value);
    }

    /**
     * Returns a non-empty string representation of this Optional suitable for
     * debugging.
     */
    @Override
    public final String toString() {
        // A present value is rendered through its own toString.
        return value != null
                ? String.format("Optional[%s]", value)
                : "Optional.empty";
    }
}
