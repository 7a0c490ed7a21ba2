/*
 * Drives the details screen for one family member, the one whose id is injected as userId. On
 * attach it posts a request to show the floating action button and starts watching the member's
 * details. It also records whether the current user is an admin of the current group and starts
 * familyStatusUpdater. On detach it stops the map loader, resets the updater and hides the button
 * again. The click handlers and event handlers all work from the one details chain that
 * getViewModel builds, and each hands its result to addDisposable. Refreshed member lists reach
 * the view through onUsersUpdated.
 */
package com.fenlazo.locator.presentation.maintabs.home.member;

import android.text.TextUtils;
import android.util.Pair;

import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.admin.AdminService;
import com.fenlazo.locator.bizlogic.location.LocationStateSubscriberService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.dagger.annotations.Primitive;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.events.FamilyMembersUpdatedEvent;
import com.fenlazo.locator.events.OnFabClickEvent;
import com.fenlazo.locator.events.RequestFabVisibilityEvent;
import com.fenlazo.locator.events.SystemLocationStateChangedEvent;
import com.fenlazo.locator.presentation.base.BasePresenter;
import com.fenlazo.locator.presentation.maintabs.home.FamilyStatusUpdater;
import com.fenlazo.locator.presentation.map.MapLoader;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter;
import com.fenlazo.locator.presentation.viewmodels.FamilyMemberDetailsViewModel;
import com.fenlazo.locator.presentation.viewmodels.FamilyMemberViewModel;
import com.fenlazo.locator.rx2.Rx2Schedulers;

import de.greenrobot.event.EventBus;

import io.reactivex.m;
import io.reactivex.s;
import io.reactivex.z;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class FamilyMemberPresenter extends BasePresenter<FamilyMemberContract.View> implements FamilyStatusUpdater.OnUsersUpdatedListener, FamilyMemberContract.Presenter {
    FamilyStatusUpdater familyStatusUpdater;
    MapLoader mapLoader;
    AdminService adminService;
    UserFinderService userFinderService;
    LocationStateSubscriberService locationStateSubscriber;

    /**
     * Id of the member this screen shows. It is passed to findUsersInGroup and compared with each
     * user's id in onUsersUpdated.
     */
    String userId;
    /**
     * Filled in asynchronously from onViewAttach, so it stays false until the admin lookup
     * delivers a value. Details, history and diagnostics shown before that receive false.
     */
    boolean isCurrentUserAdmin;

    private CurrentGroupAndUserService currentGroupAndUserService;
    private ProfileImageGetter profileImageGetter;
    /**
     * Lazily created by getViewModel and kept for the presenter's lifetime. It is null until the
     * first caller needs it.
     */
    private m<FamilyMemberDetailsViewModel> viewModel;

    @Inject
    public FamilyMemberPresenter(@Primitive String userId,
                                 MapLoader mapLoader,
                                 CurrentGroupAndUserService currentGroupAndUserService,
                                 AdminService adminService,
                                 UserFinderService userFinderService,
                                 ProfileImageGetter profileImageGetter,
                                 LocationStateSubscriberService locationStateSubscriber,
                                 FamilyStatusUpdater familyStatusUpdater) {
        this.userId = userId;
        this.currentGroupAndUserService = currentGroupAndUserService;
        this.adminService = adminService;
        this.userFinderService = userFinderService;
        this.locationStateSubscriber = locationStateSubscriber;
        this.mapLoader = mapLoader;
        this.profileImageGetter = profileImageGetter;
        this.familyStatusUpdater = familyStatusUpdater;
    }

    @Override
    public boolean isUsingEvents() {
        return true;
    }

    @Override
    public final void onViewAttach() {
        super.onViewAttach();

        // Paired with the INVISIBLE post in onViewDetach, so the button is shown only while this
        // view is attached.
        EventBus.getDefault().post(RequestFabVisibilityEvent.VISIBLE);

        observeMember();
        addDisposable(getCurrentUserAdmin()
            .h(value -> {
                isCurrentUserAdmin = value;
            })
        );
        familyStatusUpdater.start();
    }

    @Override
    public final void onViewDetach() {
        super.onViewDetach();
        mapLoader.stop();
        familyStatusUpdater.resetDisposables();
        EventBus.getDefault().post(RequestFabVisibilityEvent.INVISIBLE);
    }

    /**
     * For each details view model delivered, the map is narrowed to that member's user. The
     * updater gets this presenter as listener with the values 5 and 10 and a one-element member
     * list before it is started, so later onUsersUpdated calls concern only this member. Each call
     * adds a new subscription, and this runs on attach and again after every
     * FamilyMembersUpdatedEvent.
     */
    private void observeMember() {
        addDisposable(getViewModel()
            .d(Rx2Schedulers.ioScheduler())
            .h(familyMemberDetailsViewModel -> {
                mapLoader.setUserFilter(familyMemberDetailsViewModel.getUser());
                familyStatusUpdater.configure(this, 5, 10);
                familyStatusUpdater.setFamilyMembers(Collections.singletonList(familyMemberDetailsViewModel));
                familyStatusUpdater.start();
                showMemberDetails(familyMemberDetailsViewModel);
                familyStatusUpdater.start();
            })
        );
    }

    /**
     * Looks up the current group, then asks adminService whether the current user administers that
     * group's id.
     */
    private z<Boolean> getCurrentUserAdmin() {
        return currentGroupAndUserService.getCurrentGroup()
            .d(group -> adminService.isAdmin(group.getId()));
    }

    /**
     * Like the other onEvent methods here, it follows the EventBus naming convention and is not
     * called from this class; it is reached through event delivery.
     */
    @SuppressWarnings("unused")
    public void onEvent(FamilyMembersUpdatedEvent familyMembersUpdatedEvent) {
        // The updater is told its data changed before the member is observed again, so the new
        // subscription configures it with fresh details.
        familyStatusUpdater.onDataChanged();
        observeMember();
    }

    @SuppressWarnings("unused")
    public void onEvent(SystemLocationStateChangedEvent systemLocationStateChangedEvent) {
        familyStatusUpdater.onDataChanged();
    }

    @SuppressWarnings("unused")
    public void onEvent(final OnFabClickEvent onFabClickEvent) {
        addDisposable(getViewModel()
            .d(Rx2Schedulers.ioScheduler())
            .h(familyMemberDetailsViewModel -> {
                // The number is read from the member's user. When it is null or empty,
                // TextUtils.isEmpty makes the whole click a no-op for every action id.
                String mdn = familyMemberDetailsViewModel.getUser().getMdn();
                if (!TextUtils.isEmpty(mdn)) {
                    // Chooses the view call by the clicked item's resource id: fab_menu_item_call
                    // leads to showAddress and fab_menu leads to showPlaceName, both given the
                    // number. Any other id does nothing.
                    switch (onFabClickEvent.getActionId()) {
                        case R.id.fab_menu_item_call:
                            getView().showAddress(mdn);
                            break;
                        case R.id.fab_menu:
                            getView().showPlaceName(mdn);
                            break;
                        default:
                            break;
                    }
                }
            })
        );
    }

    @Override
    public final void onUsersUpdated(List<FamilyMemberViewModel> familyMembers, boolean isSwipeRefresh) {
        // Only list entries whose user id equals userId get through to showMemberDetails. If the
        // list holds no such entry, nothing is shown.
        addDisposable(s.c(familyMembers)
            .b(familyMemberViewModel -> familyMemberViewModel.getUser().getId().equals(userId))
            .J(FamilyMemberDetailsViewModel.class)
            .h(this::showMemberDetails)
        );
    }

    /**
     * The photo size comes from the person_details_profile_photo_size dimension, converted to
     * pixels. It is set on the request builder before the image is requested. When the bitmap
     * arrives, it goes to showDetails together with the view model and the admin flag as it stands
     * at that moment.
     */
    final void showMemberDetails(FamilyMemberDetailsViewModel viewModel) {
        User user = viewModel.getUser();
        int photoSize = getContext().getResources().getDimensionPixelSize(R.dimen.person_details_profile_photo_size);
        ProfileImageGetter.RequestBuilder builder = profileImageGetter.requestBuilderFor(user);
        builder.size = photoSize;
        addDisposable(builder
            .getProfileImage()
            .f(Rx2Schedulers.ioScheduler())
            .h((io.reactivex.c.f<android.graphics.Bitmap>) rawProfileImage -> getView().showDetails(viewModel, rawProfileImage, isCurrentUserAdmin))
        );
    }

    @Override
    public final void onHistoryClicked() {
        // Takes the member's position from the cached view model and passes its latitude and
        // longitude, with the admin flag, to showPosition.
        addDisposable(getViewModel()
            .f(FamilyMemberDetailsViewModel::getPosition)
            .d(Rx2Schedulers.ioScheduler())
            .h(lat -> getView().showPosition(isCurrentUserAdmin, lat.latitude, lat.longitude)));
    }

    @Override
    public final void onProfileClicked() {
        // Uses the same cached position, but only recentres the map on it.
        addDisposable(getViewModel()
            .f(FamilyMemberDetailsViewModel::getPosition)
            .d(Rx2Schedulers.ioScheduler())
            .h(lat -> getView().setMapCenter(lat.latitude, lat.longitude)));
    }

    @Override
    public final void onRefreshClicked() {
        // The order matters: the updater's subscriptions are reset, the view model is marked as
        // loading its location, and then the updater is started again. Details are shown
        // afterwards, so the view can reflect the loading state.
        addDisposable(getViewModel()
            .g(familyMemberViewModel -> {
                familyStatusUpdater.resetDisposables();
                familyMemberViewModel.startLocationLoading();
                familyStatusUpdater.start();
            })
            .d(Rx2Schedulers.ioScheduler())
            .h(this::showMemberDetails));
    }

    @Override
    public final void onLocateClicked() {
        System.out.println("onLearnMoreAboutLocationSettingsClicked");
    }

    @Override
    public final void onDiagnosticClicked() {
        // Pairs the member's details with its current location state
        addDisposable(getViewModel()
            .d(Rx2Schedulers.computationScheduler())
            .a(viewModel -> locationStateSubscriber.getGroupLocationStateStream(viewModel.getGroup(),
                viewModel.getUser().getId())
                .d(250L, TimeUnit.MILLISECONDS)
                .MX(),
                Pair::create)
            .d(Rx2Schedulers.ioScheduler())
            .h(pair -> getView().showLocationState(pair.first, pair.second, isCurrentUserAdmin)));
    }

    // Built once and cached for the lifetime of the presenter
    private m<FamilyMemberDetailsViewModel> getViewModel() {
        // Whichever handler runs first builds the chain. Every later call, including repeated
        // observeMember subscriptions, receives the same object.
        if (viewModel == null) {
            // Combines the current group with userFinderService's search for userId in that group;
            // FamilyMemberDetailsViewModel::new builds the resulting details view model.
            viewModel = currentGroupAndUserService.getCurrentGroup()
                .a(group -> userFinderService.findUsersInGroup(group, userId), FamilyMemberDetailsViewModel::new)
                .MS();
        }
        return viewModel;
    }
}
