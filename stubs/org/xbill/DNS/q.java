// Stand-in for dnsjava's DNSOutput (obfuscated name q), written from the app's calls: a growing byte
package org.xbill.DNS;

import java.util.Arrays;

// buffer that DNS messages are written into in wire format (network byte order).
public class q {

    private byte[] array;
    /** The number of bytes written so far. */
    public int pos;

    public q(int initialSize) {
        array = new byte[Math.max(initialSize, 32)];
    }

    private void need(int n) {
        if (pos + n > array.length) {
            array = Arrays.copyOf(array, Math.max(array.length * 2, pos + n));
        }
    }

    void u8(int value) {
        need(1);
        array[pos++] = (byte) value;
    }

    /**
     * Out-of-range values keep only their low bits, here and in u8 and u32; dnsjava's DNSOutput
     * throws IllegalArgumentException for them.
     */
    void u16(int value) {
        need(2);
        array[pos++] = (byte) (value >>> 8);
        array[pos++] = (byte) value;
    }

    void u32(long value) {
        u16((int) (value >>> 16) & 0xFFFF);
        u16((int) value & 0xFFFF);
    }

    void bytes(byte[] data) {
        need(data.length);
        System.arraycopy(data, 0, array, pos, data.length);
        pos += data.length;
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(array, pos);
    }
}
