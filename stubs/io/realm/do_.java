// Stand-in for Realm's RealmResults under its obfuscated name io.realm.do_, written from the app's calls.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/** The stored objects a query matched, in store order. */
public class do_<E> extends AbstractList<E> {
    private final da realm;
    private final List<E> rows;

    do_(da realm, List<E> rows) {
        this.realm = realm;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** deleteAllFromRealm */
    public boolean Ow() {
        realm.checkOpen();
        realm.store.checkWrite();
        if (rows.isEmpty()) {
            return false;
        }
        synchronized (realm.store) {
            realm.store.delete(rows);
        }
        rows.clear();
        return true;
    }
}
