package com.fenlazo.locator.presentation.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.b.d;
import com.fenlazo.locator.R;
import com.fenlazo.locator.presentation.ui.DialogHelper;
import com.fenlazo.locator.presentation.ui.FullscreenProgressDialog;
import com.fenlazo.util.android.KeyboardUtil;
import com.fenlazo.util.debug.Log;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Root controller to base UI components. Provides base functionality also setting up lifecycle to clean up
 * Presenter
 */
public abstract class BaseViewController <V extends ConductorContract.View, P extends ConductorContract.Presenter<V>>
    extends d
    implements com.c.a.a.a.a.a_2<V, P>, ConductorContract.View {

    /**
     * Progress Dialog
     */
    private FullscreenProgressDialog progressDialog;

    /**
     * Relays permission results from onRequestPermissionsResult to pending requestPermissions
     * calls, matched by request code.
     */
    private final PublishSubject<PermissionResults> permissionResultsSubject = PublishSubject.create();


    /**
     * presenter
     */
    protected P presenter;

    /**
     * Butterknife binder
     */
    private Unbinder unbinder;

    /**
     * dialog helper
     */
    private DialogHelper dialogHelper;

    /**
     * Keep set of progress requester tags
     */
    private final Set<String> progressTags = new HashSet<>();

    /**
     * When set, cancelling the progress dialog also pops the router, but only if a back stack
     * exists.
     */
    private boolean navigateBackOnProgressCancel = false;

    /**
     * Constructor
     */
    public BaseViewController() {
        // adds Mosby Lifecycle as a listener
        addLifecycleListener(getMosbyLifecycleListener());
    }

    /**
     * Constructor
     * @param args arguments
     */
    public BaseViewController(Bundle args) {
        super(args);

        // adds Mosby Lifecycle as a listener
        addLifecycleListener(getMosbyLifecycleListener());
    }

    @Override
    public V getMvpView() {
        return (V) this;
    }

    @Override
    protected final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedViewState) {
        // Views must be bound before onViewCreated so subclasses can use the bound fields there.
        View view = createView(inflater, container);
        unbinder = ButterKnife.bind(this, view);
        onViewCreated(view, savedViewState);
        return view;
    }

    /**
     * Controller title
     */
    @Override
    public String getTitle() {
        Controller parentController = getParentController();
        if (parentController instanceof IActionBar) {
            return ((IActionBar) parentController).getTitle();
        }
        return null;
    }

    /**
     * Controller subTitle
     */
    @Override
    public String getSubTitle() {
        Controller parentController = getParentController();
        if (parentController instanceof IActionBar) {
            return ((IActionBar) parentController).getSubTitle();
        }
        return null;
    }

    protected final void setTitles(String title, String subTitle) {
        final android.support.v7.app.AppCompatActivity activity =
            getActivityOfType(android.support.v7.app.AppCompatActivity.class);
        if (null != activity) {
            android.support.v7.app.ActionBar supportActionBar = activity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle(title);
                // An empty subtitle is sent as null so the action bar shows no subtitle line.
                supportActionBar.setSubtitle("".equals(subTitle) ? null : subTitle);
            }
        }
    }

    /**
     * Controller menu resource ID.  If it differs from R.menu.empty,
     * menu will be displayed in action bar
     */
    public int getMenuResource() {
        return R.menu.empty;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // clear menu before inflating new options
        menu.clear();
        // inflate options menu
        inflater.inflate(getMenuResource(), menu);
    }

    /**
     * Update the Options menu visibility
     */
    protected final void updateOptionsMenu() {
        // Only a menu other than R.menu.empty turns on the options menu.
        boolean showOptionsMenu = false;
        if (getMenuResource() != R.menu.empty) {
            showOptionsMenu = true;
        }
        setHasOptionsMenu(showOptionsMenu);
    }

    /**
     * Check to see if title is available for this controller
     * @return true if there is a non-null title or sub-title
     */
    public boolean hasTitle() {
        return !(null == getTitle() && null == getSubTitle());
    }

    /**
     * Default implementation: based on {@link #hasBackStackEntries}
     * @return true if the home button should be shown as up
     */
    public boolean shouldDisplayHomeAsUp() {
        return hasBackStackEntries();
    }

    /**
     * Walks up through BaseViewController parents and stops at the first router whose combined
     * back stack exceeds one entry.
     */
    public final boolean hasBackStackEntries() {
        boolean hasBackStackEntries = false;
        BaseViewController currentController = this;

        // walk up the parent controllers until a back stack is found
        while (!hasBackStackEntries) {

            // get backstack count
            int routerBackStackCount = currentController.getRouter().apd.size();

            // iterate all child routers, add counts for all
            for (Router childRouter : currentController.getChildRouters()) {
                // Each child router's root entry is not counted, so a child with 3 entries adds 2
                // and an empty one adds 0.
                routerBackStackCount += Math.max(childRouter.apd.size() - 1, 0);
            }

            // if current controller has a back stack, break out
            if (routerBackStackCount > 1) {
                hasBackStackEntries = true;
                break;
            }

            // if the parent controller is not a BaseViewController, the top level controller has been
            // reached and no router with a back stack has been found, break out
            Controller parentController = currentController.getParentController();
            if (!(parentController instanceof BaseViewController)) {
                break;
            }
            currentController = (BaseViewController) parentController;
        }

        return hasBackStackEntries;
    }

    /**
     * update the action bar
     */
    protected final void updateActionBar() {

        // Get action bar
        android.support.v7.app.ActionBar actionBar = getActionBar();

        if (actionBar != null) {
            if (hasTitle()) {

                actionBar.setDisplayHomeAsUpEnabled(shouldDisplayHomeAsUp());

                showToolbar();
            } else {
                ConductorActivity activity = getActivityOfType(ConductorActivity.class);
                if (null != activity) {
                    activity.hideActionBar();
                }
            }
        }
    }

    /**
     * Shows the toolbar
     */
    public void showToolbar() {
        ConductorActivity activity = getActivityOfType(ConductorActivity.class);
        if (null != activity && null != activity.getSupportActionBar()) {
            activity.toolbarContainer.setVisibility(View.VISIBLE);
            activity.getSupportActionBar().show();
        }
    }

    /**
     * Access action bar if it exists
     */
    protected android.support.v7.app.ActionBar getActionBar() {
        final android.support.v7.app.AppCompatActivity activity =
            getActivityOfType(android.support.v7.app.AppCompatActivity.class);
        if (null != activity) {
            return activity.getSupportActionBar();
        }

        return null;
    }

    /**
     * Returns null when there is no activity or it is not of the requested type.
     */
    private <T> T  getActivityOfType(Class<T> activityClass) {
        Activity activity = getActivity();
        if (!activityClass.isInstance(activity)) {
            activity = null;
        }
        return (T) activity;
    }

    /**
     * Create subclass view for adding content
     * @param parentView parent view containing content
     * @return view
     */
    public abstract View createView(LayoutInflater inflater, ViewGroup parentView);

    /**
     * view created event
     * @param view view
     * @param savedViewState saved Bundle state
     */
    public void onViewCreated(View view, Bundle savedViewState) {
        // implemented by subclass
    }

    @Override
    public void onDestroyView(View view) {
        // All progress tags are dropped here, so no dialog outlives the view.
        hideProgress("hide_all_progress_indicator");

        // unbind all views
        unbinder.unbind();
        super.onDestroyView(view);
    }

    @Override
    public void onAttach(View view) {
        super.onAttach(view);

        updateActionBar();

        setTitles(getTitle(), getSubTitle());

        updateOptionsMenu();

        final ConductorActivity activity =
            getActivityOfType(ConductorActivity.class);

        // clean up badge
        if (null != activity && null != activity.previewBadge) {
            activity.previewBadge.setVisibility(View.GONE);
        }

        // The presenter attaches only after the action bar, titles and menu have been updated.
        getPresenter().onViewAttach();
    }

    @Override
    public void onDetach(View view) {
        super.onDetach(view);

        // Dialogs are dismissed on detach so they do not leak the activity.
        if (null != dialogHelper) {
            dialogHelper.dismiss();
            dialogHelper = null;
        }

        getPresenter().onViewDetach();
    }

    /**
     * Adds Mosby capability
     */
    protected Controller.LifecycleListener getMosbyLifecycleListener() {
        return new com.c.a.a.a.a.b<>(this);
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    /**
     * Controller manager
     */
    protected Router getControllerManager() {
        return getRouter();
    }

    @Override
    public void showProgress(String tag, String progressMessage) {
        // The tag is recorded even when no dialog can be created, so hideProgress bookkeeping
        // stays balanced.
        progressTags.add(tag);

        if (progressDialog == null) {
            // With no view there is no context for the dialog, so none is shown.
            if (getView() == null) {
                (new Object[1])[0] = getClass().getSimpleName();
            } else {
                progressDialog = new FullscreenProgressDialog(getView().getContext(), getIndicatorBgColor(), getIndicatorCarrierBranded(), progressMessage,
                    dialog -> {
                        onProgressCancel();
                    });
            }
        }
    }

    @Override
    public void setNavigateBackOnProgressCancel(boolean navigateBackOnProgressCancel) {
        this.navigateBackOnProgressCancel = navigateBackOnProgressCancel;
    }

    @Override
    public void hideProgress(String tag) {
        if ("hide_all_progress_indicator".equals(tag)) {
            progressTags.clear();
        } else {
            progressTags.remove(tag);
        }

        // The dialog closes only once every tag that asked for it has been hidden.
        if (progressTags.isEmpty() && null != progressDialog) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void onChangeEnded(ControllerChangeHandler changeHandler, ControllerChangeType changeType) {
        super.onChangeEnded(changeHandler, changeType);

        switch (changeType) {
            // The keyboard is only shown when this controller becomes visible, never when it
            // exits.
            case PUSH_ENTER:
            case POP_ENTER:
                // get default focus, show keyboard if any
                EditText editText = getDefaultKeyboardFocus();

                if (null != editText) {
                    // pop the keyboard
                    KeyboardUtil.showKeyboard(editText);
                }
                break;
        }
    }

    /**
     * get default keyboard focus
     */
    protected EditText getDefaultKeyboardFocus() {
        return null;
    }

    /**
     * Utility method to push another controller
     */
    public void pushController(BaseViewController controller) {
        getControllerManager().b(AnimatedTransitionFactory.defaultTransition(controller));
    }

    /**
     * The dialog has the caller's Activity present to manage lifecycle
     * @return DialogHelper instance
     */
    protected final DialogHelper createDialogHelper() {
        dialogHelper = new DialogHelper(getActivity());
        return dialogHelper;
    }

    protected int getIndicatorBgColor() {
        return R.color.background_dim;
    }

    protected boolean getIndicatorCarrierBranded() {
        return false;
    }

    protected String getString(int resId) {
        String value = "";
        Resources resources = getResources();
        if (resources != null) {
            value = resources.getString(resId);
        }
        return value;
    }

    protected final String getString(int resId, Object... formatArgs) {
        String value = "";
        Resources resources = getResources();
        if (resources != null) {
            value = resources.getString(resId, formatArgs);
        }
        return value;
    }

    protected final void runIfActivityAvailable(Consumer<Activity> action) {
        final Activity activity = getActivity();
        if (null != activity) {
            try {
                action.accept(activity);
            } catch (Exception e) {
                Log.logException(e);
            }
        }
    }

    /**
     * Emits a result for the given request code, either at once when nothing needs asking or later
     * from the system callback.
     */
    protected final Maybe<PermissionResults> requestPermissions(int requestCode, String... permissions) {
        Maybe<PermissionResults> permissionsResults;

        // Before Android M, permissions are granted at install time, so all are reported as
        // granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // if build is pre AndroidM, grant permission is equivalent to the permission having already been granted
            // return that they have already been granted
            permissionsResults = grantedPermissionsResult(requestCode, permissions);

        } else {

            // check whether all permissions have already been granted
            Context context = getActivity();
            // Without an activity this is false, which falls through to a runtime request.
            boolean allPermissionsAlreadyGranted = context != null
                && Observable.fromArray(permissions)
                    .l(permission -> android.support.v4.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED)
                    .a((BiFunction<Boolean, Boolean, Boolean>) (allGranted, granted) -> allGranted && granted)
                    .MR();

            // if all permissions are granted return
            if (allPermissionsAlreadyGranted) {

                permissionsResults = grantedPermissionsResult(requestCode, permissions);

            } else {
                // request permissions, pick up result
                requestPermissions(permissions, requestCode);

                // The subject is subscribed only after the request is made, but the system
                // callback arrives later, so the result is not missed; the first matching result
                // completes the Maybe.
                permissionsResults = permissionResultsSubject.b(permissionResults -> permissionResults.requestCode == requestCode).MX();
            }
        }

        return permissionsResults;
    }

    private static Maybe<PermissionResults> grantedPermissionsResult(int requestCode, String... permissions) {
        // One PERMISSION_GRANTED entry for each requested permission, in the same order.
        int[] grantedArray = new int[permissions.length];
        Arrays.fill(grantedArray, PackageManager.PERMISSION_GRANTED);
        return Maybe.just(new PermissionResults(requestCode, permissions, grantedArray));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        permissionResultsSubject.onNext(new PermissionResults(requestCode, permissions, grantResults));
    }

    /**
     * Cancelling drops every progress tag and tears down the presenter's disposables before any
     * back navigation.
     */
    final void onProgressCancel() {

        // Hide progress
        hideProgress("hide_all_progress_indicator");

        // tear down presenter
        presenter.onViewDestroy();

        // navigate back
        if (navigateBackOnProgressCancel && hasBackStackEntries()) {
            getRouter().handleBack();
        }
    }

    /**
     * Holds the permissions array and grantResults array side by side; the indices line up.
     */
    public static class PermissionResults {
        public final int requestCode;
        public final String[] permissions;
        public final int[] grantResults;

        PermissionResults(int requestCode, String[] permissions, int[] grantResults) {
            this.requestCode = requestCode;
            this.permissions = permissions;
            this.grantResults = grantResults;
        }

        /**
         * check is a requested permission is granted
         */
        public final boolean isGranted(String permission) {
            // A permission that was not part of the request reports as not granted.
            boolean isGranted = false;
            for (int i = 0; i < permissions.length; i++) {
                if (permission.equals(permissions[i])) {
                    isGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    break;
                }
            }
            return isGranted;
        }
    }
}
