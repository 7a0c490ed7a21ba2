/*
 * Holds two final Serializable values that are set once in the constructor. equals and hashCode
 * both use the two values, so equal pairs hash alike.
 */
package com.fenlazo.util.java;

import java.io.Serializable;

/**
 * Pair class that is serializable.
 */
public class SerializablePair<F extends Serializable, S extends Serializable> implements Serializable {
    public final F first;
    public final S second;

    public SerializablePair(final F tag, final S data) {
        this.first = tag;
        this.second = data;
    }

    public boolean equals(final Object other) {
        if(other == this) {
            return true;
        }
        if(!(other instanceof SerializablePair)) {
            return false;
        }
        final SerializablePair otherPair;
        try {
            otherPair = (SerializablePair)other;
        } catch(final ClassCastException cce) {
            return false;
        }
        // Both values must be non-null, because calling equals on a null first or second throws
        // NullPointerException.
        return !(!first.equals(otherPair.first) || !second.equals(otherPair.second));
    }

    public int hashCode() {
        // Combine both hashes so that equal pairs get equal hash codes.
        final int hash1 = 17;
        final int hash2 = 31;
        // Gives (527 + h1) * 31 + h2; for example, h1 = 1 and h2 = 2 give 528 * 31 + 2 = 16370.
        return (hash1 * hash2 + first.hashCode()) * hash2 + second.hashCode();
    }
}
