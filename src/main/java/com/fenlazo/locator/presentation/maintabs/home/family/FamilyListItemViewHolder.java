/*
 * Renders one FamilyMemberViewModel as a row in the family list. During construction the holder
 * builds its own DaggerFamilyListItemViewHolder_Injector from the global ServicesComponent and a
 * new ContextModule. This fills in its profile image getter and resource provider. onSetValues
 * copies the model's title, status, timestamp, accuracy, diagnostic state and loading flag into
 * the row's views and starts the profile photo. onSetListeners routes taps on the row and on the
 * diagnostic icon to an ItemClickListener, which is looked up at tap time.
 */
package com.fenlazo.locator.presentation.maintabs.home.family;

import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.bizlogic.location.impl.HeartbeatState;
import com.fenlazo.locator.dagger.ResourceProvider;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter;
import com.fenlazo.locator.presentation.ui.ProfilePhotoViewHolder;
import com.fenlazo.locator.presentation.viewmodels.FamilyMemberViewModel;

import dagger.internal.Preconditions;

import javax.inject.Inject;

import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.list_item_family_member)
public class FamilyListItemViewHolder extends ProfilePhotoViewHolder {

    @ViewId(R.id.profile_image)
    ImageView profileImage;

    @ViewId(R.id.title)
    TextView title;

    @ViewId(R.id.details)
    TextView details;

    @ViewId(R.id.timestamp_container)
    ViewGroup timestampContainer;

    @ViewId(R.id.timestamp)
    TextView timestamp;

    @ViewId(R.id.accuracy)
    TextView accuracy;

    @ViewId(R.id.diagnostic_icon)
    ImageView diagnosticIcon;

    @ViewId(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Both injected fields are null until injectDependencies runs after the super constructor
     * returns.
     */
    @Inject
    ProfileImageGetter profileImageGetter;

    @Inject
    ResourceProvider resourceProvider;

    @Override
    public ProfileImageGetter getProfileImageGetter() {
        return profileImageGetter;
    }

    @Override
    public ImageView getProfilePhotoView() {
        return profileImage;
    }

    @Override
    public int getProfilePhotoSize() {
        // The dimension resource is converted to pixels on every call rather than cached.
        return resourceProvider.getDimenAsPixel(R.dimen.family_list_profile_photo_size);
    }

    public FamilyListItemViewHolder(View itemView) {
        super(itemView);
        injectDependencies();
    }

    public FamilyListItemViewHolder(View itemView, FamilyMemberViewModel item) {
        super(itemView, item);
        injectDependencies();
    }

    private void injectDependencies() {
        DaggerFamilyListItemViewHolder_Injector.Builder builder = DaggerFamilyListItemViewHolder_Injector.builder();
        // Preconditions.checkNotNull throws a NullPointerException here if ServicesComponent.get()
        // returns null.
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        // The builder is fresh, so every view holder gets its own new ContextModule.
        if (builder.contextModule == null) {
            builder.contextModule = new ContextModule();
        }
        if (builder.servicesComponent == null) {
            throw new IllegalStateException(ServicesComponent.class.getCanonicalName() + " must be set");
        }
        // A complete injector graph is built per view holder and discarded once its fields are
        // filled.
        new DaggerFamilyListItemViewHolder_Injector(builder).injectMembers(this);
    }

    /**
     * The title and status strings are treated as HTML markup. TextUtils.isEmpty treats null as
     * empty, so a missing status hides the details line. A missing timestamp hides the whole
     * timestamp container, and then the accuracy text is left unchanged.
     */
    private void setupTitle(FamilyMemberViewModel item) {
        final FamilyMemberViewModel.UserDetails userDetails = item.getUserDetails(getContext());
        title.setText(Html.fromHtml(userDetails.title));
        title.setTextColor(ContextCompat.getColor(getContext(), R.color.family_list_title_color));
        if (TextUtils.isEmpty(userDetails.statusText)) {
            details.setVisibility(View.GONE);
        } else {
            details.setVisibility(View.VISIBLE);
            details.setText(Html.fromHtml(userDetails.statusText));
        }
        if (TextUtils.isEmpty(userDetails.timestampText)) {
            timestampContainer.setVisibility(View.GONE);
        } else {
            timestampContainer.setVisibility(View.VISIBLE);
            timestamp.setText(userDetails.timestampText);
            accuracy.setText(userDetails.accuracyText);
        }
        // Example: when the app is installed and location is disabled, the icon shows; when the
        // app is installed and the heartbeat is lost, it shows; when the app is not installed, it
        // stays hidden whatever the location or heartbeat state.
        final boolean shouldShowDiagnosticIcon = item.isAppInstalled()
                && (item.isLocationDisabled()
                || item.getHeartbeatState() == HeartbeatState.HEART_BEAT_LOST);
        diagnosticIcon.setVisibility(shouldShowDiagnosticIcon ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onSetValues(Object object, PositionInfo positionInfo) {
        // The cast throws ClassCastException if the adapter binds any other type.
        final FamilyMemberViewModel item = (FamilyMemberViewModel)object;
        setupTitle(item);
        setupProfilePhoto(item.getUser());
        // The progress bar is set on every bind, so a recycled row never keeps the previous
        // member's loading state.
        progressBar.setVisibility(item.isLocationLoading() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onSetListeners() {
        // The superclass listeners are installed first, and the two handlers below are added on
        // top.
        super.onSetListeners();
        diagnosticIcon.setOnClickListener(v -> {
            // The listener is fetched on each tap, not when listeners are set; if none is
            // available the tap is ignored.
            final ItemClickListener clickListener = (ItemClickListener) getListener(ItemClickListener.class);
            if (clickListener != null) {
                // getItem() is read at tap time, so the callback receives the item currently bound
                // to the row.
                clickListener.onDiagnosticIconClicked((FamilyMemberViewModel)getItem());
            }
        });
        // The tap target is the whole row view; the diagnostic icon has its own handler above.
        getView().setOnClickListener(v -> {
           final ItemClickListener clickListener = (ItemClickListener) getListener(ItemClickListener.class);
           if (clickListener != null) {
               clickListener.onItemClicked((FamilyMemberViewModel)getItem());
           }
        });
    }

    /**
     * Interface used by this view holder to communicate with its parent
     */
    public interface ItemClickListener {
        /**
         * Receives the row's current item when its diagnostic icon is tapped.
         */
        void onDiagnosticIconClicked(FamilyMemberViewModel model);
        /**
         * Receives the row's current item when the row itself is tapped.
         */
        void onItemClicked(FamilyMemberViewModel model);
    }

    /**
     * Implemented by DaggerFamilyListItemViewHolder_Injector, which each view holder constructs
     * for itself.
     */
    @ActivityScope
    interface Injector {
        void injectMembers(FamilyListItemViewHolder familyListItemViewHolder);
    }
}
