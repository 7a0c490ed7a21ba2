// Stand-in for Fabric under its obfuscated name c, written from the app's calls: the first
// a(context, kits) starts the kits; later calls return the running instance, as Fabric.with does.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class c {
    private static c singleton;

    private final Context context;
    private final List<Kit> kits;

    c(Context context, Kit[] kits) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        List<Kit> list = new ArrayList<>();
        Collections.addAll(list, kits);
        this.kits = Collections.unmodifiableList(list);
    }

    /** with. */
    public static c a(Context context, Kit... kits) {
        return Fabric.with(context, kits);
    }

    static synchronized c start(Context context, Kit[] kits) {
        if (singleton == null) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            singleton = new Fabric(context, kits);
            // Kits start here, synchronously on the caller's thread. Fabric initialises them on a
            // background executor.
            for (Kit kit : kits) {
                kit.onStart(singleton.context);
            }
        }
        return singleton;
    }

    public static synchronized boolean isInitialized() {
        return singleton != null;
    }

    /** The running kit of the given class, or null. */
    public static synchronized <T extends Kit> T getKit(Class<T> type) {
        if (singleton == null) {
            throw new IllegalStateException("Must Initialize Fabric before using singleton()");
        }
        for (Kit kit : singleton.kits) {
            if (type.isInstance(kit)) {
                return type.cast(kit);
            }
        }
        return null;
    }

    public List<Kit> getKits() {
        return kits;
    }
}
