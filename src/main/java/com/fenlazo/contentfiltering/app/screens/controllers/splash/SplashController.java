/*
 * Shows the splash layout and toggles its loading container. Creating the view logs a debug
 * message when PlayServicesUtil reports Play Services not ready, but inflation goes on either way.
 * setLoading may be called before the container is bound. In that case it waits for the
 * controller's next attach and repeats the call, so a caller need not know the view's state.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.splash;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bluelinelabs.conductor.rxlifecycle2.ControllerEvent;
import com.fenlazo.contentfiltering.app.R;
import com.fenlazo.contentfiltering.app.screens.base.BaseController;
import com.fenlazo.contentfiltering.app.screens.base.EmptyPresenterImpl;
import com.fenlazo.android_location.PlayServicesUtil;
import com.fenlazo.util.debug.Log;
import com.fenlazo.util.ui.ViewUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * The splash controller.
 */
public class SplashController extends BaseController<SplashContract.View, EmptyPresenterImpl<SplashContract.View>>
    implements SplashContract.View {

    @BindView(R.id.loading_state_container)
    protected ViewGroup loadingContainer;

    @Inject
    public SplashController() {
    }

    @Override
    public View inflateView(final LayoutInflater inflater, final ViewGroup container) {
        // Checked on every inflation; the result only affects logging.
        if (!new PlayServicesUtil(getActivity()).isReady()) {
            Log.d("Google Play Services needs to be updated");
        }

        return inflater.inflate(R.layout.view_loading_splash, container, false);
    }


    @Override
    public EmptyPresenterImpl<SplashContract.View> createPresenter() {
        return new EmptyPresenterImpl<>();
    }

    /**
     * Updates view's loading state. If the view is not bound yet, the update
     * is retried once the controller is attached.
     *
     * @param loading Indicates whether view is in the loading state.
     */
    @Override
    public void setLoading(final boolean loading) {

        // Not bound yet: for example, setLoading(true) is called now, then on ATTACH the lambda
        // calls setLoading(true) again with the container in place.
        if (loadingContainer == null) {
            Observable<ControllerEvent> lifecycleEvents = this.lifecycle();
            ControllerEvent attachEvent = ControllerEvent.ATTACH;

            // Only the first ATTACH counts. If the view is destroyed first, the chain ends with no
            // value, firstOrError turns that into an error, and the empty error handler drops it,
            // so the update is lost.
            lifecycleEvents
                    .filter(attachEvent::equals)
                    .compose(bindUntilEvent(ControllerEvent.DESTROY_VIEW))
                    .firstOrError()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(lifecycleEvent -> setLoading(loading),
                            throwable -> {
                            });
        } else {
            ViewUtil.setVisibleOrGone(loading, loadingContainer);
        }
    }
}
