// Stand-in for RxJava 2's internal ObjectHelper (obfuscated name io.reactivex.d.b.b): requireNonNull, i = verifyPositive.
package io.reactivex.d.b;

public class b {
    public static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    public static int i(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }
}
