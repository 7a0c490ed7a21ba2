/*
 * Age-entry screen. The presenter receives every edit of the text field plus continue and skip
 * events, and sends back the child name for the title. Attaching switches the window to resize
 * mode and shows the keyboard, while continuing or going back switches it to pan mode. On back,
 * the keyboard is hidden through InputMethodManager, and the pending result is held as a Maybe in
 * resultObservable. A detach before it finishes disposes only the subscription, so the next attach
 * resubscribes to the same Maybe.
 */
package com.fenlazo.cni.contentfiltering.screens.enterage;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.fenlazo.cni.base.BaseController;
import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;
import com.fenlazo.cni.contentfiltering.models.UiStateHandler;
import com.fenlazo.locator.R;
import com.fenlazo.util.android.KeyboardUtil;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AppControlsEnterAgeController extends BaseController<AppControlsEnterAgeContract.View, AppControlsEnterAgeContract.Presenter> implements AppControlsEnterAgeContract.View {

    private UiStateHandler uiStateHandler;
    private ToolbarStateHandler toolbarStateHandler;

    @BindView(R.id.enter_age_title)
    protected TextView title;

    @BindView(R.id.enter_age_text_input)
    protected EditText inputField;

    @BindView(R.id.enter_age_button)
    protected Button enterAgeButton;

    /**
     * Non-null while a keyboard hide started by handleBack has not finished; onAttach uses it to
     * choose between showing the keyboard and resubscribing.
     */
    Maybe<Bundle> resultObservable;
    private Disposable subscription;

    @Inject
    public AppControlsEnterAgeController(final AppControlsEnterAgeContract.Presenter presenter,
                                         final UiStateHandler uiStateHandler,
                                         final ToolbarStateHandler toolbarStateHandler) {
        super(presenter);
        this.uiStateHandler = uiStateHandler;
        this.toolbarStateHandler = toolbarStateHandler;

    }

    /**
     * Bundle constructor; it sets neither handler field.
     */
    public AppControlsEnterAgeController(Bundle bundle) {
        super(bundle);
    }

    @Override
    public final View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.controller_cf_enter_age, container, false);
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        uiStateHandler.setWindowSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        toolbarStateHandler.showTitleBar(true);
        if (resultObservable == null) {
            KeyboardUtil.showKeyboard(inputField);
        } else {
            subscribeToResult();
        }
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        // Only the subscription is disposed; resultObservable survives so the pending hide result
        // can be picked up after reattaching.
        disposeSubscription();
    }

    @Override
    public void setChildName(String childName) {
        // With no attached activity there are no resources to format the title with, so the title
        // is left unchanged.
        if (getActivity() != null) {
            final Resources resources = getActivity().getResources();
            title.setText(resources.getString(R.string.cf_enter_age_title, childName));
        }
    }

    @Override
    public final void hideKeyboard() {
        KeyboardUtil.hideKeyboard(title);
    }

    @OnClick(R.id.enter_age_button)
    public void next() {
        // Pan mode is set before the presenter acts, replacing the resize mode set in onAttach.
        uiStateHandler.setWindowSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getPresenter().onContinue();
    }

    @Override
    public boolean handleBack() {
        uiStateHandler.setWindowSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Drops any earlier subscription, so repeated back presses never leave two subscriptions
        // running.
        disposeSubscription();

        if (resultObservable == null) {
            final View view = title;
            // Emits once the keyboard has been hidden, fails if it could not be hidden
            resultObservable = Maybe.<Bundle>create(
                    emitter -> {
                        // With a null handler, the receiver's callback may arrive on an arbitrary
                        // thread instead of the main thread.
                        final ResultReceiver receiver = new ResultReceiver(null) {
                            @Override
                            protected void onReceiveResult(int resultCode, Bundle resultData) {
                                // RESULT_HIDDEN with data succeeds with that Bundle, and
                                // RESULT_HIDDEN without data completes empty. Any other code, such
                                // as RESULT_UNCHANGED_SHOWN, is passed on as a RuntimeException.
                                if (resultCode == InputMethodManager.RESULT_HIDDEN) {
                                    if (resultData != null) {
                                        emitter.onSuccess(resultData);
                                    } else {
                                        emitter.onComplete();
                                    }
                                } else {
                                    emitter.f(new RuntimeException("Couldn't hide keyboard successfully."));
                                }
                            }
                        };
                        InputMethodManager systemService = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        systemService.hideSoftInputFromWindow(view.getWindowToken(), 0, receiver);
                    }
            ).e(AndroidSchedulers.mainThread()).delay(200, TimeUnit.MILLISECONDS).MS();
        }
        subscribeToResult();
        // Returns false, so the back press is not reported as handled here.
        return false;
    }

    private void subscribeToResult() {
        // All three terminal callbacks clear resultObservable, so after success, empty completion
        // or error the next back press builds a fresh Maybe. The error callback also keeps the
        // failure from going unhandled.
        subscription = resultObservable.d(AndroidSchedulers.mainThread()).subscribe(o -> resultObservable = null, o -> resultObservable = null, () -> resultObservable = null);
    }

    private void disposeSubscription() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    @OnTextChanged(R.id.enter_age_text_input)
    public void enterAge() {
        final String ageText = inputField.getText().toString();
        // The button is enabled only for non-empty text: typing "7" enables it and deleting back
        // to "" disables it. The presenter still receives the empty string.
        enterAgeButton.setEnabled(!ageText.isEmpty());
        getPresenter().onAgeChanged(ageText);
    }

    @OnClick(R.id.skip_button)
    public void clickedSkipButton() {
        getPresenter().onSkip();
        // Skipping also runs next(), so the presenter gets onSkip followed by onContinue.
        next();
    }
}
