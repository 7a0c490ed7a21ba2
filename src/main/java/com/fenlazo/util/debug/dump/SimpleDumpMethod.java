package com.fenlazo.util.debug.dump;

/**
 * A {@link DumpMethod} that does not adjust the format of the {@link Dumper}.
 * 
 * @see Dumper
 * @see DumpMethod
 */
public interface SimpleDumpMethod extends DumpMethod {
}
