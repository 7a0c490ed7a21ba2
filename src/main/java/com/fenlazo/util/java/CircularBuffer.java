/*
 * Fixed-capacity ring buffer. add writes after the last element and, once the buffer is full,
 * advances start so the oldest element is overwritten. The iterator walks length elements from
 * start, modulo maxSize.
 */
package com.fenlazo.util.java;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class CircularBuffer<E> implements Iterable<E> {
  public CircularBuffer(int size) {
    maxSize = size;
    // Java cannot create a generic array, so an Object array is cast to E[]. A size of zero makes
    // the later modulo by maxSize throw ArithmeticException.
    buffer = (E[]) new Object[size];
    start = 0;
    length = 0;
  }

  public Iterator<E> iterator() {
    // Captures start and length now, so adds after this call do not change how many elements the
    // iterator returns.
    return new CircularIterator(start, length);
  }

  public String toString() {
    StringBuilder builder = new StringBuilder("CircularBuffer [");
    boolean first = true;
    for (E e : this) {
      first = false;
      builder.append(e.toString()).append(", ");
    }
    if (!first) {
      builder.setLength(builder.length() - 2);
    }
    return builder.append("]").toString();
  }

  private class CircularIterator implements Iterator<E> {
    private int size;
    private int index;

    private CircularIterator(int index, int size) {
      this.size = size;
      this.index = index;
    }

    public boolean hasNext() {
      return size != 0;
    }

    public E next() {
      if (size-- == 0)
        throw new NoSuchElementException();

      return buffer[(index++) % maxSize];
    }

    public void remove() {
      throw new UnsupportedOperationException(
          "Remove not implmented for CircularBuffers");
    }
  }

  /** Appends e; when full, the oldest element is overwritten. */
  public void add(E e) {
    // With maxSize 3 holding a, b, c at start 0, adding d writes slot (0+3)%3 = 0 and moves start
    // to 1, so iteration then yields b, c, d.
    buffer[(start + length) % maxSize] = e;
    if (length < maxSize) {
      length++;
    } else {
      start = (start + 1) % maxSize;
    }
  }

  public int maxSize;

  public E[] buffer;

  public int start;
  public int length;
}
