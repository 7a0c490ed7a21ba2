// Stand-in for dnsjava's WireParseException, written from the app's calls: a DNS message that cannot be read.
package org.xbill.DNS;

import java.io.IOException;

public class WireParseException extends IOException {

    public WireParseException(String message) {
        super(message);
    }
}
