// Stand-in for rx-preferences2's Preference under its real name (a subtype of com.b.a.a.h, which every preference is).
package com.f2prateek.rx.preferences2;

import io.reactivex.Observable;

public interface Preference<T> extends com.b.a.a.h<T> {

    /** The current value at once, then the value after each change of the key. */
    Observable<T> asObservable();

    /** asObservable under its obfuscated name. */
    default Observable<T> oU() {
        return asObservable();
    }

    /** Turns values into the strings stored for them and back. */
    interface Converter<T> {
        T deserialize(String serialized);

        String serialize(T value);
    }
}
