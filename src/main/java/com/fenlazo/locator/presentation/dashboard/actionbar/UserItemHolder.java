/*
 * Binds one user's avatar in the dashboard action bar strip. Each holder injects its own
 * ProfileImageGetter when it is constructed, shows the selection highlight from the item's
 * selected flag, and reports clicks to the adapter's OnUserClickedListener. The profile image is
 * requested anew on each bind, and any request still open from an earlier bind of this recycled
 * holder is disposed first.
 */
package com.fenlazo.locator.presentation.dashboard.actionbar;

import android.view.View;
import android.widget.ImageView;

import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.presentation.dashboard.DashboardContract;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter;
import com.fenlazo.locator.rx2.Rx2Schedulers;

import dagger.internal.Preconditions;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

/**
 * Holder for a user item in the dashboard action bar list
 */
@LayoutId(R.layout.view_dashboard_user)
public class UserItemHolder extends ItemViewHolder {

    @ViewId(R.id.selection_highlight)
    View selectionHighlight;

    @ViewId(R.id.profile_image)
    ImageView profileImage;

    @ViewId(R.id.pause_internet_icon)
    ImageView pauseInternetIcon;

    @Inject
    ProfileImageGetter profileImageGetter;

    private Disposable imageSubscription;

    public UserItemHolder(View view) {
        super(view);
        // Each holder builds its own injector and ProfileImageGetter at construction, using the
        // global ServicesComponent.
        DaggerItemViewHolderInjector.Builder builder = DaggerItemViewHolderInjector.builder();
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        if (builder.contextModule == null) {
            builder.contextModule = new ContextModule();
        }
        if (builder.servicesComponent == null) {
            throw new IllegalStateException(ServicesComponent.class.getCanonicalName() + " must be set");
        }
        new DaggerItemViewHolderInjector(builder).inject(this);
    }

    @Override
    public final void onSetListeners() {
        getView().setOnClickListener(view -> {
            // The listener is looked up at click time, so a click does nothing while no listener
            // of that type is registered.
            DashboardContract.OnUserClickedListener listener = (DashboardContract.OnUserClickedListener) getListener(DashboardContract.OnUserClickedListener.class);
            if (listener != null) {
                listener.onUserClicked((UserItemViewModel) getItem());
            }
        });
    }

    @Override
    public final void onSetValues(Object item, PositionInfo positionInfo) {
        UserItemViewModel userItem = (UserItemViewModel)item;

        setupProfileImage(userItem);

        // INVISIBLE rather than GONE keeps the highlight's space, so selecting a user does not
        // shift the strip's layout.
        if (userItem.getSelected()) {
            selectionHighlight.setVisibility(View.VISIBLE);
        } else {
            selectionHighlight.setVisibility(View.INVISIBLE);
        }
    }

    private void setupProfileImage(UserItemViewModel userItem) {
        // Holders are recycled, so a request still open for the item bound before is disposed
        // before a new one starts.
        if (imageSubscription != null && !imageSubscription.isDisposed()) {
            imageSubscription.dispose();
            imageSubscription = null;
        }

        int size = getContext().getResources().getDimensionPixelSize(R.dimen.dashboard_profile_photo_size);

        // A user with no id gets no request and shows whatever bitmap the item already holds.
        if (userItem.getUser().getId() != null) {
            ProfileImageGetter.RequestBuilder requestBuilder = profileImageGetter.requestBuilderFor(userItem.getUser());
            requestBuilder.size = size;
            imageSubscription = requestBuilder
                    .getProfileImage()
                    .d(50L, TimeUnit.MILLISECONDS)
                    .f(Rx2Schedulers.ioScheduler())
                    .g(() -> profileImage.setImageBitmap(userItem.getProfileImage()))
                    .h(userItem::setProfileImage);
        } else {
            profileImage.setImageBitmap(userItem.getProfileImage());
        }
        // Set on every bind, so a recycled holder never keeps the previous user's paused icon.
        pauseInternetIcon.setVisibility(userItem.isPaused() ? View.VISIBLE : View.GONE);
    }
}
