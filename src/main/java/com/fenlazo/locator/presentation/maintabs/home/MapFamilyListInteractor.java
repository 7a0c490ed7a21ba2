/*
 * Builds the list of group members shown on the home map for the user given by userId.
 * getMapFamilyList starts from CurrentGroupAndUserService.getCurrentGroup and pairs that group
 * with the user that UserFinderService.findUsersInGroup returns for userId. It then lists the
 * group's users and passes them through filterSortUserService.filterSortUsers for that group and
 * user. The result goes through a last check that may replace a one-user list with an empty one,
 * using CurrentGroupAndUserService.hasAccessToGroup and LocateAbilityService.checkLocateAbility.
 * The static helpers at the end are used as method references in that chain.
 */
package com.fenlazo.locator.presentation.maintabs.home;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.GroupAndUser;
import com.fenlazo.locator.bizlogic.location.LocateAbilityService;
import com.fenlazo.locator.bizlogic.user.FilterSortUserService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.dagger.annotations.Primitive;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.User;

import io.reactivex.z;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MapFamilyListInteractor {

    final String userId;
    final CurrentGroupAndUserService currentGroupAndUserService;
    final FilterSortUserService filterSortUserService;
    final UserFinderService userFinderService;
    final LocateAbilityService locateAbilityService;

    @Inject
    public MapFamilyListInteractor(@Primitive String userId,
                                   CurrentGroupAndUserService currentGroupAndUserService,
                                   FilterSortUserService filterSortUserService,
                                   UserFinderService userFinderService,
                                   LocateAbilityService locateAbilityService) {
        this.userId = userId;
        this.currentGroupAndUserService = currentGroupAndUserService;
        this.filterSortUserService = filterSortUserService;
        this.userFinderService = userFinderService;
        this.locateAbilityService = locateAbilityService;
    }

    /**
     * Example: if filtering leaves one user, hasAccessToGroup gives true and checkLocateAbility
     * gives false, then negate makes hidden true and an empty list is returned. If
     * checkLocateAbility gives true, hidden is false and the one-user list is kept. Lists of zero
     * users, or of two or more, always get hidden = false and are returned as they are.
     */
    public z<List<User>> getMapFamilyList() {

        return currentGroupAndUserService.getCurrentGroup()
                .a((Group group) -> userFinderService.findUsersInGroup(group, userId).f((io.reactivex.c.g<User, GroupAndUser>) user -> pairGroupAndUser(group, user)))
                .d(groupAndUser ->
                        userFinderService.listGroupUsers(groupAndUser.getGroup())
                                .b(MapFamilyListInteractor::asIterable)
                                .a(filterSortUserService.filterSortUsers(groupAndUser.getGroup(), groupAndUser.getUser()))
                                .Nc()
                                .n(emptyListIfUserHasNoAccess -> {
                                    // a list with a single member is replaced by an empty one when the
                                    // check on that member passes and locating is not available
                                    return (emptyListIfUserHasNoAccess.size() == 1
                                            ? currentGroupAndUserService.hasAccessToGroup(
                                                    ((User) emptyListIfUserHasNoAccess.get(0)).getId())
                                            .n(hasAccess -> hasAccess
                                                    ? locateAbilityService.checkLocateAbility().p(MapFamilyListInteractor::negate)
                                                    : z.bk(false))
                                            : z.bk(false))
                                            .p(hidden -> emptyListIfHidden(emptyListIfUserHasNoAccess, hidden));
                                })
                );
    }

    /**
     * Keeps group and user together in one GroupAndUser so that both reach the later steps, which
     * read them back with getGroup and getUser.
     */
    static final GroupAndUser pairGroupAndUser(Group group, User user) throws Exception {
        return new GroupAndUser(group, user);
    }

    /**
     * Returns the same list instance typed as an Iterable of users; nothing is copied.
     */
    static final Iterable<User> asIterable(List<User> list) throws Exception {
        return list;
    }

    /**
     * Gives a new, empty, mutable list when hidden is true and otherwise the list passed in.
     * hidden is unboxed, so a null value throws NullPointerException.
     */
    static final List<User> emptyListIfHidden(List<User> list, Boolean hidden) throws Exception {
        return hidden ? new ArrayList<>() : list;
    }

    /**
     * Turns the result of checkLocateAbility into the hidden flag, so true becomes false and the
     * list is kept. A null value throws when unboxed.
     */
    static final Boolean negate(Boolean visible) throws Exception {
        return !visible;
    }
}
