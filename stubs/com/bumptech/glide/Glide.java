// Stand-in for Glide 4's Glide, written from the app's calls (v = with(Context)): decodes images off the main thread into views.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Glide {

    private static volatile Glide glide;

    private final Context context;
    private final Registry registry = new Registry();
    private final GeneratedAppGlideModule module;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Glide sizes its source pool from the CPU count, at most four threads, and adds a disk-cache
     * pool; this stub uses three threads and no disk cache.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "glide-source");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Glide sizes its memory cache from the screen and the available memory; this stub uses a
     * fixed 16 MB, weighed by each bitmap's byte count.
     */
    private final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(16 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private final Map<Object, RequestManager> requestManagers = new WeakHashMap<>();
    private final Map<ImageView, Request> requests = new WeakHashMap<>();

    private Glide(Context context, GeneratedAppGlideModule module) {
        this.context = context;
        this.module = module;
    }

    public static Glide get(Context context) {
        if (glide == null) {
            synchronized (Glide.class) {
                if (glide == null) {
                    Context applicationContext = context.getApplicationContext() != null
                            ? context.getApplicationContext() : context;
                    GeneratedAppGlideModule module = findModule();
                    Glide created = new Glide(applicationContext, module);
                    if (module != null) {
                        // Only registerComponents is called here, while Glide also calls the
                        // module's applyOptions before it builds itself.
                        module.registerComponents(applicationContext, created, created.registry);
                    }
                    glide = created;
                }
            }
        }
        return glide;
    }

    /** The generated module that hands on to the app's AppGlideModule, when the app has one. */
    private static GeneratedAppGlideModule findModule() {
        try {
            Class<?> type = Class.forName("com.bumptech.glide.GeneratedAppGlideModuleImpl");
            java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (GeneratedAppGlideModule) constructor.newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create GeneratedAppGlideModuleImpl", e);
        }
    }

    public static RequestManager with(Activity activity) {
        return get(activity).requestManager(activity);
    }

    public static RequestManager v(Context context) {
        if (context instanceof Activity) {
            return with((Activity) context);
        }
        Glide instance = get(context);
        return instance.requestManager(instance.context);
    }

    public Registry getRegistry() {
        return registry;
    }

    public Context getContext() {
        return context;
    }

    private synchronized RequestManager requestManager(Object owner) {
        RequestManager manager = requestManagers.get(owner);
        if (manager == null) {
            // Glide ties each activity's manager to a hidden fragment, so its requests pause on
            // stop and clear on destroy; this lifecycle starts each listener once and never stops
            // it.
            Lifecycle lifecycle = new Lifecycle() {
                @Override
                public void addListener(LifecycleListener listener) {
                    listener.onStart();
                }

                @Override
                public void removeListener(LifecycleListener listener) {
                }
            };
            RequestManagerTreeNode treeNode = Collections::emptySet;
            manager = module != null
                    ? module.createRequestManager(this, lifecycle, treeNode)
                    : new RequestManager(this, lifecycle, treeNode);
            requestManagers.put(owner, manager);
        }
        return manager;
    }

    static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }

    private static final class Request {
        volatile boolean cancelled;
    }

    /** Cancels what the view was waiting for, shows the placeholder, and loads the model in the background. */
    void load(Object model, RequestOptions options, int crossFadeMillis, ImageView view) {
        Request previous = requests.remove(view);
        if (previous != null) {
            previous.cancelled = true;
        }
        Resources resources = view.getResources();
        Drawable placeholder = options.getPlaceholderId() != 0 ? view.getContext().getDrawable(options.getPlaceholderId()) : null;
        if (model == null) {
            setError(view, options, placeholder);
            return;
        }
        // Glide waits for layout when a view has no size yet; this stub turns an unknown size into
        // 0 at once, which decodeSampled treats as full resolution.
        int width = targetSize(view.getWidth(), view.getLayoutParams() != null ? view.getLayoutParams().width : 0);
        int height = targetSize(view.getHeight(), view.getLayoutParams() != null ? view.getLayoutParams().height : 0);
        Transformation<Bitmap> transformation = options.getTransformation();
        String cacheKey = model + "|" + width + "x" + height + "|"
                + (transformation != null ? transformation.getClass().getName() : "");

        Bitmap cached = memoryCache.get(cacheKey);
        if (cached != null) {
            view.setImageDrawable(new BitmapDrawable(resources, cached));
            return;
        }
        view.setImageDrawable(placeholder);

        Request request = new Request();
        requests.put(view, request);
        executor.execute(() -> {
            Drawable result = null;
            try {
                if (!request.cancelled) {
                    result = decode(model, width, height, transformation, resources, cacheKey);
                }
            } catch (IOException | RuntimeException | OutOfMemoryError e) {
                result = null;
            }
            final Drawable loaded = result;
            mainHandler.post(() -> {
                if (request.cancelled || requests.get(view) != request) {
                    return;
                }
                requests.remove(view);
                if (loaded == null) {
                    setError(view, options, placeholder);
                } else if (crossFadeMillis > 0) {
                    Drawable from = view.getDrawable() != null ? view.getDrawable() : new ColorDrawable(0);
                    TransitionDrawable transition = new TransitionDrawable(new Drawable[]{from, loaded});
                    transition.setCrossFadeEnabled(true);
                    view.setImageDrawable(transition);
                    transition.startTransition(crossFadeMillis);
                } else {
                    view.setImageDrawable(loaded);
                }
            });
        });
    }

    private static void setError(ImageView view, RequestOptions options, Drawable placeholder) {
        if (options.getErrorId() != 0) {
            view.setImageDrawable(view.getContext().getDrawable(options.getErrorId()));
        } else {
            view.setImageDrawable(placeholder);
        }
    }

    private static int targetSize(int viewSize, int paramSize) {
        if (viewSize > 0) {
            return viewSize;
        }
        return paramSize > 0 ? paramSize : 0;
    }

    private Drawable decode(Object model, int width, int height, Transformation<Bitmap> transformation,
                            Resources resources, String cacheKey) throws IOException {
        if (model instanceof Drawable) {
            return (Drawable) model;
        }
        Bitmap bitmap;
        if (model instanceof Bitmap) {
            bitmap = (Bitmap) model;
        } else if (model instanceof Integer) {
            bitmap = BitmapFactory.decodeResource(resources, (Integer) model);
            if (bitmap == null) {
                // not a bitmap resource (e.g. a vector or a shape): shown as it is
                return context.getDrawable((Integer) model);
            }
        } else {
            byte[] bytes = readAll(open(model, width, height));
            bitmap = decodeSampled(bytes, width, height);
        }
        if (bitmap == null) {
            throw new IOException("Could not decode " + model);
        }
        if (transformation != null) {
            bitmap = transformation.transform(bitmap, width, height);
        }
        memoryCache.put(cacheKey, bitmap);
        return new BitmapDrawable(resources, bitmap);
    }

    private InputStream open(Object model, int width, int height) throws IOException {
        InputStream registered = registry.open(model, width, height);
        if (registered != null) {
            return registered;
        }
        if (model instanceof File) {
            return new FileInputStream((File) model);
        }
        if (model instanceof URL) {
            return Registry.openUrl((URL) model);
        }
        if (model instanceof com.bumptech.glide.load.model.GlideUrl) {
            return Registry.openUrl(((com.bumptech.glide.load.model.GlideUrl) model).toURL());
        }
        Uri uri;
        if (model instanceof Uri) {
            uri = (Uri) model;
        } else if (model instanceof String) {
            String string = (String) model;
            uri = string.startsWith("/") ? Uri.fromFile(new File(string)) : Uri.parse(string);
        } else {
            throw new IOException("No way to load a " + model.getClass().getName());
        }
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return Registry.openUrl(new URL(uri.toString()));
        }
        if (scheme == null || "file".equals(scheme)) {
            return new FileInputStream(new File(uri.getPath()));
        }
        InputStream stream = context.getContentResolver().openInputStream(uri);
        if (stream == null) {
            throw new IOException("No stream for " + uri);
        }
        return stream;
    }

    private static byte[] readAll(InputStream stream) throws IOException {
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }

    /** Decodes no larger than needed for the target size. */
    private static Bitmap decodeSampled(byte[] bytes, int width, int height) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        int sample = 1;
        if (width > 0 && height > 0 && bounds.outWidth > 0 && bounds.outHeight > 0) {
            // Glide also scales by density to reach the target size exactly, while this stub takes
            // only powers of two as long as both sides stay at least the target. For example,
            // 4000x3000 for a 900x600 target gives sample 4 and a 1000x750 bitmap.
            while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
