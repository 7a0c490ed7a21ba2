// Stand-in for dnsjava's Message, written from the app's calls: a DNS message read from and written to
package org.xbill.DNS;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

// wire format (RFC 1035): the header, then the question, answer, authority and additional sections.
public class Message {

    public Header header;
    /** Question, answer, authority and additional records; null for an empty section. */
    public List[] sections = new List[4];
    /** The size of the message in wire format. */
    public int size;

    public Message(byte[] data) throws WireParseException {
        In in = new In(data);
        header = new Header(in);
        try {
            for (int section = 0; section < 4; section++) {
                int count = header.counts[section];
                if (count > 0) {
                    sections[section] = new ArrayList(count);
                }
                for (int i = 0; i < count; i++) {
                    sections[section].add(Record.read(in, section));
                }
            }
        } catch (WireParseException x) {
            // a truncated message may end early
            if (!header.isTruncated()) {
                throw x;
            }
        }
        size = in.pos;
    }

    /**
     * Writes the message in wire format: the header as it is, then every record of every section.
     */
    public void b(q out) {
        // Names are written uncompressed here; dnsjava's Message.toWire compresses names against
        // those already written in the message.
        header.toWire(out);
        for (List section : sections) {
            if (section != null) {
                for (Object record : section) {
                    ((Record) record).toWire(out);
                }
            }
        }
    }

    /**
     * Reads wire format; names are returned uncompressed.
     */
    static final class In {

        final byte[] data;
        int pos;

        In(byte[] data) {
            this.data = data;
        }

        int u8() throws WireParseException {
            if (pos >= data.length) {
                throw new WireParseException("end of input");
            }
            return data[pos++] & 0xFF;
        }

        int u16() throws WireParseException {
            return (u8() << 8) | u8();
        }

        long u32() throws WireParseException {
            return ((long) u16() << 16) | u16();
        }

        /**
         * A domain name, following compression pointers, as uncompressed labels ending with the root.
         */
        byte[] name() throws WireParseException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int p = pos;
            int resume = -1;
            int jumps = 0;
            while (true) {
                if (p >= data.length) {
                    throw new WireParseException("truncated name");
                }
                int length = data[p] & 0xFF;
                if ((length & 0xC0) == 0xC0) {
                    if (p + 1 >= data.length) {
                        throw new WireParseException("truncated compression pointer");
                    }
                    if (resume < 0) {
                        resume = p + 2;
                    }
                    if (++jumps > 64) {
                        throw new WireParseException("too many compression pointers");
                    }
                    p = ((length & 0x3F) << 8) | (data[p + 1] & 0xFF);
                } else if ((length & 0xC0) != 0) {
                    throw new WireParseException("bad label type");
                } else {
                    if (p + 1 + length > data.length) {
                        throw new WireParseException("truncated label");
                    }
                    out.write(data, p, length + 1);
                    if (out.size() > 255) {
                        throw new WireParseException("name too long");
                    }
                    p += length + 1;
                    if (length == 0) {
                        break;
                    }
                }
            }
            pos = resume >= 0 ? resume : p;
            return out.toByteArray();
        }
    }
}
