package com.fenlazo.util.debug.dump;

/**
 * Dump method specifically for {@link Dumper}. Dumps primitive boolean array.
 */
public class BooleanArrayDumper implements AdjustableDumpMethod {
}
