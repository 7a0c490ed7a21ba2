// Stand-in for Conductor's Router, written from the app's calls: a back stack of controllers shown in one container.
package com.bluelinelabs.conductor;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * apd = back stack, b = push/pop, c = replaceTop, d = setRoot, a = setBackstack, I = controller by tag, jS = popToRoot,
 * jU = backstack, jV = hasRootController, jW = rebindIfNeeded.
 */
public abstract class Router {

    /** The back stack, root first. */
    public final List<RouterTransaction> apd = new ArrayList<>();

    final Controller hostController;
    final String tag;
    ViewGroup container;
    int containerId = View.NO_ID;
    LifecycleHandler rootLifecycleHandler;
    private boolean popsLastView;

    private final ArrayDeque<Runnable> pendingChanges = new ArrayDeque<>();
    private boolean changing;

    /** A router of an activity's container. */
    Router(LifecycleHandler lifecycleHandler, ViewGroup container) {
        this.hostController = null;
        this.tag = null;
        this.rootLifecycleHandler = lifecycleHandler;
        setContainer(container);
    }

    /** A child router of a controller. */
    Router(Controller hostController, ViewGroup container, String tag) {
        this.hostController = hostController;
        this.tag = tag;
        setContainer(container);
    }

    final void setContainer(ViewGroup container) {
        this.container = container;
        if (container != null) {
            this.containerId = container.getId();
        }
    }

    final LifecycleHandler lifecycleHandler() {
        if (hostController != null) {
            Router hostRouter = hostController.getRouter();
            return hostRouter != null ? hostRouter.lifecycleHandler() : null;
        }
        return rootLifecycleHandler;
    }

    final boolean isHostStarted() {
        LifecycleHandler handler = lifecycleHandler();
        return handler != null && handler.isStarted();
    }

    public Activity getActivity() {
        LifecycleHandler handler = lifecycleHandler();
        return handler != null ? handler.getActivity() : null;
    }

    public void setPopsLastView(boolean popsLastView) {
        this.popsLastView = popsLastView;
    }

    // ---- back stack queries ----

    public List<RouterTransaction> getBackstack() {
        return new ArrayList<>(apd);
    }

    public List<RouterTransaction> jU() {
        return getBackstack();
    }

    public int getBackstackSize() {
        return apd.size();
    }

    public boolean hasRootController() {
        return !apd.isEmpty();
    }

    public boolean jV() {
        return hasRootController();
    }

    public Controller getControllerWithTag(String tag) {
        for (RouterTransaction transaction : apd) {
            if (tag.equals(transaction.tag)) {
                return transaction.controller;
            }
        }
        for (RouterTransaction transaction : apd) {
            for (Router childRouter : transaction.controller.childRoutersInternal()) {
                Controller found = childRouter.getControllerWithTag(tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public Controller I(String tag) {
        return getControllerWithTag(tag);
    }

    public Controller getControllerWithInstanceId(String instanceId) {
        for (RouterTransaction transaction : apd) {
            Controller found = transaction.controller.findByInstanceId(instanceId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    final Controller topController() {
        return apd.isEmpty() ? null : apd.get(apd.size() - 1).controller;
    }

    private RouterTransaction top() {
        return apd.isEmpty() ? null : apd.get(apd.size() - 1);
    }

    // ---- back stack changes ----

    public void pushController(RouterTransaction transaction) {
        com.bluelinelabs.conductor.internal.d.kf();
        RouterTransaction from = top();
        add(transaction);
        change(from, transaction, true, transaction.pushChangeHandler);
    }

    public void b(RouterTransaction transaction) {
        pushController(transaction);
    }

    public void replaceTopController(RouterTransaction transaction) {
        com.bluelinelabs.conductor.internal.d.kf();
        RouterTransaction from = top();
        if (from != null) {
            apd.remove(apd.size() - 1);
        }
        add(transaction);
        ControllerChangeHandler handler = transaction.pushChangeHandler;
        change(from, transaction, true, handler, from != null);
    }

    public void c(RouterTransaction transaction) {
        replaceTopController(transaction);
    }

    /** Replaces the whole back stack with this one controller. */
    public void setRoot(RouterTransaction transaction) {
        List<RouterTransaction> backstack = new ArrayList<>();
        backstack.add(transaction);
        setBackstack(backstack, transaction.pushChangeHandler);
    }

    public void d(RouterTransaction transaction) {
        setRoot(transaction);
    }

    /** Replaces the back stack; the old top leaves with the handler given, every other dropped controller is destroyed. */
    public void setBackstack(List<RouterTransaction> newBackstack, ControllerChangeHandler changeHandler) {
        com.bluelinelabs.conductor.internal.d.kf();
        RouterTransaction oldTop = top();
        List<RouterTransaction> old = new ArrayList<>(apd);
        apd.clear();
        for (RouterTransaction transaction : newBackstack) {
            add(transaction);
        }
        RouterTransaction newTop = top();
        for (RouterTransaction transaction : old) {
            if (transaction != oldTop && !apd.contains(transaction)) {
                transaction.controller.destroy();
            }
        }
        // controllers kept below the new top do not show until they are popped back to
        for (RouterTransaction transaction : apd) {
            if (transaction != newTop && transaction != oldTop) {
                transaction.controller.destroyView(false);
            }
        }
        if (oldTop == newTop) {
            return;
        }
        boolean oldTopGone = oldTop != null && !apd.contains(oldTop);
        change(oldTop, newTop, true, changeHandler, oldTopGone);
    }

    public void a(List<RouterTransaction> newBackstack, ControllerChangeHandler changeHandler) {
        setBackstack(newBackstack, changeHandler);
    }

    public boolean popCurrentController() {
        RouterTransaction top = top();
        if (top == null) {
            throw new IllegalStateException("Trying to pop the current controller when there are none on the back stack.");
        }
        return popController(top.controller);
    }

    /** Pops the given controller (when on top, the one under it comes back). */
    public boolean popController(Controller controller) {
        com.bluelinelabs.conductor.internal.d.kf();
        RouterTransaction top = top();
        if (top != null && top.controller == controller) {
            apd.remove(apd.size() - 1);
            RouterTransaction to = top();
            ControllerChangeHandler handler = top.popChangeHandler != null ? top.popChangeHandler : top.pushChangeHandler;
            change(top, to, false, handler);
        } else {
            for (int index = 0; index < apd.size(); index++) {
                if (apd.get(index).controller == controller) {
                    apd.remove(index);
                    controller.destroy();
                    break;
                }
            }
        }
        return popsLastView ? top != null : !apd.isEmpty();
    }

    public boolean b(Controller controller) {
        return popController(controller);
    }

    public boolean popToRoot() {
        return popToRoot(null);
    }

    public boolean popToRoot(ControllerChangeHandler changeHandler) {
        com.bluelinelabs.conductor.internal.d.kf();
        if (apd.size() <= 1) {
            return false;
        }
        popTo(apd.get(0), changeHandler);
        return true;
    }

    public boolean jS() {
        return popToRoot();
    }

    public boolean popToTag(String tag) {
        for (RouterTransaction transaction : apd) {
            if (tag.equals(transaction.tag)) {
                popTo(transaction, null);
                return true;
            }
        }
        return false;
    }

    private void popTo(RouterTransaction target, ControllerChangeHandler changeHandler) {
        RouterTransaction top = top();
        if (top == null || top == target) {
            return;
        }
        while (apd.size() > 1 && top() != target) {
            RouterTransaction removed = apd.remove(apd.size() - 1);
            if (removed != top) {
                removed.controller.destroy();
            }
        }
        ControllerChangeHandler handler = changeHandler;
        if (handler == null) {
            handler = top.popChangeHandler != null ? top.popChangeHandler : top.pushChangeHandler;
        }
        change(top, target, false, handler);
    }

    /** Back press: the top controller first, then a pop while more than one is on the stack. */
    public boolean handleBack() {
        com.bluelinelabs.conductor.internal.d.kf();
        RouterTransaction top = top();
        if (top == null) {
            return false;
        }
        if (top.controller.isAttached() && top.controller.handleBack()) {
            return true;
        }
        if (apd.size() > 1 || popsLastView) {
            popCurrentController();
            return true;
        }
        return false;
    }

    /** Shows again the views that belong on screen (after the container was made anew). */
    public void rebindIfNeeded() {
        if (container == null) {
            return;
        }
        for (RouterTransaction transaction : visibleTransactions()) {
            Controller controller = transaction.controller;
            View view = controller.inflate(container);
            if (view.getParent() == null) {
                container.addView(view);
            }
            controller.attachIfReady();
        }
    }

    public void jW() {
        rebindIfNeeded();
    }

    /** Results of startActivityForResult made by a controller; the code may still carry the fragment index. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LifecycleHandler handler = lifecycleHandler();
        if (handler != null) {
            handler.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LifecycleHandler handler = lifecycleHandler();
        if (handler != null) {
            handler.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    // ---- internals ----

    private void add(RouterTransaction transaction) {
        if (apd.contains(transaction)) {
            throw new IllegalStateException("Trying to push a controller that is already on the back stack");
        }
        transaction.controller.setRouter(this);
        apd.add(transaction);
    }

    /** The transactions whose views are on screen: the top, and those under it while the one above keeps them. */
    private List<RouterTransaction> visibleTransactions() {
        List<RouterTransaction> visible = new ArrayList<>();
        for (int index = apd.size() - 1; index >= 0; index--) {
            RouterTransaction transaction = apd.get(index);
            visible.add(transaction);
            ControllerChangeHandler handler = transaction.pushChangeHandler;
            if (handler == null || handler.removesFromViewOnPush()) {
                break;
            }
        }
        Collections.reverse(visible);
        return visible;
    }

    private void change(RouterTransaction from, RouterTransaction to, boolean isPush, ControllerChangeHandler handler) {
        change(from, to, isPush, handler, !isPush);
    }

    /** Runs (or queues behind the running one) a view change; fromLeaves says the outgoing controller is off the stack. */
    private void change(final RouterTransaction from, final RouterTransaction to, final boolean isPush,
                        final ControllerChangeHandler handler, final boolean fromLeaves) {
        pendingChanges.add(() -> performChange(from, to, isPush, handler, fromLeaves));
        if (changing) {
            return;
        }
        changing = true;
        try {
            while (!pendingChanges.isEmpty()) {
                pendingChanges.poll().run();
            }
        } finally {
            changing = false;
        }
    }

    private void performChange(RouterTransaction fromTransaction, RouterTransaction toTransaction, boolean isPush,
                               ControllerChangeHandler changeHandler, boolean fromLeaves) {
        final Controller from = fromTransaction != null && !fromTransaction.controller.isDestroyed()
                ? fromTransaction.controller : null;
        final Controller to = toTransaction != null ? toTransaction.controller : null;
        final ControllerChangeHandler handler = changeHandler != null ? changeHandler : new com.bluelinelabs.conductor.a.d();

        if (container == null) {
            // no container (the host's view is gone): only the lifecycle follows
            if (from != null && fromLeaves) {
                from.destroy();
            }
            return;
        }
        final ControllerChangeType toType = isPush ? ControllerChangeType.PUSH_ENTER : ControllerChangeType.POP_ENTER;
        final ControllerChangeType fromType = isPush ? ControllerChangeType.PUSH_EXIT : ControllerChangeType.POP_EXIT;

        final View toView = (to != null && !to.isDestroyed()) ? to.inflate(container) : null;
        final View fromView = from != null ? from.getView() : null;

        if (to != null && toView != null) {
            to.changeStarted(handler, toType);
        }
        if (from != null) {
            from.changeStarted(handler, fromType);
        }

        handler.performChange(container, fromView, toView, isPush, () -> {
            if (from != null) {
                if (fromLeaves) {
                    from.destroy();
                } else if (handler.removesFromViewOnPush() && (fromView == null || fromView.getParent() == null)) {
                    from.destroyView(false);
                }
                from.changeEnded(handler, fromType);
            }
            if (to != null && toView != null) {
                to.attachIfReady();
                to.changeEnded(handler, toType);
            }
        });
    }

    // ---- driven by the host ----

    final void attachVisible() {
        for (RouterTransaction transaction : new ArrayList<>(apd)) {
            transaction.controller.attachIfReady();
        }
    }

    final void detachAll() {
        for (int index = apd.size() - 1; index >= 0; index--) {
            apd.get(index).controller.detach();
        }
    }

    /** The host's view is going: drop the views, keep the stack. */
    final void destroyViews() {
        for (int index = apd.size() - 1; index >= 0; index--) {
            apd.get(index).controller.destroyView(true);
        }
        container = null;
    }

    final void destroyAll() {
        List<RouterTransaction> old = new ArrayList<>(apd);
        apd.clear();
        for (int index = old.size() - 1; index >= 0; index--) {
            old.get(index).controller.destroy();
        }
    }

    final void activityStarted(Activity activity) {
        for (RouterTransaction transaction : new ArrayList<>(apd)) {
            transaction.controller.activityStarted(activity);
        }
    }

    final void activityResumed(Activity activity) {
        for (RouterTransaction transaction : new ArrayList<>(apd)) {
            transaction.controller.activityResumed(activity);
        }
    }

    final void activityPaused(Activity activity) {
        for (RouterTransaction transaction : new ArrayList<>(apd)) {
            transaction.controller.activityPaused(activity);
        }
    }

    final void activityStopped(Activity activity) {
        for (RouterTransaction transaction : new ArrayList<>(apd)) {
            transaction.controller.activityStopped(activity);
        }
    }

    final void createOptionsMenu(Menu menu, MenuInflater inflater) {
        for (RouterTransaction transaction : new ArrayList<>(apd)) {
            transaction.controller.createOptionsMenu(menu, inflater);
        }
    }

    final void prepareOptionsMenu(Menu menu) {
        for (RouterTransaction transaction : new ArrayList<>(apd)) {
            transaction.controller.prepareOptionsMenu(menu);
        }
    }

    final boolean optionsItemSelected(MenuItem item) {
        for (int index = apd.size() - 1; index >= 0; index--) {
            if (apd.get(index).controller.optionsItemSelected(item)) {
                return true;
            }
        }
        return false;
    }
}
