// Stand-in for Realm's Realm, written from the app's calls; the store itself is its obfuscated name io.realm.da.
package io.realm;

public class Realm extends da {

    /** The block run by executeTransaction (da.a). */
    public interface Transaction {
        void execute(Realm realm);
    }

    Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    public static Realm getDefaultInstance() {
        dd configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Builds a new instance on every call, while Realm returns one cached, reference-counted
        // instance per thread.
        return new Realm(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    public <E extends di> RealmQuery<E> where(Class<E> clazz) {
        return (RealmQuery<E>) M(clazz);
    }
}
