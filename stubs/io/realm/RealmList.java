// Stand-in for Realm's RealmList, written from the app's calls.
package io.realm;

public class RealmList<E> extends dg<E> {
    public RealmList() {
    }
}
