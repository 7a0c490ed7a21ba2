/*
 * Hosts the content-filtering screens. It inflates cf_activity_layout, binds views with
 * ButterKnife, uses the title bar as action bar and keeps a separate router in the banner
 * container for the banner controller. The injected presenter2 is what createPresenter and
 * newPresenter hand back. The injected ContentFilteringRouter's router gets the first chance at
 * back presses, title-bar back taps and the k and a callbacks. The remaining methods serve the
 * presenter: a fullscreen progress dialog for loading, error dialogs, title-bar changes, and
 * composeLoading wrappers that switch loading on at subscription and off on termination.
 */
package com.fenlazo.cni.contentfiltering;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.i;
import com.bluelinelabs.conductor.j;
import com.c.a.a.d;
import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;
import com.fenlazo.cni.contentfiltering.models.UiStateHandler;
import com.fenlazo.cni.mvp.BaseControlsActivity;
import com.fenlazo.cni.mvp.BasePresenter;
import com.fenlazo.cni.ui.CustomAlertDialog;
import com.fenlazo.cni.ui.CustomDialogInterface;
import com.fenlazo.cni.ui.TitleBar;
import com.fenlazo.locator.R;
import com.fenlazo.locator.presentation.dashboard.SwappableUserId;
import com.fenlazo.locator.presentation.ui.FullscreenProgressDialog;
import com.fenlazo.util.debug.Log;
import com.surveymonkey.surveymonkeyandroidsdk.c;

import io.reactivex.ad;
import io.reactivex.b_2;
import io.reactivex.e_2;
import io.reactivex.m;
import io.reactivex.q;
import io.reactivex.s;
import io.reactivex.z;

import javax.inject.Inject;

import org.json.JSONObject;

@SuppressWarnings("squid:MaximumInheritanceDepth")
public class AppControlsActivity extends BaseControlsActivity
        implements AppControlsPresenter.MyView,
        ToolbarStateHandler,
        UiStateHandler,
        c {

    @BindDrawable(R.drawable.ic_arrow_back) protected Drawable backArrowIcon;
    @BindDrawable(R.drawable.ic_close_black_24dp) protected Drawable backCloseIcon;

    /**
     * Injected here and returned by both createPresenter and newPresenter, so those factories hand
     * back this instance rather than constructing one.
     */
    @Inject  protected AppControlsPresenter.MyPresenter presenter2;

    /**
     * Its router field is asked to handle back first in onBackPressed, defaultMenuAction, k and a.
     */
    @Inject protected ContentFilteringRouter router;

    @BindView(R.id.title_bar_id) protected TitleBar titleBar;

    @BindView(R.id.conductor_view_container) protected ViewGroup viewContainer;

    @BindView(R.id.banner_container)
    ViewGroup bannerContainer;

    /**
     * Separate from the content-filtering router; it only ever receives the controller tagged
     * AlertBannerController.
     */
    private i alertBannerRouter;

    private FullscreenProgressDialog progressDialog;
    /**
     * Read by the progress dialog's callback; set through setFinishActivityOnProgressCancel.
     */
    boolean finishOnProgressCancel = false;

    @Override
    public final BasePresenter createPresenter() {
        return presenter2;
    }

    @Override
    public final BasePresenter newPresenter() {
        return presenter2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set and bound before setSupportActionBar, because titleBar is a
        // ButterKnife field and is still null until bind runs.
        setContentView(R.layout.cf_activity_layout);
        ButterKnife.bind(this);

        setSupportActionBar(titleBar);
        super.onCreate(savedInstanceState);

        titleBar.setLeftImageClickListener(view -> defaultMenuAction());

        this.alertBannerRouter = com.bluelinelabs.conductor.c.a(this, bannerContainer,
                savedInstanceState);
        // AppControlsBannerView is pushed only when jV returns false. It is tagged
        // AlertBannerController, the same string setChildId later passes to I.
        if (!alertBannerRouter.jV()) {
            alertBannerRouter.d(j.c(new AppControlsBannerView()).J("AlertBannerController"));
        }
    }

    @Override
    public void onBackPressed() {
        // The activity's own back handling runs only when the content-filtering router's
        // handleBack returns false.
        if (!router.router.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            ((AppControlsPresenter.MyPresenter) getPresenter()).onViewStart();
        } catch (RuntimeException e) {
        }
    }

    @Override
    public void displayLoadingState(boolean load) {
        setProgressVisible(load);
    }

    @Override
    public void displayErrorState(){
        showErrorDialog(R.string.generic_exception);
    }
    @Override
    public void displayErrorState(Throwable throwable) {
        // Both overloads show the same generic message; the throwable does not change the text.
        showErrorDialog(R.string.generic_exception);
    }

    @Override
    public void showErrorMessage(int errorMsg) {
        showErrorDialog(errorMsg);
    }

    @Override
    public final void showEnrollmentError() {
        showErrorDialog(R.string.generic_exception);
    }

    @Override
    public void defaultMenuAction() {
        // Same check as onBackPressed, but on false it calls super.onBackPressed directly instead
        // of the overridden method.
        if (!router.router.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void setChildId(String childId) {
        // The result for the AlertBannerController tag receives the new id only when it implements
        // SwappableUserId; any other result leaves the call with no effect.
        com.bluelinelabs.conductor.d currentAwayFragment = alertBannerRouter.I("AlertBannerController");
        if (currentAwayFragment instanceof SwappableUserId) {
            ((SwappableUserId) currentAwayFragment).setNewUserId(childId);
        }
    }

    @Override
    public final void setProgressVisible(boolean visible) {
        if (visible) {
            // The dialog is built once and reused until dismissProgressDialog clears the field.
            // Its callback dismisses it and also finishes the activity when
            // setFinishActivityOnProgressCancel(true) was called beforehand.
            if (progressDialog == null) {
                progressDialog = new FullscreenProgressDialog(this, R.color.background_dim, false, "",
                        dialogInterface -> {
                            dismissProgressDialog();
                            if (finishOnProgressCancel) {
                                finish();
                            }
                        });
            }
        } else {
            dismissProgressDialog();
        }
    }

    @Override
    public void refreshOptionsMenu() {
        invalidateOptionsMenu();
    }

    /**
     * Shows the loading state when the {@link s} is subscribed and hides it again afterwards or on error.
     */
    @Override
    public <R> s<R> composeLoading(final s<R> observable) {
        return observable
                .k(
                        (io.reactivex.c.f<io.reactivex.b.b>) disposable -> displayLoadingState(true))
                .g(
                        () -> displayLoadingState(false)
                )
                .i(
                        (io.reactivex.c.f<Throwable>) throwable -> displayLoadingState(false));

    }

    /**
     * Shows the loading state when the {@link z} is subscribed and hides it on success or on error.
     */
    @Override
    public <R> ad<R> composeLoading(final z<R> single) {
        return single
                .l(
                        disposable -> displayLoadingState(true)
                )
                .m(
                        result -> {
                            displayLoadingState(false);
                        })
                .n(
                        (io.reactivex.c.f<Throwable>) throwable -> displayLoadingState(false));

    }

    /**
     * Shows the loading state when the {@link b_2} is subscribed and hides it on completion or on
     * error.
     */
    @Override
    public e_2 composeLoading(final b_2 single) {
        return single
                .e(disposable -> displayLoadingState(true))
                .b(() -> displayLoadingState(false))
                .d(throwable -> displayLoadingState(false));
    }


    /**
     * Shows the loading state when the {@link m} is subscribed and hides it again afterwards.
     */
    @Override
    public <T> q<T> composeLoading(final m<T> maybe) {

        // Hides the loader on a value, on empty completion and on error.
        return maybe.f(
                (io.reactivex.c.f<io.reactivex.b.b>) disposable -> displayLoadingState(true)
        ).g(
                result -> displayLoadingState(false)
        ).e(
                () -> {
                    displayLoadingState(false);
                }
        ).doOnError(
                throwable -> displayLoadingState(false)
        );

    }

    @Override
    public boolean checkNetworkStatus() {
        // isConnectedOrConnecting also counts a network that is still being set up. A null active
        // network means no connection, so the method returns false.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public final void k(JSONObject jsonObject) {
        // The JSONObject is not read; the only effect is one back step in the content-filtering
        // router.
        router.router.handleBack();
    }

    @Override
    public final void a(com.surveymonkey.surveymonkeyandroidsdk.b.a_2 error) {
        // Logs the error, then takes the same back step as k, so both outcomes leave the screen
        // the same way.
        Log.logError(error);
        router.router.handleBack();
    }

    @Override
    public void setDefaultBackNavigation() {
        // Taps go to defaultMenuAction rather than onBackPressed, but both give the
        // content-filtering router the first chance.
        titleBar.setLeftImage(backArrowIcon, view -> defaultMenuAction());
    }

    @Override
    public void setBackNavigation(BackImageType backImageType) {
        // Only BACK_ARROW and BACK_CLOSE change the icon, and both route taps through
        // onBackPressed; a value matching neither case leaves the title bar as it was.
        switch (backImageType) {

            case BACK_ARROW:
                titleBar.setLeftImage(backArrowIcon, view -> onBackPressed());
                break;
            case BACK_CLOSE:
                titleBar.setLeftImage(backCloseIcon, view -> onBackPressed());
                break;
        }
    }

    @Override
    public void showTitleBar(boolean show) {
        // GONE rather than INVISIBLE, so a hidden bar also gives up its layout space.
        // isTitleBarVisible reports false for either state.
        titleBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTitleBarTitle(boolean show) {
        titleBar.setTitleVisible(show);
    }

    @Override
    public void showTitleBarChildName(boolean show) {
        titleBar.setSubtextVisible(show);
    }

    @Override
    public void setTitleBarTitle(int titleId) {
        // Resolves the resource id to text and delegates to the String overload, so both paths end
        // in titleBar.setTitle.
        setTitleBarTitle(getString(titleId));
    }

    @Override
    public boolean isTitleBarVisible() {
        return titleBar.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setTitleBarTitle(final String title) {
        titleBar.setTitle(title);
    }

    @Override
    public void setChildName(String str) {
        titleBar.setChildName(str);
    }

    public void setMenuOnClickListener(final View.OnClickListener listener) {
        titleBar.setLeftImageClickListener(listener);
    }

    private void showErrorDialog(int errorMsg) {
        // errorMsg must be a string resource id, since getString resolves it. Each call builds and
        // shows a new dialog whose only button is OK with a null listener.
        String errorMessage = getResources().getString(errorMsg);
        new CustomAlertDialog.Builder(AppControlsActivity.this, CustomAlertDialog.DIALOG_TYPE.DEFAULT).setMessage(errorMessage)
                .setPositiveButtonRes(R.string.ok, (CustomDialogInterface.OnClickListener) null)
                .createAndShow();
    }

    @Override
    public void setFinishActivityOnProgressCancel(boolean bool) {
        finishOnProgressCancel = bool;
    }

    public final void dismissProgressDialog() {
        // Clearing the field after dismissing makes the next setProgressVisible(true) build a
        // fresh dialog, and makes a repeated call do nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops the progress dialog when the activity stops, so a later setProgressVisible(true)
        // starts from a new one.
        dismissProgressDialog();
    }

    @Override
    public void setWindowSoftInputMode(int softInputMode) {
        // softInputMode takes the WindowManager.LayoutParams SOFT_INPUT flags.
        getWindow().setSoftInputMode(softInputMode);
    }
}
