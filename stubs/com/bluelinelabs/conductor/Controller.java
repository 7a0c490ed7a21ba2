// Stand-in for Conductor's Controller, written from the app's calls: a screen with its own view and lifecycle, shown by a Router.
package com.bluelinelabs.conductor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class Controller extends d {

    /** Controller.LifecycleListener: the same callbacks as d.a_2. */
    public abstract static class LifecycleListener extends d.a_2 {
    }

    /** Controller.RetainViewMode: the same choice as d.b. */
    public enum RetainViewMode {
        RELEASE_DETACH,
        RETAIN_DETACH
    }

    private final Bundle args;
    private final String instanceId = UUID.randomUUID().toString();
    private final List<d.a_2> lifecycleListeners = new ArrayList<>();
    private final List<Router> childRouters = new ArrayList<>();

    Router router;
    private View view;
    private Controller parentController;
    private Controller targetController;
    private boolean attached;
    private boolean beingDestroyed;
    private boolean destroyed;
    private boolean hasOptionsMenu;
    private boolean optionsMenuHidden;
    private d.b retainViewMode = d.b.RELEASE_DETACH;
    private Bundle viewState;

    private final View.OnAttachStateChangeListener windowListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            if (v == view) {
                attachIfReady();
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            if (v == view && attached) {
                detach();
            }
        }
    };

    protected Controller() {
        this(null);
    }

    protected Controller(Bundle args) {
        this.args = args != null ? args : new Bundle(getClass().getClassLoader());
    }

    // ---- what the app overrides ----

    /** Builds this controller's view; the three-argument form hands on to the two-argument one. */
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedViewState) {
        return onCreateView(inflater, container);
    }

    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        throw new IllegalStateException(getClass().getName() + " must override onCreateView");
    }

    protected void onAttach(View view) {
    }

    protected void onDetach(View view) {
    }

    protected void onDestroyView(View view) {
    }

    protected void onDestroy() {
    }

    protected void onChangeStarted(ControllerChangeHandler changeHandler, ControllerChangeType changeType) {
    }

    protected void onChangeEnded(ControllerChangeHandler changeHandler, ControllerChangeType changeType) {
    }

    protected void onActivityStarted(Activity activity) {
    }

    protected void onActivityResumed(Activity activity) {
    }

    protected void onActivityPaused(Activity activity) {
    }

    protected void onActivityStopped(Activity activity) {
    }

    protected void onSaveViewState(View view, Bundle outState) {
    }

    protected void onRestoreViewState(View view, Bundle savedViewState) {
    }

    protected void onSaveInstanceState(Bundle outState) {
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public void onPrepareOptionsMenu(Menu menu) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    /** Back press: the child routers (newest first) get it before this controller's router pops it. */
    public boolean handleBack() {
        // Only each child router's top controller is asked, routers newest first; Conductor
        // instead gathers every child router's backstack and asks the controllers in order of
        // their transaction index, newest first.
        for (int index = childRouters.size() - 1; index >= 0; index--) {
            Router childRouter = childRouters.get(index);
            Controller top = childRouter.topController();
            if (top != null && top.isAttached() && childRouter.handleBack()) {
                return true;
            }
        }
        return false;
    }

    // ---- what the app calls ----

    public final Bundle getArgs() {
        return args;
    }

    public final View getView() {
        return view;
    }

    public final Router getRouter() {
        return router;
    }

    public final Activity getActivity() {
        return router != null ? router.getActivity() : null;
    }

    public final Resources getResources() {
        Activity activity = getActivity();
        return activity != null ? activity.getResources() : null;
    }

    public final Context getApplicationContext() {
        Activity activity = getActivity();
        return activity != null ? activity.getApplicationContext() : null;
    }

    public final Controller getParentController() {
        return parentController;
    }

    public final Controller getTargetController() {
        return targetController;
    }

    /**
     * Keeps a direct reference and may be reset; Conductor stores only the target's instance id,
     * throws if a target was already set, and finds the target through the root router when it is
     * read.
     */
    public void setTargetController(Controller target) {
        this.targetController = target;
    }

    public final String getInstanceId() {
        return instanceId;
    }

    public final boolean isAttached() {
        return attached;
    }

    public final boolean isBeingDestroyed() {
        return beingDestroyed;
    }

    public final boolean isDestroyed() {
        return destroyed;
    }

    public void setRetainViewMode(RetainViewMode retainViewMode) {
        setRetainViewMode(retainViewMode == RetainViewMode.RETAIN_DETACH ? d.b.RETAIN_DETACH : d.b.RELEASE_DETACH);
    }

    public d.b getRetainViewMode() {
        return retainViewMode;
    }

    public void setRetainViewMode(d.b retainViewMode) {
        this.retainViewMode = retainViewMode != null ? retainViewMode : d.b.RELEASE_DETACH;
        if (this.retainViewMode == d.b.RELEASE_DETACH && view != null && !attached && view.getParent() == null) {
            destroyView(false);
        }
    }

    public final void addLifecycleListener(d.a_2 listener) {
        if (!lifecycleListeners.contains(listener)) {
            lifecycleListeners.add(listener);
        }
    }

    public final void removeLifecycleListener(d.a_2 listener) {
        lifecycleListeners.remove(listener);
    }

    public final i getChildRouter(ViewGroup container) {
        return getChildRouter(container, null);
    }

    /** The child router kept for this container (and tag), made on first use; a new container of the same id rebinds it. */
    public final i getChildRouter(ViewGroup container, String tag) {
        int containerId = container.getId();
        i found = null;
        for (Router childRouter : childRouters) {
            boolean sameContainer = childRouter.container == container
                    || (containerId != View.NO_ID && childRouter.containerId == containerId);
            if (sameContainer && (tag == null ? childRouter.tag == null : tag.equals(childRouter.tag))) {
                found = (i) childRouter;
                break;
            }
        }
        if (found == null) {
            found = new i(this, container, tag);
            childRouters.add(found);
        } else if (found.container != container) {
            found.setContainer(container);
            found.rebindIfNeeded();
        }
        return found;
    }

    public final List<Router> getChildRouters() {
        return new ArrayList<>(childRouters);
    }

    public final void removeChildRouter(Router childRouter) {
        if (childRouters.remove(childRouter)) {
            childRouter.destroyAll();
        }
    }

    public final void setHasOptionsMenu(boolean hasOptionsMenu) {
        boolean changed = this.hasOptionsMenu != hasOptionsMenu;
        this.hasOptionsMenu = hasOptionsMenu;
        if (changed && attached && !optionsMenuHidden) {
            invalidateOptionsMenu();
        }
    }

    public final void setOptionsMenuHidden(boolean optionsMenuHidden) {
        boolean changed = this.optionsMenuHidden != optionsMenuHidden;
        this.optionsMenuHidden = optionsMenuHidden;
        if (changed && attached && hasOptionsMenu) {
            invalidateOptionsMenu();
        }
    }

    private void invalidateOptionsMenu() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    public final void startActivity(Intent intent) {
        Activity activity = getActivity();
        // Throws when there is no router; Conductor queues the call and runs it once the
        // controller gets a router, and does the same for startActivityForResult and
        // requestPermissions, which throw here too.
        if (activity == null) {
            throw new IllegalStateException("Controller " + getClass().getName() + " is not attached to an activity");
        }
        activity.startActivity(intent);
    }

    public final void startActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode, null);
    }

    /** The result comes back to this controller's onActivityResult. */
    public final void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        LifecycleHandler handler = lifecycleHandler();
        if (handler == null) {
            throw new IllegalStateException("Controller " + getClass().getName() + " is not attached to an activity");
        }
        handler.startActivityForResult(instanceId, intent, requestCode, options);
    }

    /** The result comes back to this controller's onRequestPermissionsResult. */
    public final void requestPermissions(String[] permissions, int requestCode) {
        LifecycleHandler handler = lifecycleHandler();
        if (handler == null) {
            throw new IllegalStateException("Controller " + getClass().getName() + " is not attached to an activity");
        }
        handler.requestPermissions(instanceId, permissions, requestCode);
    }

    public boolean shouldShowRequestPermissionRationale(String permission) {
        Activity activity = getActivity();
        return activity != null && activity.shouldShowRequestPermissionRationale(permission);
    }

    // ---- driven by the Router ----

    private LifecycleHandler lifecycleHandler() {
        return router != null ? router.lifecycleHandler() : null;
    }

    void setRouter(Router router) {
        this.router = router;
        this.parentController = router.hostController;
    }

    /** Makes the view if there is none yet. */
    final View inflate(ViewGroup container) {
        if (view != null) {
            return view;
        }
        for (d.a_2 listener : new ArrayList<>(lifecycleListeners)) {
            listener.preCreateView(this);
        }
        Activity activity = getActivity();
        LayoutInflater inflater = LayoutInflater.from(activity != null ? activity : container.getContext());
        Bundle savedViewState = viewState;
        View created = onCreateView(inflater, container, savedViewState);
        // Only a null view is refused; Conductor also throws when onCreateView returns the
        // container itself, which usually means the layout was inflated with attachToRoot true.
        if (created == null) {
            throw new IllegalStateException(getClass().getName() + ".onCreateView returned no view");
        }
        view = created;
        view.addOnAttachStateChangeListener(windowListener);
        for (d.a_2 listener : new ArrayList<>(lifecycleListeners)) {
            listener.postCreateView(this, view);
        }
        if (savedViewState != null) {
            view.restoreHierarchyState(savedViewState.getSparseParcelableArray("views"));
            onRestoreViewState(view, savedViewState);
            viewState = null;
        }
        if (view.isAttachedToWindow()) {
            attachIfReady();
        }
        return view;
    }

    /** Attaches when the view is on screen, the activity is started and nothing is tearing it down. */
    final void attachIfReady() {
        if (attached || view == null || beingDestroyed || destroyed || router == null) {
            return;
        }
        if (!view.isAttachedToWindow() || !router.isHostStarted()) {
            return;
        }
        if (parentController != null && !parentController.isAttached()) {
            return;
        }
        attached = true;
        View attachedView = view;
        for (d.a_2 listener : new ArrayList<>(lifecycleListeners)) {
            listener.preAttach(this, attachedView);
        }
        onAttach(attachedView);
        if (hasOptionsMenu && !optionsMenuHidden) {
            invalidateOptionsMenu();
        }
        for (d.a_2 listener : new ArrayList<>(lifecycleListeners)) {
            listener.postAttach(this, attachedView);
        }
        for (Router childRouter : new ArrayList<>(childRouters)) {
            childRouter.attachVisible();
        }
    }

    final void detach() {
        if (!attached) {
            return;
        }
        for (Router childRouter : new ArrayList<>(childRouters)) {
            childRouter.detachAll();
        }
        View detachedView = view;
        for (d.a_2 listener : new ArrayList<>(lifecycleListeners)) {
            listener.preDetach(this, detachedView);
        }
        // Detaching here never drops the view; in Conductor, a detach in RELEASE_DETACH mode, or
        // while being destroyed, also releases the view reference.
        attached = false;
        onDetach(detachedView);
        if (hasOptionsMenu && !optionsMenuHidden) {
            invalidateOptionsMenu();
        }
        for (d.a_2 listener : new ArrayList<>(lifecycleListeners)) {
            listener.postDetach(this, detachedView);
        }
    }

    /** Drops the view (and the views of the child routers' controllers); the controller itself lives on. */
    final void destroyView(boolean forced) {
        if (view == null) {
            return;
        }
        if (!forced && retainViewMode == d.b.RETAIN_DETACH && !beingDestroyed) {
            return;
        }
        detach();
        for (Router childRouter : new ArrayList<>(childRouters)) {
            childRouter.destroyViews();
        }
        View destroyedView = view;
        if (!beingDestroyed) {
            Bundle state = new Bundle(getClass().getClassLoader());
            android.util.SparseArray<android.os.Parcelable> hierarchy = new android.util.SparseArray<>();
            destroyedView.saveHierarchyState(hierarchy);
            state.putSparseParcelableArray("views", hierarchy);
            onSaveViewState(destroyedView, state);
            viewState = state;
        }
        for (d.a_2 listener : new ArrayList<>(lifecycleListeners)) {
            listener.preDestroyView(this, destroyedView);
        }
        onDestroyView(destroyedView);
        destroyedView.removeOnAttachStateChangeListener(windowListener);
        view = null;
        if (destroyedView.getParent() instanceof ViewGroup) {
            ((ViewGroup) destroyedView.getParent()).removeView(destroyedView);
        }
        for (d.a_2 listener : new ArrayList<>(lifecycleListeners)) {
            listener.postDestroyView(this);
        }
    }

    /** Final teardown: view, child routers, then onDestroy. */
    final void destroy() {
        if (destroyed) {
            return;
        }
        beingDestroyed = true;
        destroyView(true);
        for (Router childRouter : new ArrayList<>(childRouters)) {
            childRouter.destroyAll();
        }
        for (d.a_2 listener : new ArrayList<>(lifecycleListeners)) {
            listener.preDestroy(this);
        }
        destroyed = true;
        onDestroy();
        LifecycleHandler handler = lifecycleHandler();
        if (handler != null) {
            handler.forget(instanceId);
        }
        for (d.a_2 listener : new ArrayList<>(lifecycleListeners)) {
            listener.postDestroy(this);
        }
    }

    final void changeStarted(ControllerChangeHandler handler, ControllerChangeType type) {
        if (!type.aoX) {
            for (Router childRouter : childRouters) {
                Controller top = childRouter.topController();
                if (top != null) {
                    top.changeStarted(handler, type);
                }
            }
        }
        onChangeStarted(handler, type);
        for (d.a_2 listener : new ArrayList<>(lifecycleListeners)) {
            listener.onChangeStart(this, handler, type);
        }
    }

    final void changeEnded(ControllerChangeHandler handler, ControllerChangeType type) {
        if (!type.aoX) {
            for (Router childRouter : childRouters) {
                Controller top = childRouter.topController();
                if (top != null) {
                    top.changeEnded(handler, type);
                }
            }
        }
        onChangeEnded(handler, type);
        for (d.a_2 listener : new ArrayList<>(lifecycleListeners)) {
            listener.onChangeEnd(this, handler, type);
        }
    }

    final void activityStarted(Activity activity) {
        onActivityStarted(activity);
        attachIfReady();
        for (Router childRouter : new ArrayList<>(childRouters)) {
            childRouter.activityStarted(activity);
        }
    }

    final void activityResumed(Activity activity) {
        onActivityResumed(activity);
        for (Router childRouter : new ArrayList<>(childRouters)) {
            childRouter.activityResumed(activity);
        }
    }

    final void activityPaused(Activity activity) {
        for (Router childRouter : new ArrayList<>(childRouters)) {
            childRouter.activityPaused(activity);
        }
        onActivityPaused(activity);
    }

    final void activityStopped(Activity activity) {
        for (Router childRouter : new ArrayList<>(childRouters)) {
            childRouter.activityStopped(activity);
        }
        detach();
        onActivityStopped(activity);
    }

    final void createOptionsMenu(Menu menu, MenuInflater inflater) {
        if (attached && hasOptionsMenu && !optionsMenuHidden) {
            onCreateOptionsMenu(menu, inflater);
        }
        for (Router childRouter : childRouters) {
            childRouter.createOptionsMenu(menu, inflater);
        }
    }

    final void prepareOptionsMenu(Menu menu) {
        if (attached && hasOptionsMenu && !optionsMenuHidden) {
            onPrepareOptionsMenu(menu);
        }
        for (Router childRouter : childRouters) {
            childRouter.prepareOptionsMenu(menu);
        }
    }

    final boolean optionsItemSelected(MenuItem item) {
        if (attached && hasOptionsMenu && !optionsMenuHidden && onOptionsItemSelected(item)) {
            return true;
        }
        for (Router childRouter : childRouters) {
            if (childRouter.optionsItemSelected(item)) {
                return true;
            }
        }
        return false;
    }

    /** This controller or one in its child routers with the given instance id. */
    final Controller findByInstanceId(String id) {
        if (instanceId.equals(id)) {
            return this;
        }
        for (Router childRouter : childRouters) {
            Controller found = childRouter.getControllerWithInstanceId(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    final List<Router> childRoutersInternal() {
        return childRouters;
    }
}
