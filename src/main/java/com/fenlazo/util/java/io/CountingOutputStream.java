package com.fenlazo.util.java.io;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Counts bytes passed to write. Inherited write(byte[]) delegates to the three-argument write, so
 * those bytes are counted once.
 */
public class CountingOutputStream extends FilterOutputStream {
    protected long count = 0;
    
    public CountingOutputStream(OutputStream out) {
        super(out);
    }

    public long getCount() {
        return count;
    }
    
    @Override
    public void write(int oneByte) throws IOException {
        super.write(oneByte);
        count++;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        // write to the wrapped stream directly, the inherited version goes through write(int) and would count twice
        out.write(buffer, offset, length);
        // Counted only after the wrapped write returns, so a throwing write adds nothing.
        count += length;
    }
}
