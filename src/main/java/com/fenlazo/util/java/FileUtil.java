package com.fenlazo.util.java;

/**
 * Shared collection of file based utilities.
 */
public final class FileUtil {
}
