// Stand-in for RxBinding2's Preconditions (obfuscated name com.jakewharton.a.a.a_2): d = checkNotNull.
package com.jakewharton.a.a;

public final class a_2 {
    private a_2() {
    }

    public static void d(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
