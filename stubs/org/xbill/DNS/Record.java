// Stand-in for dnsjava's Record, written from the app's calls: one resource record (or question) of a
package org.xbill.DNS;

import java.io.ByteArrayOutputStream;

// DNS message. Names are kept uncompressed; names inside the rdata of the common types (NS, CNAME, PTR,
// DNAME, SOA, MX, SRV, ...) are expanded when read, so the record can be written into any message.
public class Record {

    static final byte[] ROOT = {0};

    final byte[] name;
    final int type;
    final int dclass;
    final long ttl;
    final byte[] rdata;
    final boolean question;

    Record(byte[] name, int type, int dclass, long ttl, byte[] rdata) {
        this(name, type, dclass, ttl, rdata, false);
    }

    private Record(byte[] name, int type, int dclass, long ttl, byte[] rdata, boolean question) {
        this.name = name;
        this.type = type;
        this.dclass = dclass;
        this.ttl = ttl;
        this.rdata = rdata;
        this.question = question;
    }

    static Record read(Message.In in, int section) throws WireParseException {
        byte[] name = in.name();
        int type = in.u16();
        int dclass = in.u16();
        if (section == 0) {
            return new Record(name, type, dclass, 0, null, true);
        }
        long ttl = in.u32();
        int length = in.u16();
        int end = in.pos + length;
        if (end > in.data.length) {
            throw new WireParseException("truncated record data");
        }
        byte[] rdata = readRdata(in, type, end);
        if (in.pos != end) {
            throw new WireParseException("invalid record data length");
        }
        return new Record(name, type, dclass, ttl, rdata, false);
    }

    private static byte[] readRdata(Message.In in, int type, int end) throws WireParseException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        switch (type) {
            case 2: case 3: case 4: case 5: case 7: case 8: case 9: case 12: case 39:
                // NS, MD, MF, CNAME, MB, MG, MR, PTR, DNAME: one name
                name(in, out, end);
                break;
            case 6:
                // SOA: two names, then serial, refresh, retry, expire, minimum
                name(in, out, end);
                name(in, out, end);
                fixed(in, out, 20, end);
                break;
            case 14: case 17:
                // MINFO, RP: two names
                name(in, out, end);
                name(in, out, end);
                break;
            case 15: case 18: case 21: case 36:
                // MX, AFSDB, RT, KX: preference and a name
                fixed(in, out, 2, end);
                name(in, out, end);
                break;
            case 33:
                // SRV: priority, weight, port and a name
                fixed(in, out, 6, end);
                name(in, out, end);
                break;
            default:
                fixed(in, out, end - in.pos, end);
        }
        return out.toByteArray();
    }

    private static void name(Message.In in, ByteArrayOutputStream out, int end) throws WireParseException {
        byte[] name = in.name();
        if (in.pos > end) {
            throw new WireParseException("name runs past the record data");
        }
        out.write(name, 0, name.length);
    }

    private static void fixed(Message.In in, ByteArrayOutputStream out, int length, int end) throws WireParseException {
        if (in.pos + length > end) {
            throw new WireParseException("truncated record data");
        }
        out.write(in.data, in.pos, length);
        in.pos += length;
    }

    /**
     * Owner and rdata names are always written uncompressed here; dnsjava compresses owner names
     * and the rdata names of types such as NS, CNAME, PTR, SOA and MX.
     */
    void toWire(q out) {
        out.bytes(name);
        out.u16(type);
        out.u16(dclass);
        if (!question) {
            out.u32(ttl);
            out.u16(rdata.length);
            out.bytes(rdata);
        }
    }
}
