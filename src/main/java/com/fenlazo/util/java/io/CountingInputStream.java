/*
 * Wraps an input stream and keeps a running total of bytes actually delivered to the caller. The
 * single-byte and array reads each add what they returned to the shared count. mark saves the
 * count and reset restores it, so bytes that the wrapped stream rewinds and replays are not
 * counted twice.
 */
package com.fenlazo.util.java.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream extends FilterInputStream {
    protected long count = 0;
    protected long markedCount = 0;
    
    public CountingInputStream(InputStream in) {
        super(in);
    }

    public long getCount() {
        return count;
    }
    
    @Override
    public int read() throws IOException {
        int result = super.read();
        if (result != -1) {
            count++;
        }
        return result;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }
    
    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        int result = super.read(buffer, offset, count);
        // A bulk read may return 0 or -1 at end of stream. Only positive results are added.
        if (result > 0) {
            this.count += result;
        }
        return result;
    }
    
    @Override
    public synchronized void mark(int readlimit) {
        markedCount = count;
        super.mark(readlimit);
    }
    
    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        // The count is restored only after super.reset succeeds. For example, mark at 10, read 5
        // bytes to reach 15, then reset brings the count back to 10.
        count = markedCount;
    }
}
