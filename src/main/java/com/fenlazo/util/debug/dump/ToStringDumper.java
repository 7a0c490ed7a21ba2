package com.fenlazo.util.debug.dump;

/**
 * Dump method that uses {@link Object#toString()}.
 */
public class ToStringDumper implements SimpleDumpMethod {

}
