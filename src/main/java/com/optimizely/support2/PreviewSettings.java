/*
 * Keeps two independent ring buffers of log entries, each with its own head index and read/write
 * lock. The drain methods copy one buffer under its read lock and return the entries reversed.
 * They never remove or clear entries, and nothing here writes to the buffers or moves the heads.
 */
package com.optimizely.support2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/*
 * Two fixed-size ring buffers of log entries, each guarded by its own read/write lock.
 */
public final class PreviewSettings {
    /**
     * Sets both array lengths and the modulus used to wrap ring indices.
     */
    final static int BUFFER_SIZE = 100;

    public final LogEntry[] firstBuffer = new LogEntry[BUFFER_SIZE];
    public final LogEntry[] secondBuffer = new LogEntry[BUFFER_SIZE];
    /**
     * The slot at a head index is never read by the drain walk, so at most 99 entries come back.
     */
    public int firstHead;
    public int secondHead;
    /**
     * Separate locks let reads of one buffer run without blocking on the other.
     */
    public ReadWriteLock firstLock;
    public ReadWriteLock secondLock;

    public PreviewSettings() {
        this.firstHead = 0;
        this.secondHead = 0;
        this.firstLock = new ReentrantReadWriteLock();
        this.secondLock = new ReentrantReadWriteLock();
    }

    public final List<LogEntry> drainFirst() {
        final List<LogEntry> firstList = new ArrayList<>(BUFFER_SIZE);
        firstLock.readLock().lock();
        // walk the ring from the slot after head, stopping before head
        for (int i = (firstHead + 1) % BUFFER_SIZE; i != firstHead; i = (i + 1) % BUFFER_SIZE) {
            // Empty slots are skipped, so a partly filled buffer yields fewer entries.
            if (firstBuffer[i] != null) { firstList.add(firstBuffer[i]); }
        }
        firstLock.readLock().unlock();
        // Reversal runs on the private list after unlocking, keeping the lock held only for the
        // copy. With head 0, the result runs from slot 99 down to slot 1.
        Collections.reverse(firstList);
        return firstList;
    }

    public final List<LogEntry> drainSecond() {
        final List<LogEntry> secondList = new ArrayList<>(BUFFER_SIZE);
        secondLock.readLock().lock();
        // walk the ring from the slot after head, stopping before head
        for (int i = (secondHead + 1) % BUFFER_SIZE; i != secondHead; i = (i + 1) % BUFFER_SIZE) {
            if (secondBuffer[i] != null) { secondList.add(secondBuffer[i]); }
        }
        secondLock.readLock().unlock();
        Collections.reverse(secondList);
        return secondList;
    }

    public static final class LogEntry {
        public final int level;
        public final String message;
        public final long timestamp;

        public LogEntry(int level, String message, long timestamp) {
            this.level = level;
            this.message = message;
            this.timestamp = timestamp;
        }

        // Int constants standing in for an enum
        public static final class Verbosity {
            public static final int LEVEL_BASIC = 1;
            public static final int LEVEL_DETAILED = 2;

            /**
             * Order here fixes the order that values() returns.
             */
            private static final int[] ALL_VALUES = new int[] {
                LEVEL_BASIC,
                LEVEL_DETAILED
            };

            public static int[] values() {
                // Returns a copy, so callers cannot change the shared array.
                return ALL_VALUES.clone();
            }

            protected Verbosity() {
            }
        }
    }
}
