// Stand-in for Realm's ObjectChangeSet, written from the app's calls.
package io.realm;

import java.util.Set;

/** What a committed transaction did to one observed object. */
public final class ObjectChangeSet {
    /**
     * A final class with a package-private constructor here, where Realm's ObjectChangeSet is an
     * interface.
     */
    private final boolean deleted;
    private final Set<String> changedFields;

    ObjectChangeSet(boolean deleted, Set<String> changedFields) {
        this.deleted = deleted;
        this.changedFields = changedFields;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isFieldChanged(String fieldName) {
        return changedFields.contains(fieldName);
    }
}
