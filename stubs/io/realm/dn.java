// Stand-in for Realm's RealmQuery under its obfuscated name io.realm.dn, written from the app's calls.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/** Conditions on fields of one class, all of which a stored object must meet. */
public class dn<E> {
    static final List<Class<?>> INTEGERS = Arrays.asList(long.class, int.class, short.class, byte.class,
            Long.class, Integer.class, Short.class, Byte.class);

    final da realm;
    final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    dn(da realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** Adds a condition on the named field, whose declared type must be one of the given ones. */
    dn<E> where(String fieldName, List<Class<?>> types, Predicate<Object> test) {
        realm.checkOpen();
        Field f = da.field(clazz, fieldName);
        if (!types.contains(f.getType())) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was "
                    + f.getType().getSimpleName() + ", expected one of " + types + ".");
        }
        conditions.add(o -> test.test(da.get(f, o)));
        return this;
    }

    /** equalTo */
    public dn<E> aC(String fieldName, String value) {
        return where(fieldName, Arrays.asList(String.class), v -> Objects.equals(v, value));
    }

    /** in */
    public dn<E> a(String fieldName, String[] values, ab casing) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        boolean sensitive = casing != ab.INSENSITIVE;
        return where(fieldName, Arrays.asList(String.class), v -> {
            for (String value : values) {
                if (sensitive ? Objects.equals(v, value)
                        : v != null && value != null && ((String) v).equalsIgnoreCase(value)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** between, both ends included */
    public dn<E> c(String fieldName, long from, long to) {
        return where(fieldName, INTEGERS, v -> v != null && ((Number) v).longValue() >= from && ((Number) v).longValue() <= to);
    }

    dn<E> equalNumber(String fieldName, Number value, boolean integral, Class<?>... types) {
        return where(fieldName, integral ? INTEGERS : Arrays.asList(types), v -> {
            if (v == null || value == null) {
                return v == value;
            }
            return integral ? ((Number) v).longValue() == value.longValue()
                    : Double.compare(((Number) v).doubleValue(), value.doubleValue()) == 0;
        });
    }

    dn<E> equalObject(String fieldName, Object value, Class<?>... types) {
        return where(fieldName, Arrays.asList(types), v -> Objects.deepEquals(v, value));
    }

    /** findAll */
    @SuppressWarnings("unchecked")
    public do_<E> OJ() {
        realm.checkOpen();
        List<E> rows = new ArrayList<>();
        synchronized (realm.store) {
            for (Object o : realm.store.table(clazz)) {
                if (matches(o)) {
                    rows.add((E) o);
                }
            }
        }
        // The results are a list of the matches copied at this call and never refreshed, unlike
        // Realm's RealmResults, which stay live and follow later writes.
        return new do_<>(realm, rows);
    }

    /** findFirst */
    @SuppressWarnings("unchecked")
    public E OK() {
        realm.checkOpen();
        synchronized (realm.store) {
            for (Object o : realm.store.table(clazz)) {
                if (matches(o)) {
                    return (E) o;
                }
            }
        }
        return null;
    }

    private boolean matches(Object o) {
        for (Predicate<Object> condition : conditions) {
            if (!condition.test(o)) {
                return false;
            }
        }
        return true;
    }
}
