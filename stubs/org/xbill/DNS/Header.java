// Stand-in for dnsjava's Header, written from the app's calls: the 12-byte DNS header (id, flags and
package org.xbill.DNS;

// the record counts of the question, answer, authority and additional sections).
public class Header {

    int id;
    int flags;
    public int[] counts = new int[4];

    Header(Message.In in) throws WireParseException {
        id = in.u16();
        flags = in.u16();
        for (int i = 0; i < counts.length; i++) {
            counts[i] = in.u16();
        }
    }

    /** Whether the TC (truncated) flag is set. */
    boolean isTruncated() {
        return (flags & 0x0200) != 0;
    }

    void toWire(q out) {
        out.u16(id);
        out.u16(flags);
        for (int count : counts) {
            out.u16(count);
        }
    }
}
