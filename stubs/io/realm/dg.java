// Stand-in for Realm's RealmList under its obfuscated name io.realm.dg, written from the app's calls.
package io.realm;

import java.util.ArrayList;

/** A plain list; objects the store keeps hold their lists as new instances of the same class. */
public class dg<E> extends ArrayList<E> {
    public dg() {
    }
}
