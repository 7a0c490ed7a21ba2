// Stand-in for rx-preferences2's RxSharedPreferences: preferences of one SharedPreferences file whose changes can be
// observed.
package com.f2prateek.rx.preferences2;

import android.content.SharedPreferences;

import io.reactivex.Observable;
import io.reactivex.Rx;
import io.reactivex.s;

public final class RxSharedPreferences {
    private final SharedPreferences preferences;
    /** The keys that change, shared by every preference of the file; the listener is registered while observed. */
    private final Observable<String> keyChanges;

    public static RxSharedPreferences create(SharedPreferences preferences) {
        return new RxSharedPreferences(Rx.nn(preferences, "preferences == null"));
    }

    private RxSharedPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
        this.keyChanges = s.<String>a(emitter -> {
            // Newer Android reports clear() with a null key; there is no key to match, so it is skipped.
            SharedPreferences.OnSharedPreferenceChangeListener listener = (prefs, key) -> {
                if (key != null) {
                    emitter.am(key);
                }
            };
            emitter.setCancellable(() -> preferences.unregisterOnSharedPreferenceChangeListener(listener));
            preferences.registerOnSharedPreferenceChangeListener(listener);
        }).Na();
    }

    public Preference<Boolean> getBoolean(String key, Boolean defaultValue) {
        return new Pref<>(key, defaultValue, new Adapter<Boolean>() {
            @Override
            public Boolean get(String k, SharedPreferences p) {
                return p.getBoolean(k, false);
            }

            @Override
            public void set(String k, Boolean value, SharedPreferences.Editor editor) {
                editor.putBoolean(k, value);
            }
        });
    }

    public Preference<String> getString(String key) {
        return getString(key, "");
    }

    public Preference<String> getString(String key, String defaultValue) {
        return new Pref<>(key, defaultValue, new Adapter<String>() {
            @Override
            public String get(String k, SharedPreferences p) {
                return p.getString(k, null);
            }

            @Override
            public void set(String k, String value, SharedPreferences.Editor editor) {
                editor.putString(k, value);
            }
        });
    }

    public <T> Preference<T> getObject(String key, T defaultValue, Preference.Converter<T> converter) {
        Rx.nn(converter, "converter == null");
        return new Pref<>(key, defaultValue, new Adapter<T>() {
            @Override
            public T get(String k, SharedPreferences p) {
                String serialized = p.getString(k, null);
                return converter.deserialize(serialized);
            }

            @Override
            public void set(String k, T value, SharedPreferences.Editor editor) {
                editor.putString(k, converter.serialize(value));
            }
        });
    }

    private interface Adapter<T> {
        T get(String key, SharedPreferences preferences);

        void set(String key, T value, SharedPreferences.Editor editor);
    }

    private final class Pref<T> implements Preference<T> {
        private final String key;
        private final T defaultValue;
        private final Adapter<T> adapter;
        private final Observable<T> values;

        Pref(String key, T defaultValue, Adapter<T> adapter) {
            this.key = Rx.nn(key, "key == null");
            this.defaultValue = Rx.nn(defaultValue, "defaultValue == null");
            this.adapter = adapter;
            this.values = keyChanges
                    .b((io.reactivex.c.i<String>) key::equals)
                    .bj("<init>")
                    .l(ignored -> get());
        }

        @Override
        public T get() {
            if (!preferences.contains(key)) {
                return defaultValue;
            }
            return adapter.get(key, preferences);
        }

        @Override
        public void set(T value) {
            Rx.nn(value, "value == null");
            SharedPreferences.Editor editor = preferences.edit();
            adapter.set(key, value, editor);
            editor.apply();
        }

        @Override
        public Observable<T> asObservable() {
            return values;
        }
    }
}
