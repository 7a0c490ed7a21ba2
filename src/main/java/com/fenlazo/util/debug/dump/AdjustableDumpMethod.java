package com.fenlazo.util.debug.dump;

/**
 *  A {@link DumpMethod} that may adjust the format of the {@link Dumper}.
 */
public interface AdjustableDumpMethod extends DumpMethod {
}
