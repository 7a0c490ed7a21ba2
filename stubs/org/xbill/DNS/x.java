// Stand-in for dnsjava's EDNSOption (obfuscated name x), written from the app's calls: an EDNS(0) option
package org.xbill.DNS;

// carrying the given bytes. The caller names no option code, so the first code of the range that RFC 6891
// leaves for local and experimental use is used.
public class x {

    static final int CODE = 65001;

    final int code;
    final byte[] data;

    public x(byte[] data) {
        this.code = CODE;
        this.data = data == null ? new byte[0] : data;
    }

    void toWire(q out) {
        out.u16(code);
        out.u16(data.length);
        out.bytes(data);
    }
}
