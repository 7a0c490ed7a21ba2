package com.fenlazo.contentfiltering.utils;

import java.io.Closeable;
import java.io.IOException;

public class ResourcesUtils {

    private ResourcesUtils() {
        // Util class
    }

    /**
     * Closes the given {@link Closeable}s and swallows any {@link IOException} that might be thrown.
     *
     * @param closeables the closeables
     */
    public static void closeQuietly(Closeable... closeables) {
        // Null entries are skipped, and an IOException does not stop later closes, but an
        // unchecked exception ends the loop.
        for (Closeable closeable : closeables) {
            if (closeable == null) {
                continue;
            }
            try {
                closeable.close();
            } catch (IOException e) {
                // Ignored
            }
        }
    }
}
