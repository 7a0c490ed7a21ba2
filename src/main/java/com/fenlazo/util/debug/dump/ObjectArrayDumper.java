package com.fenlazo.util.debug.dump;

/**
 * Dump method specifically for {@link Dumper}. Dumps {@link Object} arrays.
 * 
 * @see Dumper
 * @see DumpMethod
 */
public class ObjectArrayDumper implements AdjustableDumpMethod {

}
