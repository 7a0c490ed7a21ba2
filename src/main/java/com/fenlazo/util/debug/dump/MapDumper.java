package com.fenlazo.util.debug.dump;

/**
 * Dump method specifically for {@link Dumper}. Dumps {@link java.util.Map} objects.
 */
public class MapDumper implements AdjustableDumpMethod {

}
