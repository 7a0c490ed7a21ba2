package com.fenlazo.util.debug.dump;

/**
 * A way of dumping objects of one class, registered with a {@link Dumper} by class name.
 *
 * @see SimpleDumpMethod
 * @see AdjustableDumpMethod
 */
public interface DumpMethod {
}
