// Stand-in for dnsjava's OPTRecord (obfuscated name ba), written from the app's calls: the EDNS(0) OPT
package org.xbill.DNS;

import java.util.List;

// pseudo-record (root name, type 41, UDP payload size 4096 in the class field, extended RCODE, version
// and flags 0 in the TTL) holding the given options.
public class ba extends Record {

    static final int PAYLOAD_SIZE = 4096;

    public ba(List options) {
        // Payload 4096 and TTL 0 are fixed here; dnsjava's OPTRecord takes them as arguments.
        super(ROOT, 41, PAYLOAD_SIZE, 0, optionsToWire(options));
    }

    private static byte[] optionsToWire(List options) {
        q out = new q(32);
        if (options != null) {
            for (Object option : options) {
                ((x) option).toWire(out);
            }
        }
        return out.toByteArray();
    }
}
