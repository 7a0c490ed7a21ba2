// Stand-in for Realm's Realm under its obfuscated name io.realm.da (the in-memory store itself), written from the app's calls.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One instance of an open store. The stores live in memory for the life of the JVM, one per
 * configuration name. Managed objects are the stored instances of the app's own classes; fields are
 * read and written by reflection. Every instance is a {@link Realm}.
 */
public class da implements Closeable {

    /**
     * Stores live only in this map, so data never reaches disk and is gone when the process ends,
     * unlike Realm, which keeps each store in a file.
     */
    static final Map<String, Store> STORES = new HashMap<>();
    static volatile dd defaultConfiguration;

    final RealmConfiguration configuration;
    final Store store;
    private boolean closed;
    private boolean inTransaction;

    da(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        this.configuration = configuration;
        this.store = Store.open(configuration);
    }

    /** init: sets up the default configuration ("default.realm") unless one is set already. */
    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (defaultConfiguration == null) {
            defaultConfiguration = new dd.a_2().OH();
        }
    }

    /** setDefaultConfiguration */
    public static void e(dd configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    /** getDefaultInstance */
    public static da Oz() {
        return Realm.getDefaultInstance();
    }

    /** deleteRealm: drops the store of that name; no instance of it may be open. */
    public static boolean f(dd configuration) {
        synchronized (STORES) {
            Store s = STORES.get(configuration.name);
            if (s != null && s.openCount > 0) {
                throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. "
                        + "Remember to close() all the instances of the Realm before deleting its file: " + configuration.name);
            }
            STORES.remove(configuration.name);
            return true;
        }
    }

    public dd getConfiguration() {
        return (dd) configuration;
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
        synchronized (STORES) {
            store.openCount--;
        }
    }

    /** where */
    @SuppressWarnings("unchecked")
    public <E extends di> dn<E> M(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /** executeTransaction: commits when the block returns, rolls back when it throws. */
    public void a(Realm.Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute((Realm) this);
        } catch (RuntimeException | Error e) {
            if (inTransaction) {
                cancelTransaction();
            }
            throw e;
        }
        if (inTransaction) {
            commitTransaction();
        }
    }

    public void beginTransaction() {
        checkOpen();
        if (store.lock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.name);
        }
        store.lock.lock();
        synchronized (store) {
            store.snapshot();
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        List<Runnable> notifications;
        synchronized (store) {
            notifications = store.commit();
        }
        inTransaction = false;
        store.lock.unlock();
        for (Runnable r : notifications) {
            r.run();
        }
    }

    public void cancelTransaction() {
        checkInTransaction();
        synchronized (store) {
            store.rollback();
        }
        inTransaction = false;
        store.lock.unlock();
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /** copyToRealm: a primary key that is already stored is an error. */
    public <E extends di> E c(E object) {
        return copyIn(object, false);
    }

    /** copyToRealmOrUpdate: an object whose primary key is stored overwrites the stored one. */
    public <E extends di> E d(E object) {
        return copyIn(object, true);
    }

    /** copyFromRealm: a detached deep copy of a stored object. */
    @SuppressWarnings("unchecked")
    public <E extends di> E e(E object) {
        checkOpen();
        synchronized (store) {
            if (object == null || !store.isManaged(object)) {
                throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
            }
            return (E) copyOut(object, new IdentityHashMap<>());
        }
    }

    /** deleteAll */
    public void Or() {
        checkOpen();
        store.checkWrite();
        synchronized (store) {
            store.tables.clear();
            store.managed.clear();
        }
    }

    @SuppressWarnings("unchecked")
    private <E> E copyIn(E object, boolean update) {
        checkOpen();
        store.checkWrite();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        synchronized (store) {
            if (update && !store.isManaged(object) && primaryKey(object.getClass()) == null) {
                throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
            }
            return (E) store.copyIn(object, update, new IdentityHashMap<>());
        }
    }

    void checkOpen() {
        // Only the closed flag is checked here; Realm also throws IllegalStateException when an
        // instance is used from a thread other than the one that opened it.
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // ---- reflection helpers ----

    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    /** The stored fields of a class: every instance field up to RealmObject, except transient ones. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> cached = FIELDS.get(clazz);
        if (cached != null) {
            return cached;
        }
        List<Field> result = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class && c != RealmObject.class && c != dk.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                result.add(f);
            }
        }
        FIELDS.put(clazz, result);
        return result;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' does not exist in class " + clazz.getSimpleName() + ".");
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object o, Object value) {
        try {
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Class " + clazz.getName() + " must have a working no-argument constructor.", e);
        }
    }

    @SuppressWarnings("unchecked")
    static List<Object> newList(Object like) {
        if (like instanceof dg) {
            return (List<Object>) newInstance(like.getClass());
        }
        return new ArrayList<>();
    }

    static boolean sameKey(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return Objects.equals(a, b);
    }

    /** Plain values are copied where they are mutable; objects and lists are handled by the callers. */
    static Object copyValue(Object v) {
        if (v instanceof Date) {
            return new Date(((Date) v).getTime());
        }
        if (v instanceof byte[]) {
            return ((byte[]) v).clone();
        }
        return v;
    }

    /** A detached deep copy of a stored object graph. */
    static Object copyOut(Object o, IdentityHashMap<Object, Object> done) {
        Object copy = done.get(o);
        if (copy != null) {
            return copy;
        }
        copy = newInstance(o.getClass());
        done.put(o, copy);
        for (Field f : fields(o.getClass())) {
            set(f, copy, copyOutValue(get(f, o), done));
        }
        return copy;
    }

    private static Object copyOutValue(Object v, IdentityHashMap<Object, Object> done) {
        if (v instanceof di) {
            return copyOut(v, done);
        }
        if (v instanceof List) {
            List<Object> list = newList(v);
            for (Object e : (List<?>) v) {
                list.add(copyOutValue(e, done));
            }
            return list;
        }
        return copyValue(v);
    }

    /** Finds the store holding a managed object, or null. */
    static Store storeOf(Object o) {
        synchronized (STORES) {
            for (Store s : STORES.values()) {
                synchronized (s) {
                    if (s.isManaged(o)) {
                        return s;
                    }
                }
            }
        }
        return null;
    }

    /** The rows, schema version, write lock and object listeners of one configuration name. */
    static final class Store {
        final String name;
        long schemaVersion;
        int openCount;
        final ReentrantLock lock = new ReentrantLock();
        final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
        final Set<Object> managed = Collections.newSetFromMap(new IdentityHashMap<>());
        final List<Object[]> listeners = new ArrayList<>();
        private Map<Class<?>, List<Object>> savedTables;
        private IdentityHashMap<Object, Object[]> savedValues;

        private Store(String name, long schemaVersion) {
            this.name = name;
            this.schemaVersion = schemaVersion;
        }

        static Store open(RealmConfiguration c) {
            synchronized (STORES) {
                // A store is found by name alone, and apart from the schema version a later
                // configuration's settings are not compared, while Realm throws
                // IllegalArgumentException when differing configurations open the same file.
                Store s = STORES.get(c.name);
                if (s == null) {
                    s = new Store(c.name, c.schemaVersion);
                    STORES.put(c.name, s);
                } else if (c.schemaVersion < s.schemaVersion) {
                    throw new IllegalArgumentException("Provided schema version " + c.schemaVersion
                            + " is less than last set version " + s.schemaVersion + ".");
                } else if (c.schemaVersion > s.schemaVersion) {
                    // The migration gets a bg built with no reference to this store, so it cannot
                    // reach the stored rows, unlike Realm's migration, whose DynamicRealm works on
                    // the real data.
                    if (c.migration != null) {
                        s.lock.lock();
                        try {
                            c.migration.migrate(new bg(new dp()), s.schemaVersion, c.schemaVersion);
                        } finally {
                            s.lock.unlock();
                        }
                    }
                    s.schemaVersion = c.schemaVersion;
                }
                s.openCount++;
                return s;
            }
        }

        boolean isManaged(Object o) {
            return managed.contains(o);
        }

        void checkWrite() {
            if (!lock.isHeldByCurrentThread()) {
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
            }
        }

        List<Object> table(Class<?> clazz) {
            return tables.computeIfAbsent(clazz, k -> new ArrayList<>());
        }

        Object copyIn(Object src, boolean update, IdentityHashMap<Object, Object> done) {
            if (managed.contains(src)) {
                return src;
            }
            Object target = done.get(src);
            if (target != null) {
                return target;
            }
            Class<?> clazz = src.getClass();
            Field pk = primaryKey(clazz);
            if (pk != null) {
                Object key = get(pk, src);
                for (Object row : table(clazz)) {
                    if (sameKey(get(pk, row), key)) {
                        target = row;
                        break;
                    }
                }
                if (target != null && !update) {
                    // A duplicate key throws IllegalArgumentException here, while Realm throws
                    // RealmPrimaryKeyConstraintException, so handlers that catch that type never
                    // run against this stub.
                    throw new IllegalArgumentException("Primary key value already exists: " + key + " in " + clazz.getSimpleName());
                }
            }
            boolean fresh = target == null;
            if (fresh) {
                // Stored objects are plain instances of the app's class, so their setters change
                // fields outside a transaction without error, where a Realm managed object throws
                // IllegalStateException.
                target = newInstance(clazz);
            }
            done.put(src, target);
            for (Field f : fields(clazz)) {
                set(f, target, copyInValue(get(f, src), update, done));
            }
            if (fresh) {
                table(clazz).add(target);
                managed.add(target);
                if (target instanceof RealmObject) {
                    ((RealmObject) target).realmManaged = true;
                }
            }
            return target;
        }

        private Object copyInValue(Object v, boolean update, IdentityHashMap<Object, Object> done) {
            if (v instanceof di) {
                return copyIn(v, update, done);
            }
            if (v instanceof List) {
                List<Object> list = newList(v);
                for (Object e : (List<?>) v) {
                    list.add(copyInValue(e, update, done));
                }
                return list;
            }
            return copyValue(v);
        }

        /** Removes the objects and every link to them from the other stored objects. */
        void delete(Collection<?> objects) {
            Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
            for (Object o : objects) {
                if (managed.remove(o)) {
                    gone.add(o);
                    table(o.getClass()).removeIf(row -> row == o);
                }
            }
            if (gone.isEmpty()) {
                return;
            }
            for (Object row : managed) {
                for (Field f : fields(row.getClass())) {
                    Object v = get(f, row);
                    if (v instanceof di && gone.contains(v)) {
                        set(f, row, null);
                    } else if (v instanceof List) {
                        ((List<?>) v).removeIf(gone::contains);
                    }
                }
            }
        }

        void snapshot() {
            savedTables = new LinkedHashMap<>();
            for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
                savedTables.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
            savedValues = new IdentityHashMap<>();
            for (Object o : managed) {
                savedValues.put(o, capture(o));
            }
        }

        void rollback() {
            tables.clear();
            tables.putAll(savedTables);
            managed.clear();
            for (Map.Entry<Object, Object[]> e : savedValues.entrySet()) {
                managed.add(e.getKey());
                restore(e.getKey(), e.getValue());
            }
            savedTables = null;
            savedValues = null;
        }

        /** Ends the snapshot and returns the listener calls the committed changes call for. */
        List<Runnable> commit() {
            List<Runnable> calls = new ArrayList<>();
            for (Object[] entry : new ArrayList<>(listeners)) {
                Object o = entry[0];
                Object[] before = savedValues.get(o);
                if (before == null) {
                    continue;
                }
                ObjectChangeSet changes;
                if (!managed.contains(o)) {
                    changes = new ObjectChangeSet(true, Collections.emptySet());
                    listeners.remove(entry);
                } else {
                    Set<String> changed = changedFields(o, before);
                    if (changed.isEmpty()) {
                        continue;
                    }
                    changes = new ObjectChangeSet(false, changed);
                }
                @SuppressWarnings("unchecked")
                RealmObjectChangeListener<Object> listener = (RealmObjectChangeListener<Object>) entry[1];
                Handler handler = new Handler((Looper) entry[2]);
                calls.add(() -> handler.post(() -> listener.onChange(o, changes)));
            }
            savedTables = null;
            savedValues = null;
            return calls;
        }

        /** Per field: the value, and for a list also a copy of its elements. */
        private static Object[] capture(Object o) {
            List<Field> fs = fields(o.getClass());
            Object[] values = new Object[fs.size() * 2];
            for (int i = 0; i < fs.size(); i++) {
                Object v = get(fs.get(i), o);
                values[2 * i] = v;
                values[2 * i + 1] = v instanceof List ? new ArrayList<>((List<?>) v) : null;
            }
            return values;
        }

        @SuppressWarnings("unchecked")
        private static void restore(Object o, Object[] values) {
            List<Field> fs = fields(o.getClass());
            for (int i = 0; i < fs.size(); i++) {
                set(fs.get(i), o, values[2 * i]);
                List<Object> elements = (List<Object>) values[2 * i + 1];
                if (elements != null && !elements.equals(values[2 * i])) {
                    List<Object> list = (List<Object>) values[2 * i];
                    list.clear();
                    list.addAll(elements);
                }
            }
        }

        private static Set<String> changedFields(Object o, Object[] before) {
            Set<String> changed = new HashSet<>();
            List<Field> fs = fields(o.getClass());
            for (int i = 0; i < fs.size(); i++) {
                Object now = get(fs.get(i), o);
                Object then = before[2 * i];
                boolean differs;
                if (now instanceof List || then instanceof List) {
                    differs = now != then || !sameElements((List<?>) now, (List<?>) before[2 * i + 1]);
                } else if (now instanceof di || then instanceof di) {
                    differs = now != then;
                } else {
                    differs = !Objects.deepEquals(now, then);
                }
                if (differs) {
                    changed.add(fs.get(i).getName());
                }
            }
            return changed;
        }

        private static boolean sameElements(List<?> a, List<?> b) {
            if (a.size() != b.size()) {
                return false;
            }
            for (int i = 0; i < a.size(); i++) {
                Object x = a.get(i);
                Object y = b.get(i);
                if (x instanceof di ? x != y : !Objects.equals(x, y)) {
                    return false;
                }
            }
            return true;
        }
    }
}
