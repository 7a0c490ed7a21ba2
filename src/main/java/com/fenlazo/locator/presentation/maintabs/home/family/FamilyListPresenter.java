/*
 * Drives the family list screen by turning the current group's members into FamilyMemberViewModel
 * items and handing them to the view, the map loader and FamilyStatusUpdater. The constructor
 * registers the presenter as the updater's listener. onViewAttach then starts the updater, loads
 * the list and caches whether the current user is an admin. Each loaded list flows through
 * onFamilyMembersLoaded into the updater, which reports back through onUsersUpdated, and that call
 * forwards the list to the view. EventBus events reload the list or only tell the updater that
 * data changed.
 */
package com.fenlazo.locator.presentation.maintabs.home.family;

import android.util.Pair;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.admin.AdminService;
import com.fenlazo.locator.bizlogic.location.LocationStateSubscriberService;
import com.fenlazo.locator.dagger.annotations.Primitive;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.events.FamilyMembersUpdatedEvent;
import com.fenlazo.locator.events.InviteFamilyMembersClickedEvent;
import com.fenlazo.locator.events.SystemLocationStateChangedEvent;
import com.fenlazo.locator.presentation.base.BasePresenter;
import com.fenlazo.locator.presentation.maintabs.home.FamilyStatusUpdater;
import com.fenlazo.locator.presentation.maintabs.home.MapFamilyListInteractor;
import com.fenlazo.locator.presentation.map.MapLoader;
import com.fenlazo.locator.presentation.viewmodels.FamilyMemberViewModel;
import com.fenlazo.locator.rx2.Rx2Schedulers;

import de.greenrobot.event.EventBus;

import io.reactivex.m;
import io.reactivex.s;
import io.reactivex.z;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class FamilyListPresenter extends BasePresenter<FamilyListContract.View> implements FamilyStatusUpdater.OnUsersUpdatedListener, FamilyListContract.Presenter {

    /**
     * Passed to the view on every setMembers call so the view can pick out the signed-in user's
     * own entry.
     */
    private String currentUserId;
    private FamilyStatusUpdater familyStatusUpdater;
    MapFamilyListInteractor mapFamilyListInteractor;
    LocationStateSubscriberService locationStateSubscriberService;
    MapLoader mapLoader;

    /**
     * Filled in asynchronously from onViewAttach, so until that result arrives it holds Java's
     * default false, and onFamilyMemberClicked passes false to the view.
     */
    boolean currentUserAdmin;

    AdminService adminService;
    private CurrentGroupAndUserService currentGroupAndUserService;

    @Inject
    public FamilyListPresenter(@Primitive String currentUserId, MapLoader mapLoader, CurrentGroupAndUserService currentGroupAndUserService,
                               FamilyStatusUpdater familyStatusUpdater, MapFamilyListInteractor mapFamilyListInteractor,
                               LocationStateSubscriberService locationStateSubscriberService, AdminService adminService) {
        this.currentUserId = currentUserId;
        this.currentGroupAndUserService = currentGroupAndUserService;
        this.locationStateSubscriberService = locationStateSubscriberService;
        this.adminService = adminService;
        this.mapLoader = mapLoader;
        this.familyStatusUpdater = familyStatusUpdater;
        this.mapFamilyListInteractor = mapFamilyListInteractor;
        // Runs in the constructor so the listener is registered before onViewAttach calls start.
        familyStatusUpdater.configure(this, 5, 60);
    }

    @Override
    public void onViewAttach() {
        super.onViewAttach();
        // The updater is started here and again after every non-empty load.
        familyStatusUpdater.start();
        loadFamilyList();
        addDisposable(getCurrentUserAdmin().h(isAdmin -> currentUserAdmin = isAdmin));
    }

    @Override
    public void onViewDetach() {
        super.onViewDetach();
        // Undoes what attach started, so the next onViewAttach begins from a stopped updater and
        // map loader.
        familyStatusUpdater.resetDisposables();
        mapLoader.stop();
    }

    @Override
    public boolean isUsingEvents() {
        return true;
    }

    /**
     * greenrobot EventBus delivers events to public onEvent methods by parameter type; a
     * membership change needs both a fresh list and a status refresh.
     */
    public void onEvent(FamilyMembersUpdatedEvent event) {
        loadFamilyList();
        familyStatusUpdater.onDataChanged();
    }

    /**
     * A location-state change keeps the member list but tells the updater its data changed.
     */
    public void onEvent(SystemLocationStateChangedEvent event) {
        familyStatusUpdater.onDataChanged();
    }

    @Override
    public void loadFamilyList() {
        // Takes the current group, flattens the interactor's list into single users, wraps each
        // user with that group in a view model, collects them into one list and passes it to
        // onFamilyMembersLoaded. The inner subscription is added as its own disposable, and each
        // call adds new ones.
        addDisposable(
                currentGroupAndUserService.getCurrentGroup()
                        .d(Rx2Schedulers.ioScheduler())
                        .h(group -> {
                            addDisposable(mapFamilyListInteractor.getMapFamilyList()
                                    .b(hotList -> hotList)
                                    .l(item -> createViewModel(group, item))
                                    .Nc()
                                    .h(Rx2Schedulers.ioScheduler())
                                    .h(FamilyListPresenter.this::onFamilyMembersLoaded));

                        }));
    }

    /**
     * An empty list only shows the empty state and leaves the map loader and updater as they were.
     */
    private void onFamilyMembersLoaded(List<FamilyMemberViewModel> list) throws Exception {
        if (list.isEmpty()) {
            getView().showEmptyState();
        } else {
            mapLoader.stop();
            // The map filter is rebuilt from the loaded list in the same order, so three view
            // models give a User[3] holding their users.
            s.c(list)
             .l(FamilyMemberViewModel::getUser)
             .Nc()
             .p(input ->  input.toArray(new User[input.size()]))
             .h(mapLoader::setUserFilter);

            // The updater gets the new list before it is restarted, so it tracks only the current
            // members.
            familyStatusUpdater.setFamilyMembers(list);
            familyStatusUpdater.start();
            // Passing true makes the view replace its items at once instead of taking its delayed
            // path.
            onUsersUpdated(list, true);
        }
    }

    @Override
    public void onInviteMembersClicked() {
        EventBus.getDefault().post(new InviteFamilyMembersClickedEvent());
    }


    @Override
    public void onUsersUpdated(List<FamilyMemberViewModel> list, boolean immediate) {
        addDisposable(s.bf(1)
                .f(Rx2Schedulers.ioScheduler())
                .h((io.reactivex.c.f<Integer>) emission -> sendMembersToView(list, immediate))
        );
    }

    private void sendMembersToView(List<FamilyMemberViewModel> list, boolean immediate) throws Exception {
        getView().setMembers(list, currentUserId, immediate);
    }

    @Override
    public void onFamilyMemberClicked(FamilyMemberViewModel user) {
        // Pairs the clicked item with one location state read from the stream for that item's
        // group and user id, then opens the view's dialog with the cached admin flag.
        m.bb(user)
                .d(Rx2Schedulers.computationScheduler())
                .a(fsv -> {
                            return locationStateSubscriberService.getGroupLocationStateStream(fsv.getGroup(), fsv.getUser().getId())
                                    .d(250, TimeUnit.MILLISECONDS)
                                    .MX();
                        },
                        Pair::create)
                .d(Rx2Schedulers.ioScheduler())
                .h(p -> getView().updateMember(p.first, p.second, currentUserAdmin));

    }

    @Override
    public void onLearnMoreAboutLocationSettingsClicked() {
        System.out.println("onLearnMoreAboutLocationSettingsClicked");
    }

    /**
     * Asks AdminService about the current group's id, so the answer is for that group only.
     */
    private z<Boolean> getCurrentUserAdmin() {
        return currentGroupAndUserService.getCurrentGroup().d(group -> adminService.isAdmin(group.getId()));
    }

    /**
     * Static and declared to throw Exception so it can be used inside the stream mapping lambda.
     */
    private static FamilyMemberViewModel createViewModel(Group group, User user) throws Exception {
        return new FamilyMemberViewModel(group, user);
    }

}
