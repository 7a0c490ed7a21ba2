/*
 * Loads the members of the current group and hands them to the view, either as a list of view
 * models or as an empty state. Loading runs when the view attaches and again whenever onEvent
 * receives a FamilyMembersUpdatedEvent. Both paths go through loadFamilyMembers, which registers
 * its subscription with addDisposable. Clicks on a member or on the add button are passed straight
 * back to the view as navigation calls.
 */
package com.fenlazo.locator.presentation.maintabs.settings.managefamily;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.user.FilterSortUserService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.events.FamilyMembersUpdatedEvent;
import com.fenlazo.locator.presentation.base.BasePresenter;
import com.fenlazo.locator.presentation.viewmodels.FamilyMemberViewModel;
import com.fenlazo.locator.rx2.Rx2Schedulers;

import io.reactivex.m;

import java.util.List;

import javax.inject.Inject;

public class ManageFamilyPresenter extends BasePresenter<ManageFamilyContract.View> implements ManageFamilyContract.Presenter {

    private final CurrentGroupAndUserService currentGroupAndUserService;
    final UserFinderService userFinderService;
    final FilterSortUserService filterSortUserService;

    @Inject
    public ManageFamilyPresenter(CurrentGroupAndUserService currentGroupAndUserService, UserFinderService userFinderService, FilterSortUserService filterSortUserService) {
        this.currentGroupAndUserService = currentGroupAndUserService;
        this.userFinderService = userFinderService;
        this.filterSortUserService = filterSortUserService;
    }

    @Override
    public final void onViewAttach() {
        super.onViewAttach();
        // Loading starts on every attach, so a re-attached view fetches the list again instead of
        // reusing an earlier result.
        loadFamilyMembers();
    }

    @Override
    public boolean isUsingEvents() {
        // Returning true marks this presenter as one that takes events, which pairs with the
        // FamilyMembersUpdatedEvent handler below.
        return true;
    }

    /**
     * Reloads the whole list on each update event instead of patching the shown one, so the view
     * always receives a freshly built list.
     */
    public void onEvent(FamilyMembersUpdatedEvent event) {
        loadFamilyMembers();
    }

    private void loadFamilyMembers() {
        // The chain starts from the current group, and a ready-made IllegalStateException, whose
        // message names a null current group, is passed into it. For that group, listGroupUsers
        // yields a List<User> that toIterable hands on as an Iterable. filterSortGroupUsers(group)
        // is then applied, and createViewModel pairs each member with the same group. The final
        // lambda receives the list of those view models, and addDisposable keeps the resulting
        // Disposable.
        addDisposable(currentGroupAndUserService.getCurrentGroup()
                        .d(Rx2Schedulers.computationScheduler())
                        .c(m.aa(new IllegalStateException("Current group is null, cannot proceed")))
                        .c(group -> {
                            return userFinderService.listGroupUsers(group)
                                    .b(ManageFamilyPresenter::toIterable)
                                    .a(filterSortUserService.filterSortGroupUsers(group))
                                    .l(member -> createViewModel(group, member));
                        }).Nc()
                        .h(Rx2Schedulers.ioScheduler())
                        .h(list -> {
                            // An empty result switches the view to its empty state. With, say, two
                            // view models, showFamilyMembers receives both in the order built
                            // above.
                            if (list.isEmpty()) {
                                getView().showEmptyState();
                            } else {
                                getView().showFamilyMembers(list);
                            }
                        })
        );
    }

    /**
     * Identity adapter from List to Iterable, used as a method reference in the chain; the throws
     * clause lets it fit a function type whose method may throw.
     */
    final static Iterable<User> toIterable(List<User> list) throws Exception {
        return list;
    }

    /**
     * Builds one view model per member, tied to the group the member was listed from.
     */
    final static FamilyMemberViewModel createViewModel(Group group, User member) throws Exception {
        return new FamilyMemberViewModel(group, member);
    }


    @Override
    public final void onFamilyMemberClicked(FamilyMemberViewModel viewModel) {
        // Navigation is left to the view; the presenter keeps no state for it.
        getView().openEditFamilyMember(viewModel);
    }

    @Override
    public final void onAddFamilyMemberClicked() {
        getView().openAddFamily();
    }
}
