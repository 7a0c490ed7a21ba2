// Stand-in for Realm's RealmModel, written from the app's calls.
package io.realm;

public interface RealmModel extends di {
}
