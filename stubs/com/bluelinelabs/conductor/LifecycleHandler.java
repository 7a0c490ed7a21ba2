// Part of the Conductor stand-in: ties an activity's routers to its lifecycle, activity results, permission results and options menu.
package com.bluelinelabs.conductor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Conductor's own LifecycleHandler is itself a retained headless fragment that the activity finds
 * again by tag, whereas this stub is a plain lifecycle callback. It outlives a configuration
 * change through the static RETAINED map, keyed by an id written into the activity's saved state.
 */
final class LifecycleHandler implements Application.ActivityLifecycleCallbacks {

    private static final String KEY_HANDLER = "com.bluelinelabs.conductor.LifecycleHandler.id";
    static final String FRAGMENT_TAG = "com.bluelinelabs.conductor.LifecycleHandler";

    private static final Map<Activity, LifecycleHandler> BY_ACTIVITY = new WeakHashMap<>();
    /** Handlers whose activity is being recreated for a configuration change, by id. */
    private static final Map<String, LifecycleHandler> RETAINED = new HashMap<>();

    private final String id = UUID.randomUUID().toString();
    private final List<i> routers = new ArrayList<>();
    private final Map<Integer, String> activityRequests = new HashMap<>();
    private final Map<Integer, String> permissionRequests = new HashMap<>();
    private Activity activity;
    private boolean started;
    private LifecycleHandlerFragment fragment;

    static LifecycleHandler install(Activity activity, Bundle savedInstanceState) {
        LifecycleHandler handler = BY_ACTIVITY.get(activity);
        if (handler == null) {
            String retainedId = savedInstanceState != null ? savedInstanceState.getString(KEY_HANDLER) : null;
            handler = retainedId != null ? RETAINED.remove(retainedId) : null;
            if (handler == null) {
                handler = new LifecycleHandler();
            }
            handler.activity = activity;
            View decor = activity.getWindow() != null ? activity.getWindow().peekDecorView() : null;
            handler.started = decor != null && decor.isAttachedToWindow();
            BY_ACTIVITY.put(activity, handler);
            activity.getApplication().registerActivityLifecycleCallbacks(handler);
        }
        handler.ensureFragment();
        return handler;
    }

    static LifecycleHandler of(Activity activity) {
        return BY_ACTIVITY.get(activity);
    }

    Activity getActivity() {
        return activity;
    }

    boolean isStarted() {
        return started && activity != null;
    }

    i getRouter(ViewGroup container) {
        for (i router : routers) {
            if (router.container == container
                    || (container.getId() != View.NO_ID && router.containerId == container.getId())) {
                if (router.container != container) {
                    router.setContainer(container);
                }
                return router;
            }
        }
        i router = new i(this, container);
        routers.add(router);
        return router;
    }

    /** The fragment that receives results and menu calls; added once the activity's fragment manager can take it. */
    private void ensureFragment() {
        if (fragment != null || !(activity instanceof FragmentActivity)) {
            return;
        }
        try {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            Fragment existing = manager.findFragmentByTag(FRAGMENT_TAG);
            if (existing instanceof LifecycleHandlerFragment) {
                fragment = (LifecycleHandlerFragment) existing;
            } else if (!manager.isStateSaved() && !manager.isDestroyed()) {
                LifecycleHandlerFragment added = new LifecycleHandlerFragment();
                manager.beginTransaction().add(added, FRAGMENT_TAG).commitNow();
                fragment = added;
            }
        } catch (IllegalStateException notYet) {
            // the fragment manager has no host before FragmentActivity.onCreate; tried again on start
        }
    }

    private boolean fragmentReady() {
        return fragment != null && fragment.isAdded();
    }

    // ---- results ----

    void startActivityForResult(String instanceId, Intent intent, int requestCode, Bundle options) {
        activityRequests.put(requestCode, instanceId);
        if (fragmentReady()) {
            fragment.startActivityForResult(intent, requestCode, options);
        } else {
            activity.startActivityForResult(intent, requestCode, options);
        }
    }

    void requestPermissions(String instanceId, String[] permissions, int requestCode) {
        permissionRequests.put(requestCode, instanceId);
        if (fragmentReady()) {
            fragment.requestPermissions(permissions, requestCode);
        } else {
            activity.requestPermissions(permissions, requestCode);
        }
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        int code = activityRequests.containsKey(requestCode) ? requestCode : (requestCode & 0xffff);
        Controller controller = findController(activityRequests.get(code));
        if (controller != null) {
            controller.onActivityResult(code, resultCode, data);
        }
    }

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int code = permissionRequests.containsKey(requestCode) ? requestCode : (requestCode & 0xffff);
        Controller controller = findController(permissionRequests.remove(code));
        if (controller != null) {
            controller.onRequestPermissionsResult(code, permissions, grantResults);
        }
    }

    void forget(String instanceId) {
        activityRequests.values().removeIf(instanceId::equals);
        permissionRequests.values().removeIf(instanceId::equals);
    }

    private Controller findController(String instanceId) {
        if (instanceId == null) {
            return null;
        }
        for (i router : routers) {
            Controller found = router.getControllerWithInstanceId(instanceId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // ---- options menu ----

    void createOptionsMenu(Menu menu, MenuInflater inflater) {
        for (i router : new ArrayList<>(routers)) {
            router.createOptionsMenu(menu, inflater);
        }
    }

    void prepareOptionsMenu(Menu menu) {
        for (i router : new ArrayList<>(routers)) {
            router.prepareOptionsMenu(menu);
        }
    }

    boolean optionsItemSelected(MenuItem item) {
        for (i router : new ArrayList<>(routers)) {
            if (router.optionsItemSelected(item)) {
                return true;
            }
        }
        return false;
    }

    // ---- activity lifecycle ----

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
        if (a != activity) {
            return;
        }
        started = true;
        ensureFragment();
        for (i router : new ArrayList<>(routers)) {
            router.activityStarted(a);
        }
    }

    @Override
    public void onActivityResumed(Activity a) {
        if (a != activity) {
            return;
        }
        for (i router : new ArrayList<>(routers)) {
            router.activityResumed(a);
        }
    }

    @Override
    public void onActivityPaused(Activity a) {
        if (a != activity) {
            return;
        }
        for (i router : new ArrayList<>(routers)) {
            router.activityPaused(a);
        }
    }

    @Override
    public void onActivityStopped(Activity a) {
        if (a != activity) {
            return;
        }
        started = false;
        for (i router : new ArrayList<>(routers)) {
            router.activityStopped(a);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        if (a == activity) {
            outState.putString(KEY_HANDLER, id);
        }
    }

    /** A configuration change keeps the routers and their controllers for the new activity; a real end destroys them. */
    @Override
    public void onActivityDestroyed(Activity a) {
        if (a != activity) {
            return;
        }
        a.getApplication().unregisterActivityLifecycleCallbacks(this);
        BY_ACTIVITY.remove(a);
        started = false;
        fragment = null;
        if (a.isChangingConfigurations()) {
            for (i router : new ArrayList<>(routers)) {
                router.destroyViews();
            }
            activity = null;
            RETAINED.put(id, this);
        } else {
            for (i router : new ArrayList<>(routers)) {
                router.destroyAll();
            }
            routers.clear();
            activityRequests.clear();
            permissionRequests.clear();
            activity = null;
        }
    }
}
