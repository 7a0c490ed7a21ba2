package com.fenlazo.util.debug.dump;

/**
 * Dump method specifically for {@link Dumper}. Dumps primitive byte array.
 */
public class ByteArrayDumper implements AdjustableDumpMethod {
}
