/*
 * Declares a public interface with no methods, so implementing it requires nothing.
 */
package com.fenlazo.util.android;

public interface ExceptionReporter {
}
