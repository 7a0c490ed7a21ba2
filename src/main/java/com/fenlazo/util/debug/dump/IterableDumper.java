package com.fenlazo.util.debug.dump;

/**
 * Dump method specifically for {@link Dumper}. Dumps any {@link java.lang.Iterable} class.
 */
public class IterableDumper implements AdjustableDumpMethod {

}
